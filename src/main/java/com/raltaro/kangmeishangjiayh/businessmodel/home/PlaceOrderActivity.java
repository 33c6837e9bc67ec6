/*
 * Builds the order confirmation screen purely from two optional Parcelable extras, with no network
 * request. A caller that sends only a technician, as TechnicianDetails3Activity does, gets a
 * screen without the project block.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home;

import android.view.View;
import android.widget.TextView;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;

/**
 * 确认订单：显示传入的项目（projectBean）和技师（mechanicBean），没传的那一块不显示
 */
public class PlaceOrderActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_place_order;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "确认订单");
        ProjectBean projectBean = getIntent().getParcelableExtra("projectBean");
        HomeBean.MechanicListBean mechanicBean = getIntent().getParcelableExtra("mechanicBean");

        if (projectBean != null) {
            // Image paths are joined onto UrlAddress.URL, and price and length get unit suffixes:
            // price "88" shows with the per-visit yuan suffix and length 60 with the minute
            // suffix.
            ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + projectBean.getPhoto(), findViewById(R.id.project_img));
            ((TextView) findViewById(R.id.project_name_tv)).setText(projectBean.getName());
            ((TextView) findViewById(R.id.project_price_tv)).setText(projectBean.getPrice() + "元 / 次");
            ((TextView) findViewById(R.id.project_time_tv)).setText(projectBean.getLength() + "分钟");
        } else {
            findViewById(R.id.project_lv).setVisibility(View.GONE);
        }

        if (mechanicBean != null) {
            // The avatar path gets the same URL prefix; nickname, job title and merchant name are
            // set as given.
            ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + mechanicBean.getAvatar(), findViewById(R.id.mechanic_img));
            ((TextView) findViewById(R.id.mechanic_name_tv)).setText(mechanicBean.getNickname());
            ((TextView) findViewById(R.id.mechanic_job_tv)).setText(mechanicBean.getJobTitle());
            ((TextView) findViewById(R.id.mechanic_shop_tv)).setText(mechanicBean.getMerchantName());
        } else {
            findViewById(R.id.mechanic_lv).setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {

    }
}
