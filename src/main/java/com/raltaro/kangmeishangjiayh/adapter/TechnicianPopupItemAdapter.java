/*
 * Shows each store option in a dropdown grid, swapping background and text color by its select
 * flag.
 */
package com.raltaro.kangmeishangjiayh.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.ShopSelectBean;

import java.util.List;

/**
 * 店铺下拉菜单网格：选中的店铺主题色底白字，未选中灰底
 */
public class TechnicianPopupItemAdapter extends BaseQuickAdapter<ShopSelectBean, BaseViewHolder> {

    public TechnicianPopupItemAdapter(List<ShopSelectBean> data) {
        super(R.layout.item_technician_popup, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSelectBean item) {
        helper.setText(R.id.name_tv, item.getName());
        // Selected cells get shape_button_bg with white text and others get shape_gray_big_bg with
        // text_color. Both are set on every bind so recycled cells match their item.
        helper.setBackgroundRes(R.id.name_tv, item.isSelectFlag() ? R.drawable.shape_button_bg : R.drawable.shape_gray_big_bg);
        helper.setTextColor(R.id.name_tv, ContextCompat.getColor(mContext,
                item.isSelectFlag() ? R.color.white : R.color.text_color));
    }
}
