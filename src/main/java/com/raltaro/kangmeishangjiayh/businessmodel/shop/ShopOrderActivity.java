/*
 * Reuses the cart screen by subclassing it, supplying only a different title and the ORDER storage
 * key.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.shop;

/**
 * 我的订单：商品页购买的商品，列表同购物车
 */
public class ShopOrderActivity extends ShopCartActivity {

    @Override
    protected String listTitle() {
        return "我的订单";
    }

    @Override
    protected String listKey() {
        return ShopGoodsStore.ORDER;
    }
}
