/*
 * Stand-in for ZLoading's ZLoadingDialog (com.zyao89.view.zloading), a library no registry serves
 * here; own code written from this app's callers. A plain dialog with a ProgressBar and the hint
 * text; show() returns the Dialog it shows.
 */
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ZLoadingDialog {

    private final Context context;
    private String hintText = "";
    private Dialog dialog;

    public ZLoadingDialog(Context context) {
        this.context = context;
    }

    public ZLoadingDialog setHintText(String text) {
        hintText = text;
        return this;
    }

    public Dialog show() {
        if (dialog == null) {
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setPadding(pad, pad, pad, pad);
            root.addView(new ProgressBar(context));
            TextView hint = new TextView(context);
            hint.setText(hintText);
            hint.setTextColor(Color.DKGRAY);
            hint.setPadding(0, pad / 2, 0, 0);
            root.addView(hint);
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(root);
        }
        dialog.show();
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
