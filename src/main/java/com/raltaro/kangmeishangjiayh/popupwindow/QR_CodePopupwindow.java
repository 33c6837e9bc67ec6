/*
 * Popup that shows the promotion QR code layout at its content size.
 */
package com.raltaro.kangmeishangjiayh.popupwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.raltaro.kangmeishangjiayh.R;

/**
 * 推广二维码弹窗
 */
public class QR_CodePopupwindow extends PopupWindow {

    public QR_CodePopupwindow(Activity activity, final CloseListener closeListener) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_qr_code, null);
        view.findViewById(R.id.close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the listener; the popup stays open until the caller dismisses it.
                closeListener.onClickClose();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key input and the back key can dismiss it.
        setFocusable(true);
    }

    public interface CloseListener {
        void onClickClose();
    }
}
