/*
 * Shows a two-column grid of shops for one city and opens ShopDetailsActivity for the shop that is
 * tapped. initViews reads the city set by getInstance, replaces a missing value with a default,
 * asks HomePresenter for the city's shops and binds the adapter to shopDetailsList. setSwitchCity
 * and onUpdateOtherData request the data again for a new city. onGetShopSuccess refills the list
 * in place and closes the refresh layout when one was supplied. All other homeView callbacks are
 * empty.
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
import com.raltaro.kangmeishangjiayh.adapter.HomeShopItemAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseFragment;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.bean.ShopDetailsBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.HomeContract;
import com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.HomePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeShopFragment extends BaseFragment<HomePresenter> implements HomeContract.homeView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private HomeShopItemAdapter homeItemAdapter;
    /**
     * The adapter holds this exact list, so updates clear and refill it and never swap in a new
     * instance.
     */
    private List<ShopDetailsBean> shopDetailsList = new ArrayList<>();
    private String locationCity;
    /**
     * Only onUpdateOtherData assigns this; it stays null after the first load from initViews.
     */
    private SmartRefreshLayout refreshHome;

    public static HomeShopFragment getInstance(String locationCity) {
        HomeShopFragment homeShopFragment = new HomeShopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("city", locationCity);
        homeShopFragment.setArguments(bundle);
        return homeShopFragment;
    }

    @Override
    protected int attachLayoutRes() {
        // Uses the same layout resource as the other home grid fragments, which supplies the
        // recyclerview id that the binding needs.
        return R.layout.fragment_home_technician;
    }

    @Override
    protected void initViews() {
        locationCity = getArguments().getString("city");
        // For example, "未知" or "" becomes "北京市"; other names are passed through as they are.
        if (locationCity == null || "".equals(locationCity) || "未知".equals(locationCity))
            locationCity = "北京市";

        // The shop list comes back later through onGetShopSuccess.
        mPresenter.onCityShopData(locationCity);

        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        homeItemAdapter = new HomeShopItemAdapter(shopDetailsList);

        recyclerview.setAdapter(homeItemAdapter);

        homeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows and list entries line up one to one because the adapter draws
                // shopDetailsList itself.
                ShopDetailsBean shopDetailsBean = shopDetailsList.get(position);
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                Bundle bundle = new Bundle();
                // Only the shop's id is passed, under the "merchantId" key, so the details screen
                // has to load the rest itself.
                bundle.putString("merchantId", shopDetailsBean.getId());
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
        // This raw assignment is replaced at once by the normalized value in onUpdateOtherData.
        this.locationCity = locationCity;
        onUpdateOtherData(refreshHome, locationCity);

    }

    /**
     * Same fallback rule as initViews; the refresh layout is kept so onGetShopSuccess can stop its
     * spinner.
     */
    public void onUpdateOtherData(SmartRefreshLayout refreshHome, String city) {
        if (city == null || "".equals(city) || "未知".equals(city)) {
            locationCity = "北京市";
        } else
            locationCity = city;

        this.refreshHome = refreshHome;
        mPresenter.onCityShopData(locationCity);

    }

    @Override
    public void onSuccess(HomeBean homeBean) {

    }

    @Override
    public void onFail() {
    }

    @Override
    public void onCategorySuccess(String data) {

    }

    @Override
    public void onAnMoMeiYeSuccess(List<HomeBean.MechanicListBean> list) {
    }

    @Override
    public void onPromotedSuccess(List<HomeBean.MechanicListBean> list) {
    }

    @Override
    public void onRecommedSuccess(List<ProjectBean> list) {
    }

    @Override
    public void onGetShopSuccess(List<ShopDetailsBean> list) {
        // Replaces all rows at once; an empty response leaves an empty grid.
        shopDetailsList.clear();
        shopDetailsList.addAll(list);
        homeItemAdapter.notifyDataSetChanged();
        // Skipped on the first load, when no refresh layout has been passed in yet.
        if(refreshHome != null)
        refreshHome.finishRefresh();
    }
}
