/*
 * Shows a titled page with a fixed note, using the same layout as MyTuiGuangActivity. There is no
 * presenter and loadData is empty, so the page reads nothing and saves nothing.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.mine.fanlizhongxin;

import android.widget.TextView;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;

/**
 * 提现账户设置（没有接口，账户在提现时选择）
 */
public class SetAccountActivity extends BaseActivity {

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
        initTitle(true, true, "提现账户设置");
        ((TextView) findViewById(R.id.content_tv)).setText("提现时可选择支付宝或银行卡");
    }

    @Override
    protected void loadData() {

    }
}
