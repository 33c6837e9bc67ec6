/*
 * A TabLayout that gives each tab a centred TextView whose colour follows the selected state, and
 * draws a drawable under the selected tab instead of the built-in indicator. The setters only
 * store values. Text size and colours are read when addTab builds a tab, so they must be set
 * before tabs are added. The line size and drawable are read on every dispatchDraw, and selecting
 * a tab invalidates the view so the line moves.
 */
package com.raltaro.kangmeishangjiayh.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 可设置高度、底部指示条（宽、高、图片）、文字颜色和大小的TabLayout
 */
public class ModifyTabLayout extends TabLayout {

    private int mBottomLineWidth;
    private int mBottomLineHeight;
    private Drawable mBottomLine;
    private int mTextColorSelect;
    private int mTextColorUnSelect;
    private float mTextSize;

    public ModifyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 自带的指示条不画，改为在dispatchDraw里画底部图片
        setSelectedTabIndicatorHeight(0);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                invalidate();
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    /**
     * Height in pixels, written back through setLayoutParams so a new layout is requested.
     */
    public void setViewHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        setLayoutParams(lp);
    }

    public void setBottomLineWidth(int width) {
        mBottomLineWidth = width;
    }

    public void setBottomLineHeight(int height) {
        mBottomLineHeight = height;
    }

    public void setBottomLineHeightBgResId(int resId) {
        mBottomLine = ContextCompat.getDrawable(getContext(), resId);
    }

    public void setmTextColorSelect(int color) {
        mTextColorSelect = color;
    }

    public void setmTextColorUnSelect(int color) {
        mTextColorUnSelect = color;
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
    }

    /**
     * 等分：tab固定模式铺满给定宽度
     */
    public void setNeedEqual(boolean needEqual, int width) {
        // With false nothing changes, and the earlier mode, gravity and width stay.
        if (needEqual) {
            setTabMode(MODE_FIXED);
            setTabGravity(GRAVITY_FILL);
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.width = width;
            setLayoutParams(lp);
        }
    }

    /**
     * 每个tab用自己的TextView显示标题，选中时变色
     */
    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        TextView textView = new TextView(getContext());
        // The id android.R.id.text1 lets TabLayout find this view as the tab's text and fill in
        // the title.
        textView.setId(android.R.id.text1);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(mTextSize);
        // The first matching state wins: selected tabs get mTextColorSelect, and all others fall
        // to the empty-state entry.
        textView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{mTextColorSelect, mTextColorUnSelect}));
        tab.setCustomView(textView);
        super.addTab(tab, position, setSelected);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ViewGroup strip = (ViewGroup) getChildAt(0);
        View tabView = strip.getChildAt(getSelectedTabPosition());
        if (mBottomLine != null && tabView != null) {
            // Child 0 is the tab strip. The line is centred under the selected tab, so a tab at
            // 200 that is 120 wide with a 40 px line gives left = 200 + (120 - 40) / 2 = 240, plus
            // the strip's left.
            int left = strip.getLeft() + tabView.getLeft() + (tabView.getWidth() - mBottomLineWidth) / 2;
            // Sits on the bottom edge of the whole TabLayout, and nothing is drawn until a
            // drawable is set.
            mBottomLine.setBounds(left, getHeight() - mBottomLineHeight, left + mBottomLineWidth, getHeight());
            mBottomLine.draw(canvas);
        }
    }
}
