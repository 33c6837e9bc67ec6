/*
 * Stand-in for the DropDownMenu library (com.yyydjk.library, not served here): a row of text tabs
 * above a content view; tapping a tab opens its popup view over the content on a dimmed mask and
 * highlights the tab, tapping the same tab or the mask closes it. Every tab tap is reported to the
 * onClickMenu listener with the tab's TextView and index.
 */
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class DropDownMenu extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#FF6A3D");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");
    private final LinearLayout tabRow;
    private final FrameLayout container;
    private final View mask;
    private final FrameLayout popupContainer;
    private onClickMenu clickMenu;
    /** Index of the open tab, -1 when the menu is closed. */
    private int current = -1;

    public interface onClickMenu {
        void onclickMenu(TextView tv, int index);
    }

    public DropDownMenu(Context context) {
        this(context, null);
    }

    /**
     * The library reads its colours, text size and tab height from XML attributes; this stub
     * ignores attrs and uses fixed values.
     */
    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabRow = new LinearLayout(context);
        tabRow.setBackgroundColor(Color.WHITE);
        container = new FrameLayout(context);
        mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        popupContainer = new FrameLayout(context);
        popupContainer.setBackgroundColor(Color.WHITE);
        popupContainer.setClickable(true);
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        removeAllViews();
        tabRow.removeAllViews();
        container.removeAllViews();
        popupContainer.removeAllViews();
        current = -1;
        int height = (int) (45 * getResources().getDisplayMetrics().density);
        // The library throws IllegalArgumentException when tabTexts and popupViews differ in size;
        // this stub has no such check, so fewer popups than tabs fail here with
        // IndexOutOfBoundsException, and extra popups are never added.
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(NORMAL_COLOR);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(index);
                }
            });
            tabRow.addView(tab, new LayoutParams(0, height, 1));
            View popup = popupViews.get(i);
            popup.setVisibility(GONE);
            popupContainer.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        mask.setVisibility(GONE);
        popupContainer.setVisibility(GONE);
        container.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(mask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(popupContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setClickMenu(onClickMenu listener) {
        clickMenu = listener;
    }

    public boolean isShowing() {
        return current != -1;
    }

    public void closeMenu() {
        current = -1;
        showCurrent();
    }

    private void switchMenu(int index) {
        current = current == index ? -1 : index;
        showCurrent();
        if (clickMenu != null) {
            clickMenu.onclickMenu((TextView) tabRow.getChildAt(index), index);
        }
    }

    private void showCurrent() {
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            ((TextView) tabRow.getChildAt(i)).setTextColor(i == current ? SELECTED_COLOR : NORMAL_COLOR);
            popupContainer.getChildAt(i).setVisibility(i == current ? VISIBLE : GONE);
        }
        mask.setVisibility(isShowing() ? VISIBLE : GONE);
        popupContainer.setVisibility(isShowing() ? VISIBLE : GONE);
    }
}
