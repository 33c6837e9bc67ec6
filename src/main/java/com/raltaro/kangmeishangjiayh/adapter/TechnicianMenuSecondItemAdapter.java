/*
 * Shows each sort option in a dropdown menu, coloring the selected one with text_color4 and
 * showing its check view.
 */
package com.raltaro.kangmeishangjiayh.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.SortBean;

import java.util.List;

/**
 * 排序下拉菜单：选中的排序用主题色并打勾
 */
public class TechnicianMenuSecondItemAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {

    private Context context;

    public TechnicianMenuSecondItemAdapter(List<SortBean> data, Context context) {
        super(R.layout.item_technician_menu_second, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {
        helper.setText(R.id.name_tv, item.getName());
        // Color and check visibility come from the same flag on every bind, so a recycled row
        // always matches its item.
        helper.setTextColor(R.id.name_tv, ContextCompat.getColor(context,
                item.isSelectFlag() ? R.color.text_color4 : R.color.text_color));
        helper.setVisible(R.id.check_tv, item.isSelectFlag());
    }
}
