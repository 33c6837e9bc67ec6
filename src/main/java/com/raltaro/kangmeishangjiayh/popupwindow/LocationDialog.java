/*
 * Confirmation dialog with a message and two buttons. Each button reports its choice to the
 * listener and then closes the dialog.
 */
package com.raltaro.kangmeishangjiayh.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.raltaro.kangmeishangjiayh.R;

/**
 * 定位说明弹框：按钮回调true，取消回调false
 */
public class LocationDialog extends Dialog {

    private TextView messageTv;
    private TextView sureTv;
    /**
     * Must be set through setOnClick before either button is pressed, because both click handlers
     * call it without a null check.
     */
    private OnClickListener onClickListener;

    public LocationDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_location);
        messageTv = findViewById(R.id.message_tv);
        sureTv = findViewById(R.id.sure_tv);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClickListener(true);
                dismiss();
            }
        });
        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only button presses reach the listener; leaving by the back key reports nothing.
                onClickListener.onClickListener(false);
                dismiss();
            }
        });
    }

    /**
     * Fills in the text after the constructor has inflated the layout, so both views exist here.
     */
    public static LocationDialog newInstance(Context context, String message, String button) {
        LocationDialog dialog = new LocationDialog(context);
        dialog.messageTv.setText(message);
        dialog.sureTv.setText(button);
        return dialog;
    }

    public void onStartDiglog() {
        show();
    }

    public void setOnClick(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener(boolean isSeccess);
    }
}
