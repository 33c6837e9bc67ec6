/*
 * Gives every activity the same startup order: set the layout, bind views with ButterKnife, create
 * and attach an optional presenter, then call initViews and loadData. On destroy it detaches the
 * presenter and unbinds the views. initTitle wires the shared title bar.
 */
package com.raltaro.kangmeishangjiayh.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.raltaro.kangmeishangjiayh.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有activity的父类：设置布局、绑定控件、创建presenter，然后initViews、loadData
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected Context mContext;
    protected P mPresenter;
    private Unbinder mUnbinder;

    protected abstract int attachLayoutRes();

    protected abstract P onCreatePresenter();

    protected abstract void initViews();

    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Binding must follow setContentView, since ButterKnife looks up views in the inflated
        // layout.
        setContentView(attachLayoutRes());
        mUnbinder = ButterKnife.bind(this);
        // onCreatePresenter may return null for screens without one; attach and detach are both
        // null-checked.
        mPresenter = onCreatePresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Views are bound and the presenter attached before initViews and loadData, so both can
        // use them.
        initViews();
        loadData();
    }

    /**
     * 标题栏：布局中include的layout_title
     */
    protected void initTitle(boolean showBack, boolean showTitle, String title) {
        // Expects the layout to include title_back_tv and title_tv; the back view closes the
        // activity.
        View back = findViewById(R.id.title_back_tv);
        TextView titleTv = findViewById(R.id.title_tv);
        back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTv.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        titleTv.setText(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnbinder.unbind();
    }
}
