/*
 * Shows a titled page with a fixed message in content_tv. onCreatePresenter returns null and
 * loadData is empty, so this screen sends no request and shows nothing that can change.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.mine.fanlizhongxin;

import android.widget.TextView;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;

/**
 * 我的贡献（没有接口）
 */
public class MyTuiGuangActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_fanli_text;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "我的贡献");
        ((TextView) findViewById(R.id.content_tv)).setText("暂无贡献记录");
    }

    @Override
    protected void loadData() {

    }
}
