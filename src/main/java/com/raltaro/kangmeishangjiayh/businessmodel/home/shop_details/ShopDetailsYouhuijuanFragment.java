/*
 * Shows one merchant's coupons in a vertical list and lets the user claim the ones not yet
 * claimed. newInstance puts the merchant id into the arguments, and initViews reads it back and
 * connects the adapter to youhuijuanList. updateViews asks the presenter for that merchant's
 * coupons, and each successful fetch replaces the list contents in place. A successful claim shows
 * a toast and fetches the same merchant's list again, so the claimed state on screen comes from
 * the server.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.ShopYhjItemAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseFragment;
import com.raltaro.kangmeishangjiayh.bean.YouhuijuanListBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.HomeYhjContract;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.HomeYhjPresenter;
import com.raltaro.kangmeishangjiayh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 描述：店铺的优惠券（领取同HomeYhjActivity）
 */
public class ShopDetailsYouhuijuanFragment extends BaseFragment<HomeYhjPresenter> implements HomeYhjContract.homeYhjView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The adapter holds this same list object, so every refresh clears and refills it; assigning a
     * new list would leave the adapter showing the old rows.
     */
    List<YouhuijuanListBean> youhuijuanList = new ArrayList<>();
    ShopYhjItemAdapter shopYhjItemAdapter;
    String merchantId;

    public static ShopDetailsYouhuijuanFragment newInstance(String merchantId) {
        ShopDetailsYouhuijuanFragment instance = new ShopDetailsYouhuijuanFragment();
        Bundle bundle = new Bundle();
        // The key "merchantId" must match the one initViews reads back from the arguments.
        bundle.putString("merchantId", merchantId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_technician;
    }

    @Override
    protected HomeYhjPresenter onCreatePresenter() {
        return new HomeYhjPresenter(mContext);
    }

    @Override
    protected void initViews() {
        merchantId = getArguments().getString("merchantId");
        shopYhjItemAdapter = new ShopYhjItemAdapter(youhuijuanList, mContext);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(shopYhjItemAdapter);
        shopYhjItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position can index youhuijuanList directly only because the adapter shows this
                // very list.
                YouhuijuanListBean item = youhuijuanList.get(position);
                // 已领取的不再领取
                if (view.getId() == R.id.lingqu_tv && !item.isGot()) {
                    mPresenter.onLingqu(item.getId());
                }
            }
        });
    }

    @Override
    protected void updateViews() {
        mPresenter.onGetList(merchantId);
    }

    @Override
    public void onGetListSuccess(List<YouhuijuanListBean> data) {
        // Clearing before addAll makes each fetch a full replacement; an empty result leaves the
        // list empty.
        youhuijuanList.clear();
        youhuijuanList.addAll(data);
        // shopYhjItemAdapter is created in initViews, so this callback needs initViews to have run
        // first.
        shopYhjItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLingquSuccess() {
        MyToast.s("领取成功");
        // The list is fetched again instead of patching the one item, so the item's isGot flag is
        // updated from the server's data.
        mPresenter.onGetList(merchantId);
    }

    @Override
    public void onFail() {
    }
}
