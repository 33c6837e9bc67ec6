/*
 * Lists coupons from HomeYhjPresenter in a vertical list and lets the user claim them. initViews
 * requests the list and binds the adapter to youhuijuanList, which onGetListSuccess refills in
 * place. Tapping a row returns RESULT_OK with an empty Intent and closes the screen. Tapping the
 * lingqu_tv child of a coupon not yet got asks the presenter to claim it by id, and
 * onLingquSuccess shows a toast and loads the list again so the new state appears.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.ShopYhjItemAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.bean.YouhuijuanListBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.HomeYhjContract;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.HomeYhjPresenter;
import com.raltaro.kangmeishangjiayh.utils.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券页面
 */

public class HomeYhjActivity extends BaseActivity<HomeYhjPresenter> implements HomeYhjContract.homeYhjView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * The adapter draws this exact list, so it is only cleared and refilled in place.
     */
    List<YouhuijuanListBean> youhuijuanList = new ArrayList<>();
    ShopYhjItemAdapter shopYhjItemAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_yhj;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "优惠券");
        // The empty-string argument is used both here and on the reload after a claim.
        mPresenter.onGetList("");

        shopYhjItemAdapter = new ShopYhjItemAdapter(youhuijuanList, mContext);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(shopYhjItemAdapter);
        shopYhjItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The result Intent has no extras, so the caller learns only that a row was
                // tapped, not which one.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        shopYhjItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                YouhuijuanListBean item = youhuijuanList.get(position);
                // Other child views with click handlers fall through with no action.
                if (view.getId() == R.id.lingqu_tv) {
                    // Coupons already got are not claimed again.
                    if (!item.isGot()){
                        mPresenter.onLingqu(item.getId());
                    }

                }
            }
        });
    }

    @Override
    protected HomeYhjPresenter onCreatePresenter() {
        return new HomeYhjPresenter(mContext);
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onGetListSuccess(List<YouhuijuanListBean> data) {
        // Replaces all rows; an empty response leaves an empty list.
        youhuijuanList.clear();
        youhuijuanList.addAll(data);
        shopYhjItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLingquSuccess() {
        MyToast.s("领取成功");
        // Reloads the whole list so the claimed coupon shows its new state.
        mPresenter.onGetList("");
    }
}
