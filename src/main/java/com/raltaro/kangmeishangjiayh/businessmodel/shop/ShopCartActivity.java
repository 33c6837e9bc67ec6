/*
 * Shows the goods that ShopGoodsStore keeps under the key from listKey, by default the cart, in a
 * vertical RecyclerView using ShopCartItemAdapter, under the title from listTitle. The screen has
 * no presenter and makes no network call.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.ShopCartItemAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;

/**
 * 购物车：商品页加入的商品
 */
public class ShopCartActivity extends BaseActivity<BasePresenter> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_goods_list;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // No presenter: everything shown comes from ShopGoodsStore.
        return null;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, listTitle());
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The list is fetched once, when the views are built. loadData does nothing, so the list
        // is not fetched again later.
        recyclerview.setAdapter(new ShopCartItemAdapter(ShopGoodsStore.getList(listKey()), mContext));
    }

    @Override
    protected void loadData() {
    }

    /**
     * A subclass can override this and listKey to reuse the screen for another ShopGoodsStore
     * list.
     */
    protected String listTitle() {
        return "购物车";
    }

    protected String listKey() {
        return ShopGoodsStore.CART;
    }
}
