/*
 * Fills one promoted-goods cell of the mall home page with a name, a price prefixed by ¥, and a
 * photo from the server base URL. The layout is chosen by constructor so subclasses can reuse the
 * same binding.
 */
package com.raltaro.kangmeishangjiayh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.ShopHomeBean;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;

import java.util.List;

/**
 * 商城首页活动商品（每行4个）
 */
public class ShopHuodongProduceitemAdapter extends BaseQuickAdapter<ShopHomeBean.PromotedListBean, BaseViewHolder> {

    private Context context;

    public ShopHuodongProduceitemAdapter(List<ShopHomeBean.PromotedListBean> data, Context context) {
        // Delegates to the protected constructor with the item_shop_huodong_produce layout.
        this(R.layout.item_shop_huodong_produce, data, context);
    }

    /** The same row in another layout. */
    protected ShopHuodongProduceitemAdapter(int layoutResId, List<ShopHomeBean.PromotedListBean> data, Context context) {
        // Any layout passed here must contain name_tv, price_tv and photo_img, since convert looks
        // them up.
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHomeBean.PromotedListBean item) {
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.price_tv, "¥" + item.getPrice());
        ImageManager.getInstance().loadImage(context, UrlAddress.URL + item.getPhoto(), helper.getView(R.id.photo_img));
    }
}
