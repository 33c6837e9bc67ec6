/*
 * Fills one cell of the home page store grid with the store name and address, and loads its logo
 * from the server base URL joined with the logo path.
 */
package com.raltaro.kangmeishangjiayh.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.ShopDetailsBean;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;

import java.util.List;

/**
 * 首页优质店铺网格：店铺logo、名称、地址
 */
public class HomeShopItemAdapter extends BaseQuickAdapter<ShopDetailsBean, BaseViewHolder> {

    public HomeShopItemAdapter(List<ShopDetailsBean> data) {
        super(R.layout.item_home_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailsBean item) {
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.address_tv, item.getAddress());
        ImageView logoImg = helper.getView(R.id.logo_img);
        // The loader gets the inherited mContext, as the constructor takes only the data list.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getLogo(), logoImg);
    }
}
