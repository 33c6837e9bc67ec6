/*
 * Small helpers for unit conversion, screen size, off-screen view snapshots, the loading dialog,
 * the clipboard and opening the sign-in screen.
 */
package com.raltaro.kangmeishangjiayh.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.raltaro.kangmeishangjiayh.signin.SignInActivity;
import com.zyao89.view.zloading.ZLoadingDialog;

/**
 * 常用工具
 */
public class CommonUtils {

    public static int dp2px(float dp, Context context) {
        // Adds 0.5 before truncating to round to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 把没有显示的view按给定宽高测量、布局后画成图片
     */
    public static Bitmap createBitmap3(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        // Width and height must be positive, or createBitmap throws. ARGB_8888 takes 4 bytes per
        // pixel, so 1080 x 1920 needs about 8 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 显示加载框
     */
    public static ZLoadingDialog getDialog(Context context, String hintText) {
        ZLoadingDialog dialog = new ZLoadingDialog(context);
        dialog.setHintText(hintText);
        // The dialog is already showing when it is returned, and the caller must dismiss it.
        dialog.show();
        return dialog;
    }

    public static void copyClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 去登录
     */
    public static void startLogin(Activity activity, String type) {
        // The type extra is passed through unchanged for the sign-in screen to read.
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
