/*
 * Fills one technician cell on a store page with nickname, job title and distance, and loads the
 * avatar from the server base URL joined with the avatar path.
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
 * 店铺的技师（两列）：头像、昵称、职称、距离
 */
public class ShopTechnicianItemAdapter extends BaseQuickAdapter<HomeBean.MechanicListBean, BaseViewHolder> {

    private Context context;

    public ShopTechnicianItemAdapter(List<HomeBean.MechanicListBean> data, Context context) {
        super(R.layout.item_shop_technician, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.MechanicListBean item) {
        // distanceKm is a double concatenated directly, so 1.5 shows as 1.5km and 2 shows as
        // 2.0km, with no rounding.
        helper.setText(R.id.name_tv, item.getNickname())
                .setText(R.id.job_title_tv, item.getJobTitle())
                .setText(R.id.distance_tv, item.getDistanceKm() + "km");
        // Uses the constructor's context.
        ImageManager.getInstance().loadImage(context, UrlAddress.URL + item.getAvatar(), helper.getView(R.id.avatar_img));
    }
}
