/*
 * Binds each income and expense log entry to one item_account_money row, copying its remark, time
 * and amount into three text views without any formatting.
 */
package com.raltaro.kangmeishangjiayh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.PayShowLogBean;

import java.util.List;

/**
 * 收支明细
 */
public class AccountMoneyItemAdapter extends BaseQuickAdapter<PayShowLogBean, BaseViewHolder> {

    public AccountMoneyItemAdapter(List<PayShowLogBean> data, Context context) {
        super(R.layout.item_account_money, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayShowLogBean item) {
        // Each setText returns the same holder, so the three bindings chain; values are shown
        // exactly as the bean holds them.
        helper.setText(R.id.remark_tv, item.getRemark())
                .setText(R.id.time_tv, item.getTime())
                .setText(R.id.amount_tv, item.getAmount());
    }
}
