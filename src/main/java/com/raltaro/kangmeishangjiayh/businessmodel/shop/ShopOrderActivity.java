package com.raltaro.kangmeishangjiayh.businessmodel.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.ShopCartItemAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;

/**
 * 我的订单：商品页购买的商品
 */
public class ShopOrderActivity extends BaseActivity<BasePresenter> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_goods_list;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "我的订单");
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(new ShopCartItemAdapter(ShopGoodsStore.getList(ShopGoodsStore.ORDER), mContext));
    }

    @Override
    protected void loadData() {
    }
}
