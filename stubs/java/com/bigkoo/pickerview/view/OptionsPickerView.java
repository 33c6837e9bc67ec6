/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view), a library no
 * registry serves here; own code written from this app's callers. A dialog at the bottom with one
 * column of options (single-choice ListView, id android.R.id.list, first option selected) and a
 * 确定 button (id android.R.id.button1) that reports onOptionsSelect(selected, 0, 0, button).
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the options as one tappable list in a bottom dialog and reports the checked row when
 * confirmed.
 */
public class OptionsPickerView<T> extends Dialog {

    private final OnOptionsSelectListener listener;
    private final String titleText;
    private final int dividerColor;
    private final int contentTextSize;
    private final ColorStateList optionColors;
    private final List<T> options = new ArrayList<>();
    private final ArrayAdapter<T> adapter;

    /** Made by OptionsPickerBuilder.build(). */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText,
                             int dividerColor, int textColorCenter, int contentTextSize) {
        super(context);
        this.listener = listener;
        this.titleText = titleText;
        this.dividerColor = dividerColor;
        this.contentTextSize = contentTextSize;
        // The selected row (activated by the ListView) takes the centre colour, the others grey.
        optionColors = new ColorStateList(new int[][]{{android.R.attr.state_activated}, {}},
                new int[]{textColorCenter, Color.GRAY});
        adapter = new ArrayAdapter<T>(context, 0, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView != null ? (TextView) convertView : text();
                row.setTextColor(optionColors);
                row.setText(String.valueOf(getItem(position)));
                return row;
            }
        };
    }

    /**
     * Takes a single list only; the library's setPicker overloads for second and third level lists
     * are absent here.
     */
    public void setPicker(List<T> items) {
        options.clear();
        options.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = text();
        title.setText(titleText);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView confirm = text();
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        confirm.setTextColor(Color.rgb(0x05, 0x7D, 0xFF));
        final ListView list = new ListView(getContext());
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selected = list.getCheckedItemPosition();
                if (selected != ListView.INVALID_POSITION && listener != null) {
                    // The second and third indexes are always 0 here, since this stub has one
                    // column, unlike the library's linked wheel columns.
                    listener.onOptionsSelect(selected, 0, 0, v);
                }
                dismiss();
            }
        });
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        list.setId(android.R.id.list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setDivider(new ColorDrawable(dividerColor));
        list.setDividerHeight(1);
        list.setAdapter(adapter);
        if (!options.isEmpty()) {
            list.setItemChecked(0, true);
        }
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private TextView text() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(contentTextSize);
        tv.setTextColor(Color.BLACK);
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
