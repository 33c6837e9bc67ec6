/*
 * Shows one merchant's projects as a pull-to-refresh, paged list, and routes a tapped project
 * either to a detail screen or back to whoever opened this screen. newInstance stores merchantId
 * and shopTechType as arguments, and initViews reads them back, sets the adapter over projectList
 * and installs the refresh and load-more listeners. Each listener sets skip and then asks the
 * presenter for data. The presenter answers through onDataSuccess or onFail, and onDataSuccess
 * uses skip to decide whether the response replaces the list or extends it. The host starts the
 * first load by calling refreshPageData, which needs initViews to have run first.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.ShopDetailsProjectItemAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseFragment;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.ShopDetailsProjectContract;
import com.raltaro.kangmeishangjiayh.businessmodel.home.project_details.ProjectDetailsActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.ShopDetailsProjectPresenter;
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
 * 描述：所有项目
 */
public class ShopDetailsAllProjectFragment extends BaseFragment<ShopDetailsProjectPresenter> implements ShopDetailsProjectContract.shopDetailsView {
    /**
     * Assigned by the generated view binding once the layout is inflated, and set back to null
     * when the binding is cleared.
     */
    @BindView(R.id.project_rlv)
    RecyclerView projectRlv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * The list handed to the adapter. The code only clears it and appends to it and never
     * reassigns it, so the adapter keeps working with the same object.
     */
    List<ProjectBean> projectList = new ArrayList<>();
    ShopDetailsProjectItemAdapter shopDetailsProjectItemAdapter;

    String merchantId;
    /**
     * 1 means a tap opens the project detail screen, and 2 means a tap posts the project and
     * closes the host. Any other value makes taps do nothing.
     */
    private int shopTechType = 1;
    /**
     * Offset of the next page request, where 0 means the first page. With a page size of 10, for
     * example, two load-mores request offsets 10 and then 20.
     */
    int skip = 0;


    /**
     * Keeping the inputs in the arguments Bundle means they are still available if the framework
     * re-creates the fragment.
     */
    public static ShopDetailsAllProjectFragment newInstance(String merchantId,int shopTechType) {
        ShopDetailsAllProjectFragment instance = new ShopDetailsAllProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        bundle.putInt("shopTechType", shopTechType);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_allproject;
    }


    @Override
    protected void initViews() {
        // This assumes the fragment was built through newInstance. Otherwise getArguments()
        // returns null and this line throws.
        merchantId = getArguments().getString("merchantId");
        shopTechType = getArguments().getInt("shopTechType", 1);
        projectRlv.setLayoutManager(new LinearLayoutManager(mContext));
        shopDetailsProjectItemAdapter = new ShopDetailsProjectItemAdapter(projectList, mContext);
        projectRlv.setAdapter(shopDetailsProjectItemAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting skip to 0 makes onDataSuccess clear the old rows instead of appending
                // to them.
                skip = 0;
                mPresenter.onGetData(merchantId, skip);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // skip moves forward by one page size before the request, so the response is
                // treated as a follow-on page.
                skip = skip + Constants.SIZE;
                mPresenter.onGetData(merchantId, skip);
            }
        });


        shopDetailsProjectItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (shopTechType == 1) {
                    ProjectBean projectBean = projectList.get(position);
                    Intent projectIntent = new Intent(mContext, ProjectDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("projectBean", projectBean);
                    // The detail screen receives the fixed flag "1" along with the parcelled
                    // project.
                    bundle.putString("typeFlag", "1");
                    projectIntent.putExtras(bundle);
                    startActivity(projectIntent);
                } else if (shopTechType == 2) {
                    ProjectBean projectBean = projectList.get(position);
                    // Any EventBus subscriber receives the chosen project, and finishing the host
                    // activity returns the user to the screen that asked for a selection.
                    EventBus.getDefault().post(projectBean);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void updateViews() {
    }

    @Override
    protected ShopDetailsProjectPresenter onCreatePresenter() {
        return new ShopDetailsProjectPresenter(mContext);
    }

    /**
     * Reloads from the first page. It relies on mPresenter and merchantId, which are only ready
     * after initViews.
     */
    public void refreshPageData() {
        skip = 0;
        mPresenter.onGetData(merchantId, skip);
    }

    @Override
    public void onDataSuccess(List<ProjectBean> projectBean) {
        // skip == 0 means the response is the first page, so earlier rows are dropped and the
        // refresh indicator is stopped. Any other value only stops the load-more indicator.
        if (skip == 0) {
            projectList.clear();
            // The null check covers a response that arrives after unbind has cleared the view
            // fields.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }
        // An empty response adds nothing. After a first-page request that leaves the list empty.
        projectList.addAll(projectBean);
        shopDetailsProjectItemAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves the list unchanged and stops the indicator of the failed request; a failed load-more
     * gives its page back, so the next load-more asks for it again.
     */
    @Override
    public void onFail(int code) {
        if (skip == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            skip = skip - Constants.SIZE;
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }
    }
}
