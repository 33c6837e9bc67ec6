/*
 * Fills one goods row in the cart or order list from a ShopGoodsStore.Goods. Name, price and photo
 * are read from its product and the count from its number field.
 */
package com.raltaro.kangmeishangjiayh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.businessmodel.shop.ShopGoodsStore;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;

import java.util.List;

/**
 * 购物车 / 订单的商品行：图片、名称、单价、数量
 */
public class ShopCartItemAdapter extends BaseQuickAdapter<ShopGoodsStore.Goods, BaseViewHolder> {

    private Context context;

    public ShopCartItemAdapter(List<ShopGoodsStore.Goods> data, Context context) {
        super(R.layout.item_shop_cart, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsStore.Goods item) {
        helper.setText(R.id.name_tv, item.product.getName());
        // Prefixes are concatenated, so a price of 25 shows as ¥25 and a count of 3 as x3.
        helper.setText(R.id.price_tv, "¥" + item.product.getPrice());
        helper.setText(R.id.number_tv, "x" + item.number);
        // Uses the context passed to the constructor for image loading.
        ImageManager.getInstance().loadImage(context, UrlAddress.URL + item.product.getPhoto(), helper.getView(R.id.photo_img));
    }
}
