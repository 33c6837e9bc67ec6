/*
 * Reuses the parent's promoted-goods binding with the item_shop_tuijian_produce layout, which must
 * hold the same three view ids.
 */
package com.raltaro.kangmeishangjiayh.adapter;

import android.content.Context;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.ShopHomeBean;

import java.util.List;

/**
 * 商城首页推荐商品（每行2个）：与活动商品同样的内容，换一种布局
 */
public class ShopTuiJianProduceitemAdapter extends ShopHuodongProduceitemAdapter {

    public ShopTuiJianProduceitemAdapter(List<ShopHomeBean.PromotedListBean> data, Context context) {
        super(R.layout.item_shop_tuijian_produce, data, context);
    }
}
