/*
 * Shows each recommended technician on a store's home page as a nickname plus an avatar loaded
 * from the server base URL joined with the avatar path.
 */
package com.raltaro.kangmeishangjiayh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;

import java.util.List;

/**
 * 店铺首页的推荐技师：头像 + 昵称
 */
public class ShopDetailsHomeTopItemAdapter extends BaseQuickAdapter<HomeBean.MechanicListBean, BaseViewHolder> {

    private Context context;

    public ShopDetailsHomeTopItemAdapter(List<HomeBean.MechanicListBean> data, Context context) {
        super(R.layout.item_shop_details_home_top, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.MechanicListBean item) {
        helper.setText(R.id.name_tv, item.getNickname());
        // Image loading uses the context given to the constructor rather than the inherited field;
        // the view is fetched and passed straight in.
        ImageManager.getInstance().loadImage(context, UrlAddress.URL + item.getAvatar(), helper.getView(R.id.avatar_img));
    }
}
