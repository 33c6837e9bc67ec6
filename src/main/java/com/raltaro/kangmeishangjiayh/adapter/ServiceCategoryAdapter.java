/*
 * Shows each service category name in a horizontal list, coloring it by its select flag.
 */
package com.raltaro.kangmeishangjiayh.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.ServiceCategory;

import java.util.List;

/**
 * 服务分类横向列表：选中的分类用主题色
 */
public class ServiceCategoryAdapter extends BaseQuickAdapter<ServiceCategory, BaseViewHolder> {

    public ServiceCategoryAdapter(List<ServiceCategory> data) {
        super(R.layout.item_service_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceCategory item) {
        helper.setText(R.id.name_tv, item.getName());
        // Color is set on every bind, not only when selected, because a recycled row would
        // otherwise keep the previous item's color.
        helper.setTextColor(R.id.name_tv, ContextCompat.getColor(mContext,
                item.isSelectFlag() ? R.color.text_color4 : R.color.text_color));
    }
}
