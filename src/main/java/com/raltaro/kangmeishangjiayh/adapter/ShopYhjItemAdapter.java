/*
 * Fills one coupon row with amount, name, condition and validity, and styles its claim button by
 * whether the coupon is already claimed.
 */
package com.raltaro.kangmeishangjiayh.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.YouhuijuanListBean;

import java.util.List;

/**
 * 优惠券：面额、名称、使用条件、有效期，领取按钮（已领取置灰）
 */
public class ShopYhjItemAdapter extends BaseQuickAdapter<YouhuijuanListBean, BaseViewHolder> {

    private Context context;

    public ShopYhjItemAdapter(List<YouhuijuanListBean> data, Context context) {
        super(R.layout.item_shop_yhj, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YouhuijuanListBean item) {
        // The claim button is registered for the adapter's child-click handling, so taps reach the
        // screen's item-child listener. It stays registered even after the coupon is claimed.
        helper.setText(R.id.amount_tv, "¥" + item.getAmount())
                .setText(R.id.name_tv, item.getName())
                .setText(R.id.condition_tv, item.getCondition())
                .setText(R.id.validity_tv, item.getValidity())
                .addOnClickListener(R.id.lingqu_tv);
        // Both branches set text, color and background so a recycled row never keeps the other
        // state.
        if (item.isGot()) {
            helper.setText(R.id.lingqu_tv, "已领取")
                    .setTextColor(R.id.lingqu_tv, ContextCompat.getColor(context, R.color.text_color))
                    .setBackgroundRes(R.id.lingqu_tv, R.drawable.shape_gray_big_bg);
        } else {
            helper.setText(R.id.lingqu_tv, "领取")
                    .setTextColor(R.id.lingqu_tv, ContextCompat.getColor(context, R.color.white))
                    .setBackgroundRes(R.id.lingqu_tv, R.drawable.shape_button_bg);
        }
    }
}
