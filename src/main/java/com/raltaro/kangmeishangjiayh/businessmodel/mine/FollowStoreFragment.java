/*
 * Lists the stores the user follows and opens a store's detail page when one is tapped. initViews
 * connects a vertical list to storeList, updateViews asks the presenter for the data, and
 * onSuccess replaces the list contents in place before telling the adapter. A tap sends the tapped
 * store's id to ShopDetailsActivity under the key "merchantId".
 */
package com.raltaro.kangmeishangjiayh.businessmodel.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.FollowStoreItemAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseFragment;
import com.raltaro.kangmeishangjiayh.bean.FollowStoreBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.FollowStoreContract;
import com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.FollowStorePresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 关注的店铺
 */
public class FollowStoreFragment extends BaseFragment<FollowStorePresenter> implements FollowStoreContract.followStoreView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private FollowStoreItemAdapter followStoreItemAdapter;
    /**
     * The adapter holds this same list object, so onSuccess must change its contents rather than
     * assign a new list.
     */
    private List<FollowStoreBean> storeList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_follow_store;
    }

    @Override
    protected FollowStorePresenter onCreatePresenter() {
        return new FollowStorePresenter(mContext);
    }

    @Override
    protected void initViews() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        followStoreItemAdapter = new FollowStoreItemAdapter(storeList);
        recyclerview.setAdapter(followStoreItemAdapter);
        followStoreItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                Bundle bundle = new Bundle();
                // position indexes storeList directly because the adapter shows this very list.
                bundle.putString("merchantId", storeList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews() {
        // FollowTechnicianFragment makes the same request with the same two values.
        mPresenter.onGetDatList(-1, 0);
    }

    @Override
    public void onSuccess(List<FollowStoreBean> list) {
        // An empty result leaves an empty list; every successful response replaces all rows.
        storeList.clear();
        storeList.addAll(list);
        followStoreItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {

    }
}
