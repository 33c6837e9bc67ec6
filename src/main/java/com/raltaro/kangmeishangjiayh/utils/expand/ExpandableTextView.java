/*
 * Text view that starts at three lines ending in an ellipsis and toggles between that and
 * unlimited lines on each tap.
 */
package com.raltaro.kangmeishangjiayh.utils.expand;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可展开的文字：默认最多显示3行，点击展开/收起
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int MAX_COLLAPSED_LINES = 3;
    private boolean mExpanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(MAX_COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        // The view sets its own click listener, so a caller's setOnClickListener replaces the
        // toggle.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                setMaxLines(mExpanded ? Integer.MAX_VALUE : MAX_COLLAPSED_LINES);
            }
        });
    }
}
