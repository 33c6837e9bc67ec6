/*
 * Fills one row of the technician picker on a project page: avatar, nickname, job title and
 * distance. A status label is styled by whether the technician can be booked. A select button is
 * styled by the item's check flag and wired to child-click handling.
 */
package com.raltaro.kangmeishangjiayh.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;

import java.util.List;

/**
 * 项目详情-选择技师：头像、昵称、职称、距离、是否可预约；点"选择"选中（checkFlag）
 */
public class TechnicianSelectItemAdapter extends BaseQuickAdapter<HomeBean.MechanicListBean, BaseViewHolder> {

    private Context context;

    public TechnicianSelectItemAdapter(List<HomeBean.MechanicListBean> data, Context context) {
        super(R.layout.item_technician_select, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.MechanicListBean item) {
        ImageView avatarImg = helper.getView(R.id.avatar_img);
        ImageManager.getInstance().loadImage(context, UrlAddress.URL + item.getAvatar(), avatarImg);
        helper.setText(R.id.name_tv, item.getNickname());
        helper.setText(R.id.job_tv, item.getJobTitle());
        helper.setText(R.id.distance_tv, item.getDistanceKm() + "km");
        // Both colors are resolved once per bind and reused by the status label and the select
        // button.
        int white = ContextCompat.getColor(context, R.color.white);
        int dark = ContextCompat.getColor(context, R.color.text_color);
        // Bookable technicians get the filled background, white text and technucian_text23; others
        // get the gray background, text_color and technician_text27.
        if (item.isResv()) {
            helper.setTextColor(R.id.status_tv, white);
            helper.setBackgroundRes(R.id.status_tv, R.drawable.shape_button_bg);
            helper.setText(R.id.status_tv, context.getResources().getString(R.string.technucian_text23));
        } else {
            helper.setTextColor(R.id.status_tv, dark);
            helper.setBackgroundRes(R.id.status_tv, R.drawable.shape_gray_big_bg);
            helper.setText(R.id.status_tv, context.getResources().getString(R.string.technician_text27));
        }
        // This only draws checkFlag and never changes it, so the selection on screen follows
        // whatever setCheckFlag values the list holds.
        helper.setText(R.id.select_tv, item.isCheckFlag() ? "已选择" : "选择");
        helper.setTextColor(R.id.select_tv, item.isCheckFlag() ? white : dark);
        helper.setBackgroundRes(R.id.select_tv, item.isCheckFlag() ? R.drawable.shape_button_bg : R.drawable.shape_gray_big_bg);
        // Makes taps on select_tv reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.select_tv);
    }
}
