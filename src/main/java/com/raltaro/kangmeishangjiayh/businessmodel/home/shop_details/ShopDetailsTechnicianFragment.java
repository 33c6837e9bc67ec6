/*
 * Shows one merchant's technicians as a two-column grid that supports pull-to-refresh and paging,
 * and sends a tapped technician either back to the caller or to a detail screen. newInstance
 * stores merchantId and shopTechType as arguments. initViews reads them back, wraps the merchant
 * id in merchantList, sets up the adapter and installs refresh and load-more listeners that set
 * skip before asking the presenter. The presenter replies through onListTechnicianSuccess, which
 * replaces or extends listBeans depending on skip, or through onFail. The host starts the first
 * load with refreshPageData once initViews has run.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.ShopTechnicianItemAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseFragment;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.ShopDetailsTechnicianContract;
import com.raltaro.kangmeishangjiayh.businessmodel.home.TechnicianDetails3Activity;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.ShopDetailsTechnicianPresenter;
import com.raltaro.kangmeishangjiayh.config.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

/**
 * 描述：技师
 */
public class ShopDetailsTechnicianFragment extends BaseFragment<ShopDetailsTechnicianPresenter> implements ShopDetailsTechnicianContract.technicianView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * The adapter's backing list. It is only cleared and appended to, never reassigned.
     */
    List<HomeBean.MechanicListBean> listBeans = new ArrayList<>();
    ShopTechnicianItemAdapter adapter;
    String merchantId;
    /**
     * 1 means a tap posts the technician and finishes the host activity, and 2 means it opens
     * TechnicianDetails3Activity. Any other value makes taps do nothing.
     */
    private int shopTechType = 1;
    /**
     * Holds just the one merchant id, because the presenter's request takes a list of ids.
     */
    private List<String> merchantList = new ArrayList<>();
    /**
     * Offset of the next page, where 0 means the first page. It is raised by Constants.SIZE on
     * each load-more.
     */
    int skip = 0;

    public static ShopDetailsTechnicianFragment newInstance(String merchantId, int shopTechType) {
        ShopDetailsTechnicianFragment instance = new ShopDetailsTechnicianFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        bundle.putInt("shopTechType", shopTechType);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_technician;
    }


    @Override
    protected void initViews() {
        merchantId = getArguments().getString("merchantId");
        shopTechType = getArguments().getInt("shopTechType", 1);
        // Added once per initViews call. If the views are set up again on the same instance, a
        // duplicate id would be sent with the request.
        merchantList.add(merchantId);
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new ShopTechnicianItemAdapter(listBeans, mContext);
        recyclerview.setAdapter(adapter);


        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting skip to 0 makes onListTechnicianSuccess replace the grid's contents.
                skip = 0;
                mPresenter.onGetListData(merchantList, skip);
            }
        });

        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // With a page size of 10, for example, successive load-mores request offsets 10,
                // 20 and 30.
                skip = skip + Constants.SIZE;
                mPresenter.onGetListData(merchantList, skip);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (shopTechType == 1) {
                    HomeBean.MechanicListBean mechanicListBean = listBeans.get(position);
                    // The pick is handed to whichever EventBus subscriber is waiting for it, and
                    // finishing the activity returns to that screen.
                    EventBus.getDefault().post(mechanicListBean);
                    getActivity().finish();
                } else if (shopTechType == 2) {
                    HomeBean.MechanicListBean mechanicListBean = listBeans.get(position);
                    Intent intent = new Intent(mContext, TechnicianDetails3Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bean", mechanicListBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void updateViews() {
    }

    @Override
    protected ShopDetailsTechnicianPresenter onCreatePresenter() {
        return new ShopDetailsTechnicianPresenter(mContext);
    }

    /**
     * Requires initViews to have run, so that mPresenter exists and merchantList holds the id.
     */
    public void refreshPageData() {
        skip = 0;
        mPresenter.onGetListData(merchantList, skip);
    }

    @Override
    public void onListTechnicianSuccess(List<HomeBean.MechanicListBean> list) {

        // skip == 0 means a first page: old rows are dropped and the refresh indicator is stopped.
        // Otherwise only the load-more indicator is stopped.
        if (skip == 0) {
            listBeans.clear();
            // refresh may already be null if the response arrives after unbind.
            if (refresh != null) {
                refresh.finishRefresh();
            }
        } else {
            if (refresh != null) {
                refresh.finishLoadmore();
            }
        }
        // An empty response appends nothing, which leaves the grid empty after a first-page
        // request.
        listBeans.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int code) {
        // Stops the indicator of the failed request; a failed load-more gives its page back, so the
        // next load-more asks for it again.
        if (skip == 0) {
            if (refresh != null) {
                refresh.finishRefresh();
            }
        } else {
            skip = skip - Constants.SIZE;
            if (refresh != null) {
                refresh.finishLoadmore();
            }
        }
    }
}
