/*
 * Shows a two-column grid of HomeBean.MechanicListBean items and opens TechnicianDetails3Activity
 * for the one tapped. initViews reads the city and an int type from the arguments, reads lnglat
 * from shared preferences, and asks HomePresenter for the promoted list with all three values.
 * setSwitchCity and onUpdateOtherData repeat that request for a new city, reusing the saved lnglat
 * and type. onPromotedSuccess refills the list and stops the refresh layout if one was given.
 * onUpdateYuData lets a caller put a list in directly, without a request.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.HomeItemAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.base.BaseFragment;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.bean.ShopDetailsBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.HomeContract;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.HomePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeTechnicianFragment extends BaseFragment<HomePresenter> implements HomeContract.homeView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Not view-bound; it is set only by onUpdateOtherData and is null until then.
     */
    SmartRefreshLayout refreshHome;

    private HomeItemAdapter homeItemAdapter;
    /**
     * Shared with the adapter, so it is only cleared and refilled in place.
     */
    private List<HomeBean.MechanicListBean> homeItemBeanList = new ArrayList<>();

    String locationCity;
    /**
     * Read once in initViews, so later reloads keep sending that same value even if the stored
     * preference changes.
     */
    String lnglat;
    /**
     * The -1 start value is always overwritten in initViews, where a missing argument gives 0
     * rather than -1.
     */
    int type = -1;

    /**
     * The first parameter is stored under the "city" key, the same key initViews reads.
     */
    public static HomeTechnicianFragment getInstance(String locationCity, int type) {
        HomeTechnicianFragment homeTechnicianFragment = new HomeTechnicianFragment();
        Bundle bundle = new Bundle();
        bundle.putString("city", locationCity);
        bundle.putInt("type", type);
        homeTechnicianFragment.setArguments(bundle);
        return homeTechnicianFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_technician;
    }

    @Override
    protected void initViews() {
        locationCity = getArguments().getString("city");

        // For example, a null city or "未知" is turned into "北京市" before any request.
        if (locationCity == null || "".equals(locationCity) || "未知".equals(locationCity))
            locationCity = "北京市";

        type = getArguments().getInt("type", 0);
        // The fallback string is used only when the preference has no "lnglat" entry.
        lnglat = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "116.448915,40.028829");
        // type is sent as text, for example 2 becomes "2"; the result arrives in
        // onPromotedSuccess.
        mPresenter.onPromotedListData(locationCity, lnglat, type + "");

        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        homeItemAdapter = new HomeItemAdapter(homeItemBeanList);


        recyclerview.setAdapter(homeItemAdapter);

        homeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps straight onto homeItemBeanList because the adapter draws that
                // list.
                HomeBean.MechanicListBean mechanicListBean = homeItemBeanList.get(position);
                Intent intent = new Intent(mContext, TechnicianDetails3Activity.class);
                Bundle bundle = new Bundle();
                // Only the item's id is passed to the details screen, under the "id" key.
                bundle.putString("id", mechanicListBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void updateViews() {
    }

    @Override
    protected HomePresenter onCreatePresenter() {
        return new HomePresenter(mContext);
    }

    public void setSwitchCity(String locationCity, SmartRefreshLayout refreshHome) {
        // Overwritten right away by the normalized city in onUpdateOtherData.
        this.locationCity = locationCity;
        onUpdateOtherData(refreshHome, locationCity);
    }

    /**
     * Replaces the rows with a list the caller supplies; it neither calls the presenter nor
     * touches the refresh layout.
     */
    public void onUpdateYuData(List<HomeBean.MechanicListBean> mechanicList) {
        homeItemBeanList.clear();
        homeItemBeanList.addAll(mechanicList);
        homeItemAdapter.notifyDataSetChanged();
    }

    /**
     * Same fallback rule as initViews; the refresh layout is kept so the response can stop it.
     */
    public void onUpdateOtherData(SmartRefreshLayout refreshHome, String city) {
        if (city == null || "".equals(city) || "未知".equals(city)) {
            locationCity = "北京市";
        } else
            locationCity = city;

        this.refreshHome = refreshHome;
        mPresenter.onPromotedListData(locationCity, lnglat, type + "");

    }

    @Override
    public void onSuccess(HomeBean homeBean) {

    }

    @Override
    public void onAnMoMeiYeSuccess(List<HomeBean.MechanicListBean> mechanicListBeans) {

    }

    @Override
    public void onPromotedSuccess(List<HomeBean.MechanicListBean> list) {
        // Clearing first means an empty result leaves an empty grid.
        homeItemBeanList.clear();
        homeItemBeanList.addAll(list);
        homeItemAdapter.notifyDataSetChanged();
        if (refreshHome != null)
            refreshHome.finishRefresh();
    }

    @Override
    public void onRecommedSuccess(List<ProjectBean> list) {

    }

    @Override
    public void onGetShopSuccess(List<ShopDetailsBean> list) {

    }

    @Override
    public void onFail() {
        if (refreshHome != null)
            refreshHome.finishRefresh();
    }

    @Override
    public void onCategorySuccess(String data) {

    }
}
