/*
 * Inflates the sort dropdown content and exposes its list for the caller to fill.
 */
package com.raltaro.kangmeishangjiayh.popupwindow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.raltaro.kangmeishangjiayh.R;

/**
 * 下拉菜单：排序列表
 */
public class TechnicianSecView {

    private Context mContext;
    public RecyclerView recyclerView;

    public TechnicianSecView(Context context) {
        mContext = context;
    }

    /**
     * recyclerView is null until this runs, and each call replaces it with the new view's list.
     */
    public View secView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_technician_sec, null);
        recyclerView = view.findViewById(R.id.recyclerview);
        return view;
    }
}
