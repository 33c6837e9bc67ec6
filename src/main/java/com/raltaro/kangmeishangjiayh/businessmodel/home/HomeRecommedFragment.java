/*
 * Shows a two-column grid of ProjectBean items for one city and opens ProjectDetailsActivity when
 * one is tapped. initViews reads the city that getInstance stored, falls back to a default when it
 * is missing, asks HomePresenter for data and attaches the adapter to projectBeanList. Later city
 * changes go through setSwitchCity or onUpdateOtherData, which request the data again. Results
 * arrive in onRecommedSuccess, which refills the shared list in place and stops the
 * pull-to-refresh layout if one was handed in. The other homeView callbacks do nothing here.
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
import com.raltaro.kangmeishangjiayh.adapter.HomeRecommendItemAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseFragment;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.bean.ShopDetailsBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.HomeContract;
import com.raltaro.kangmeishangjiayh.businessmodel.home.project_details.ProjectDetailsActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.HomePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommedFragment extends BaseFragment<HomePresenter> implements HomeContract.homeView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private HomeRecommendItemAdapter homeItemAdapter;
    /**
     * The same list instance is given to the adapter, so it is only ever changed in place and
     * never reassigned; otherwise the adapter would keep drawing a stale list.
     */
    private List<ProjectBean> projectBeanList = new ArrayList<>();
    private String locationCity;
    /**
     * Set only by onUpdateOtherData, so it is null after the first load and onRecommedSuccess then
     * skips finishRefresh.
     */
    private SmartRefreshLayout refreshHome;

    /**
     * Stores the city under the "city" key that initViews reads back; a null city is accepted here
     * and replaced by the fallback later.
     */
    public static HomeRecommedFragment getInstance(String locationCity) {
        HomeRecommedFragment homeRecommedFragment = new HomeRecommedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("city", locationCity);
        homeRecommedFragment.setArguments(bundle);
        return homeRecommedFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_technician;
    }

    @Override
    protected void initViews() {
        // getArguments() has a value only when the fragment was built through getInstance.
        locationCity = getArguments().getString("city");

        // For example, null, "" or "未知" all become "北京市"; any other value is sent to the presenter
        // unchanged.
        if (locationCity == null || "".equals(locationCity) || "未知".equals(locationCity))
            locationCity = "北京市";

        // Starts the request for the normalized city; the list comes back through
        // onRecommedSuccess.
        mPresenter.onRecommedData(locationCity);
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        homeItemAdapter = new HomeRecommendItemAdapter(projectBeanList);
        recyclerview.setAdapter(homeItemAdapter);

        homeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes projectBeanList directly, which matches the adapter's rows
                // because both use the same list.
                ProjectBean projectBean = projectBeanList.get(position);
                Intent intent = new Intent(mContext,ProjectDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The whole bean goes to the details screen as a Parcelable under "projectBean",
                // not just its id.
                bundle.putParcelable("projectBean",projectBean);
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

    /**
     * locationCity is set to the raw value first, then onUpdateOtherData overwrites it with the
     * normalized one.
     */
    public void setSwitchCity(String locationCity, SmartRefreshLayout refreshHome) {
        this.locationCity = locationCity;

        onUpdateOtherData(refreshHome, locationCity);
    }

    /**
     * Applies the same fallback rule as initViews, keeps the refresh layout so the response can
     * close it, and requests the data again.
     */
    public void onUpdateOtherData(SmartRefreshLayout refreshHome, String city) {
        if (city == null || "".equals(city) || "未知".equals(city)) {
            locationCity = "北京市";
        }else
            locationCity = city;

        this.refreshHome = refreshHome;
        mPresenter.onRecommedData(locationCity);
    }

    @Override
    public void onSuccess(HomeBean homeBean) {

    }

    @Override
    public void onAnMoMeiYeSuccess(List<HomeBean.MechanicListBean> mechanicListBeans) {

    }

    @Override
    public void onPromotedSuccess(List<HomeBean.MechanicListBean> list) {

    }

    @Override
    public void onRecommedSuccess(List<ProjectBean> list) {
        // Clearing and then adding replaces the whole contents, so a city with no items leaves an
        // empty grid rather than the old city's items.
        projectBeanList.clear();
        projectBeanList.addAll(list);
        homeItemAdapter.notifyDataSetChanged();
        // Only a reload started through onUpdateOtherData has a layout to stop here.
        if (refreshHome != null)
            refreshHome.finishRefresh();
    }

    @Override
    public void onGetShopSuccess(List<ShopDetailsBean> list) {

    }

    @Override
    public void onFail() {
    }

    @Override
    public void onCategorySuccess(String data) {

    }
}
