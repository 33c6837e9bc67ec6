/*
 * Shows a list of strings as tag TextViews that run left to right and wrap to a new row when the
 * next tag would pass the available width. setViews rebuilds the children. onMeasure sizes the
 * group and onLayout places each child. Both walk the children in order with the same wrap test
 * and the same mSpace gap between tags and between rows.
 */
package com.raltaro.kangmeishangjiayh.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltaro.kangmeishangjiayh.R;

import java.util.List;

/**
 * 标签流式布局：一行放不下就换行
 */
public class FlowLayout extends ViewGroup {

    /**
     * Gap in pixels between neighbouring tags and between rows, and the unit for each tag's
     * padding. It is 5 dp, so 10 px at density 2.
     */
    private int mSpace;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 显示标签，listener可以为空
     */
    public void setViews(List<String> list, final OnItemClickListener listener) {
        // Old tags are dropped first, so each call replaces the shown set, and a null list leaves
        // the layout empty.
        removeAllViews();
        if (list == null) {
            return;
        }
        for (final String tag : list) {
            TextView textView = new TextView(getContext());
            textView.setText(tag);
            textView.setTextSize(12);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color4));
            textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
            // At mSpace 10 this is 20 px left and right and 5 px top and bottom, because mSpace /
            // 2 truncates.
            textView.setPadding(mSpace * 2, mSpace / 2, mSpace * 2, mSpace / 2);
            if (listener != null) {
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(tag);
                    }
                });
            }
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit the wrap test never fires, so every tag stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // lineWidth already holds the gap after the previous tag, and lineWidth > 0 keeps an
            // oversized tag alone on a row instead of adding an empty row. For example, with
            // maxWidth 100, mSpace 10 and three 40 px tags, lineWidth goes to 50, then 100, and
            // then 100 + 40 > 100 wraps the third tag.
            if (lineWidth > 0 && lineWidth + child.getMeasuredWidth() > maxWidth) {
                height += lineHeight + mSpace;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += child.getMeasuredWidth();
            // Taken before the trailing gap is added, so in that example width ends at 90.
            width = Math.max(width, lineWidth);
            lineWidth += mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last row is added after the loop with no gap below it, and no children give 0 by 0
        // plus padding.
        height += lineHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same test as onMeasure, measured from the left padding: wrap only when the row
            // already holds a tag.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String tag);
    }
}
