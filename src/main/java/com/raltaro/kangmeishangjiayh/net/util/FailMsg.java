/*
 * Checks a response code against 200. Any other code shows the server's message as a toast and
 * reports failure.
 */
package com.raltaro.kangmeishangjiayh.net.util;

import android.content.Context;

import com.raltaro.kangmeishangjiayh.utils.MyToast;

public class FailMsg {

    public static final int SUCCESS_CODE = 200;

    /**
     * 成功返回true；否则提示服务端的message并返回false
     */
    public static boolean showMsg(Context context, int code, String message) {
        if (code == SUCCESS_CODE) {
            return true;
        }
        MyToast.s(message);
        return false;
    }
}
