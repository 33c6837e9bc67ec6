/*
 * Shows each followed store as its name and a logo loaded from the server base URL joined with the
 * store's logo path.
 */
package com.raltaro.kangmeishangjiayh.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.FollowStoreBean;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;

import java.util.List;

/**
 * 关注的店铺
 */
public class FollowStoreItemAdapter extends BaseQuickAdapter<FollowStoreBean, BaseViewHolder> {

    public FollowStoreItemAdapter(List<FollowStoreBean> data) {
        super(R.layout.item_follow_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowStoreBean item) {
        helper.setText(R.id.name_tv, item.getName());
        // No context is passed to the constructor, so the image load uses the inherited mContext
        // field.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getLogo(), helper.getView(R.id.logo_img));
    }
}
