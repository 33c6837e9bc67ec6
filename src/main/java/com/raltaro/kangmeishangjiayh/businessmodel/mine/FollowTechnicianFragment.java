/*
 * Shows the technicians the user follows in a two-column grid and opens a technician's detail page
 * when one is tapped. It follows the same flow as the store list: initViews connects the adapter
 * to mechanicList, updateViews fetches, and onSuccess replaces the contents in place. It also
 * fetches again each time the fragment is shown after being hidden.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.HomeItemAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseFragment;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.FollowTechnicianContract;
import com.raltaro.kangmeishangjiayh.businessmodel.home.TechnicianDetails3Activity;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.FollowTechnicianPresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 关注的技师
 */
public class FollowTechnicianFragment extends BaseFragment<FollowTechnicianPresenter> implements FollowTechnicianContract.followTechnicianView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private HomeItemAdapter homeItemAdapter;
    /**
     * The adapter holds this same list object, so refreshes change its contents and never assign a
     * new list.
     */
    private List<HomeBean.MechanicListBean> mechanicList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_follow_technician;
    }

    @Override
    protected FollowTechnicianPresenter onCreatePresenter() {
        return new FollowTechnicianPresenter(mContext);
    }

    @Override
    protected void initViews() {
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        homeItemAdapter = new HomeItemAdapter(mechanicList);
        recyclerview.setAdapter(homeItemAdapter);
        homeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, TechnicianDetails3Activity.class);
                Bundle bundle = new Bundle();
                // This page is given the technician id under the key "id", not "merchantId" as the
                // store pages use.
                bundle.putString("id", mechanicList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews() {
        mPresenter.onGetDatList(-1, 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 切回本tab时重新加载，显示新关注的技师
        if (!hidden) {
            updateViews();
        }
    }

    @Override
    public void onSuccess(List<HomeBean.MechanicListBean> list) {
        mechanicList.clear();
        mechanicList.addAll(list);
        homeItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {

    }
}
