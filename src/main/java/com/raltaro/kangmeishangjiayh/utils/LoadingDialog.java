/*
 * Hands out one progress dialog per context. A call with the same context returns the cached
 * dialog, and a different context replaces it with a new one.
 */
package com.raltaro.kangmeishangjiayh.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中弹框：同一个页面共用一个，换了页面重新创建
 */
public class LoadingDialog extends Dialog {

    private static LoadingDialog instance;
    private Context mContext;

    private LoadingDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog getInstance(Context context) {
        // Contexts are compared by identity, so each screen instance gets its own dialog.
        if (instance == null || instance.mContext != context) {
            instance = new LoadingDialog(context);
        }
        return instance;
    }
}
