/*
 * Keeps the shopping cart and the order list on the device as JSON arrays of Goods in local
 * config, one key per list. Every add reads the whole list, changes it and writes it back with an
 * immediate commit.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.shop;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.bean.ShopHomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车和订单：没有接口，以Gson列表存在本地配置里，每种一个key
 */
public class ShopGoodsStore {

    public static final String CART = "SHOP_CART";
    public static final String ORDER = "SHOP_ORDER";

    public static List<Goods> getList(String key) {
        List<Goods> list = new Gson().fromJson(BaseApplication.mSharedPrefConfigUtil.getString(key, "[]"),
                new TypeToken<List<Goods>>() {
                }.getType());
        // A stored value that Gson parses to null becomes an empty list, so callers never get
        // null.
        return list == null ? new ArrayList<Goods>() : list;
    }

    /**
     * 购物车里已有的商品加数量；订单每次购买一条
     */
    public static void add(String key, ShopHomeBean.PromotedListBean product, int number) {
        List<Goods> list = getList(key);
        Goods goods = null;
        if (CART.equals(key)) {
            for (Goods g : list) {
                // In the cart, a product with the same non-null id is reused, taking the last
                // match if several exist. Products with a null id always get a new line.
                if (g.product.getId() != null && g.product.getId().equals(product.getId())) {
                    goods = g;
                }
            }
        }
        if (goods == null) {
            goods = new Goods();
            goods.product = product;
            list.add(goods);
        }
        // A new Goods starts at 0, so it ends at number. An existing line adds to its count, e.g.
        // 2 in the cart plus 3 gives 5.
        goods.number += number;
        BaseApplication.mSharedPrefConfigUtil.putString(key, new Gson().toJson(list));
        BaseApplication.mSharedPrefConfigUtil.commit();
    }

    public static class Goods {
        public ShopHomeBean.PromotedListBean product;
        public int number;
    }
}
