/*
 * Fills one cell of the home page technician grid with nickname, job title and store name, and
 * loads the avatar from the server base URL joined with the avatar path.
 */
package com.raltaro.kangmeishangjiayh.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;

import java.util.List;

/**
 * 首页技师网格：头像、昵称、职称、所属店铺
 */
public class HomeItemAdapter extends BaseQuickAdapter<HomeBean.MechanicListBean, BaseViewHolder> {

    public HomeItemAdapter(List<HomeBean.MechanicListBean> data) {
        super(R.layout.item_home_technician, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.MechanicListBean item) {
        helper.setText(R.id.name_tv, item.getNickname());
        helper.setText(R.id.job_tv, item.getJobTitle());
        helper.setText(R.id.shop_tv, item.getMerchantName());
        ImageView avatarImg = helper.getView(R.id.avatar_img);
        // Uses the inherited mContext, since this adapter is given no context; the avatar path is
        // appended to UrlAddress.URL without a separator.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getAvatar(), avatarImg);
    }
}
