/*
 * Holds the empty "booking notes" tab page: it only supplies its layout and has no presenter. The
 * view hooks are empty, so nothing is bound or loaded after the layout is inflated.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.project_details;

import android.os.Bundle;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseFragment;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;

/**
 * 项目-预定须知碎片
 */
public class OrderKnownFragment extends BaseFragment {





    /**
     * Attaches an empty arguments bundle, so callers always go through this factory instead of
     * passing data.
     */
    public static OrderKnownFragment newInstance() {
        OrderKnownFragment fragment = new OrderKnownFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order_known;
    }


    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void updateViews() {

    }


}
