/*
 * Fills one project row on a store page from a ProjectBean, plus one store name shared by every
 * row. Each row shows name, duration, per-visit price, order count, and a photo from the server
 * base URL.
 */
package com.raltaro.kangmeishangjiayh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;

import java.util.List;

/**
 * 店铺的项目：图片、名称、店铺名、时长、价格、销量
 */
public class ShopDetailsProjectItemAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {

    private Context context;
    /**
     * Shared by all rows and read only when a row is bound, so rows already shown keep the old
     * name until they are rebound.
     */
    private String shopName;

    public ShopDetailsProjectItemAdapter(List<ProjectBean> data, Context context) {
        super(R.layout.item_shop_details_project, data);
        this.context = context;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        // A null shop name shows as empty text; a length of 45 shows as 45分钟.
        helper.setText(R.id.name_tv, item.getName())
                .setText(R.id.shop_name_tv, shopName == null ? "" : shopName)
                .setText(R.id.length_tv, item.getLength() + "分钟")
                .setText(R.id.price_tv, item.getPrice() + "元 / 次")
                .setText(R.id.sales_tv, item.getOrderNumber() + "人选择");
        ImageManager.getInstance().loadImage(context, UrlAddress.URL + item.getPhoto(), helper.getView(R.id.photo_img));
    }
}
