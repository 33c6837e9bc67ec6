/*
 * Shows a shop's summary: at most five technicians in a five-column grid, the shop's project list
 * beneath it, and section headings. The fragment has no presenter and loads nothing itself; the
 * host pushes a ShopContentBean in through refreshPageData, which fills both backing lists and
 * reveals the headings. Taps depend on shopTechType, with the two lists using it in opposite ways.
 * For technicians, 1 posts the bean over EventBus and finishes the activity, while 2 opens a
 * detail screen. For projects, 1 opens a detail screen, while 2 posts and finishes. The "select
 * all" text hands control to the host activity's jumpAllProject.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.ShopDetailsHomeTopItemAdapter;
import com.raltaro.kangmeishangjiayh.adapter.ShopDetailsProjectItemAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseFragment;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.bean.ShopContentBean;
import com.raltaro.kangmeishangjiayh.businessmodel.home.TechnicianDetails3Activity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.project_details.ProjectDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class ShopDetailsHomeFragment extends BaseFragment {
    @BindView(R.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R.id.tv_tuijian_jishi)
    TextView tv_tuijian_jishi;
    @BindView(R.id.tv_tuijian_xiangmu)
    TextView tv_tuijian_xiangmu;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.project_rlv)
    RecyclerView projectRlv;

    /**
     * Backing lists for the two adapters. They are filled only by refreshPageData and never
     * cleared.
     */
    private List<HomeBean.MechanicListBean> mechanicList = new ArrayList<>();
    private List<ProjectBean> projectList = new ArrayList<>();
    ShopDetailsHomeTopItemAdapter adapter;
    ShopDetailsProjectItemAdapter shopDetailsProjectItemAdapter;
    String merchantId;
    private int shopTechType = 1;

    public static ShopDetailsHomeFragment newInstance(String merchantId,int shopTechType) {
        ShopDetailsHomeFragment instance = new ShopDetailsHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        bundle.putInt("shopTechType", shopTechType);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_home;
    }

    /**
     * Returning null means mPresenter stays null, so nothing in this fragment may call it.
     */
    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        merchantId = getArguments().getString("merchantId");
        shopTechType = getArguments().getInt("shopTechType", 1);
        recyclerview.setHasFixedSize(true);
        // Together with the non-scrolling layout manager below, this turns off the lists' own
        // scrolling, so rows are laid out in full inside the page.
        recyclerview.setNestedScrollingEnabled(false);
        // Five columns match the cap of five technicians applied in refreshPageData, giving a
        // single row.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 5));
        adapter = new ShopDetailsHomeTopItemAdapter(mechanicList, mContext);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For technicians, mode 1 returns the pick to the caller and mode 2 opens
                // TechnicianDetails3Activity. This is the reverse of the project list's handling.
                if (shopTechType == 1) {
                    HomeBean.MechanicListBean mechanicListBean = mechanicList.get(position);
                    EventBus.getDefault().post(mechanicListBean);
                    getActivity().finish();
                } else if (shopTechType == 2) {
                    HomeBean.MechanicListBean mechanicListBean = mechanicList.get(position);
                    Intent intent = new Intent(mContext, TechnicianDetails3Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bean", mechanicListBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });


        projectRlv.setHasFixedSize(true);
        projectRlv.setNestedScrollingEnabled(false);
        LinearLayoutManager projectLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // Returning false stops this list from scrolling vertically by itself.
                return false;
            }
        };
        projectRlv.setLayoutManager(projectLayoutManager);
        shopDetailsProjectItemAdapter = new ShopDetailsProjectItemAdapter(projectList, mContext);
        projectRlv.setAdapter(shopDetailsProjectItemAdapter);

        shopDetailsProjectItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (shopTechType == 1) {
                    ProjectBean projectBean = projectList.get(position);
                    // Both branches write the shop's id onto the bean before it is sent out.
                    projectBean.setCompanyId(merchantId);
                    Intent projectIntent = new Intent(mContext, ProjectDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("projectBean", projectBean);
                    // The detail screen receives the same fixed flag "1" as in the all-projects
                    // list.
                    bundle.putString("typeFlag", "1");
                    projectIntent.putExtras(bundle);
                    startActivity(projectIntent);
                } else if (shopTechType == 2) {
                    ProjectBean projectBean = projectList.get(position);
                    projectBean.setCompanyId(merchantId);
                    EventBus.getDefault().post(projectBean);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Null data changes nothing. The method appends without clearing first, so each call adds to
     * what is already shown.
     */
    public void refreshPageData(ShopContentBean data) {
        if (data != null) {
            if (data.getMechanicList() != null && data.getMechanicList().size() > 0) {
                // Only the first five technicians are taken. For example, 8 technicians yields
                // indices 0 to 4, while 3 technicians are all added through addAll.
                if (data.getMechanicList().size() > 5) {
                    for (int i = 0; i < 5; i++) {
                        mechanicList.add(data.getMechanicList().get(i));
                    }
                } else {
                    mechanicList.addAll(data.getMechanicList());
                }
                adapter.notifyDataSetChanged();
            }

            if (data.getMassageItemList() != null && data.getMassageItemList().size() > 0) {
                projectList.addAll(data.getMassageItemList());
                // The shop name is given to the project adapter before the refresh so that the
                // rows can use it.
                shopDetailsProjectItemAdapter.setShopName(data.getName());
                shopDetailsProjectItemAdapter.notifyDataSetChanged();
            }

            // The headings appear whenever data is non-null, even if both lists turned out empty.
            selectAllTv.setVisibility(View.VISIBLE);
            tv_tuijian_jishi.setVisibility(View.VISIBLE);
            tv_tuijian_xiangmu.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Casts the host to ShopDetailsActivity. Hosting this fragment in any other activity throws
     * ClassCastException here.
     */
    @OnClick(R.id.select_all_tv)
    public void onViewClicked() {
        ((ShopDetailsActivity) getActivity()).jumpAllProject();
    }
}
