/*
 * Inflates the shop-filter dropdown content and exposes its list and two buttons for the caller to
 * fill and wire up.
 */
package com.raltaro.kangmeishangjiayh.popupwindow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raltaro.kangmeishangjiayh.R;

/**
 * 下拉菜单：店铺选择（重置 / 确定）
 */
public class TechnicianFirstView {

    private Context mContext;
    public RecyclerView recyclerView;
    public TextView chongzhiTv;
    public TextView sureTv;

    public TechnicianFirstView(Context context) {
        mContext = context;
    }

    /**
     * The public fields stay null until this runs. Each call inflates a new view and points the
     * fields at it.
     */
    public View firstView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_technician_first, null);
        recyclerView = view.findViewById(R.id.recyclerview);
        chongzhiTv = view.findViewById(R.id.chongzhi_tv);
        sureTv = view.findViewById(R.id.sure_tv);
        return view;
    }
}
