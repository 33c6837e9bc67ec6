/*
 * Agreement dialog shown before continuing. Agreeing closes it and calls the listener; disagreeing
 * closes it and finishes the host activity.
 */
package com.raltaro.kangmeishangjiayh.popupwindow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.raltaro.kangmeishangjiayh.R;

/**
 * 首次启动的用户协议弹框：同意后继续，不同意退出
 */
public class WelcomeDialog extends Dialog {

    private Context mContext;
    /**
     * Must be set before the agree button is pressed, because it is called without a null check.
     */
    private OnClick onClick;

    public WelcomeDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_welcome);
        findViewById(R.id.agree_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the callback can start the next
                // step without the dialog still showing.
                dismiss();
                onClick.onClickListener();
            }
        });
        findViewById(R.id.disagree_tv).setOnClickListener(new View.OnClickListener() {
            // The context passed to the constructor must be an Activity, or the cast below throws.
            @Override
            public void onClick(View v) {
                //不同意：关闭应用
                dismiss();
                ((Activity) mContext).finish();
            }
        });
    }

    public void onStartDiglog() {
        show();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onClickListener();
    }
}
