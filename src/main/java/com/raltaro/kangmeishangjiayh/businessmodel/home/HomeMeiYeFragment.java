/*
 * Shows one city's technicians in a two-column grid and opens TechnicianDetails3Activity with the
 * tapped technician's id. The city comes from the fragment arguments at creation and can later be
 * replaced through setSwitchCity or onUpdateOtherData, which also hand over the parent's refresh
 * layout. Every load goes through HomePresenter.onAnMoMeiYeData, and onAnMoMeiYeSuccess replaces
 * the list contents in place. Of the home view callbacks, only that one does any work here.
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
import com.raltaro.kangmeishangjiayh.base.BaseFragment;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.bean.ShopDetailsBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.HomeContract;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.HomePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页按摩美业：城市的技师两列网格，点击进入技师详情
 */
public class HomeMeiYeFragment extends BaseFragment<HomePresenter> implements HomeContract.homeView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private HomeItemAdapter homeItemAdapter;
    /**
     * Handed to the adapter and only ever refilled in place, so click positions index the same
     * data the grid shows.
     */
    private List<HomeBean.MechanicListBean> mechanicList = new ArrayList<>();
    private String locationCity;
    /**
     * Null until a reload passes one in; the first load from initViews therefore stops no refresh.
     */
    private SmartRefreshLayout refreshHome;

    /**
     * Use this factory so the city lands in the arguments that initViews reads.
     */
    public static HomeMeiYeFragment getInstance(String locationCity) {
        HomeMeiYeFragment homeMeiYeFragment = new HomeMeiYeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("city", locationCity);
        homeMeiYeFragment.setArguments(bundle);
        return homeMeiYeFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_technician;
    }

    @Override
    protected void initViews() {
        locationCity = getArguments().getString("city");
        // Null, empty or the unknown placeholder all fall back to the fixed default city, the same
        // rule onUpdateOtherData applies.
        if (locationCity == null || "".equals(locationCity) || "未知".equals(locationCity))
            locationCity = "北京市";

        mPresenter.onAnMoMeiYeData(locationCity);
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        homeItemAdapter = new HomeItemAdapter(mechanicList);
        recyclerview.setAdapter(homeItemAdapter);

        homeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, TechnicianDetails3Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", mechanicList.get(position).getId());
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
        // Held only briefly: onUpdateOtherData reassigns locationCity from the same value with the
        // fallback applied.
        this.locationCity = locationCity;
        onUpdateOtherData(refreshHome, locationCity);
    }

    /**
     * Applies the city fallback, keeps the refresh layout so the success callback can stop its
     * spinner, and requests technicians again. Example: a null city sends a request for the
     * default city.
     */
    public void onUpdateOtherData(SmartRefreshLayout refreshHome, String city) {
        if (city == null || "".equals(city) || "未知".equals(city)) {
            locationCity = "北京市";
        } else
            locationCity = city;

        this.refreshHome = refreshHome;
        mPresenter.onAnMoMeiYeData(locationCity);
    }

    @Override
    public void onAnMoMeiYeSuccess(List<HomeBean.MechanicListBean> list) {
        // Clear then addAll keeps this list object, the one handed to the adapter, instead of
        // swapping the field.
        mechanicList.clear();
        mechanicList.addAll(list);
        homeItemAdapter.notifyDataSetChanged();
        if (refreshHome != null)
            refreshHome.finishRefresh();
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
    public void onRecommedSuccess(List<ProjectBean> list) {
    }

    @Override
    public void onPromotedSuccess(List<HomeBean.MechanicListBean> list) {
    }

    @Override
    public void onGetShopSuccess(List<ShopDetailsBean> list) {
    }
}
