/*
 * Shows a short toast through the application context, so it works without an activity.
 */
package com.raltaro.kangmeishangjiayh.utils;

import android.widget.Toast;

import com.raltaro.kangmeishangjiayh.base.BaseApplication;

/**
 * 吐司
 */
public class MyToast {

    public static void s(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
