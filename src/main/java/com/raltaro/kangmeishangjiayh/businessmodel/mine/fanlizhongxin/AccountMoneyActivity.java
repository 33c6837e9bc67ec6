/*
 * Shows the account balance screen and hands off to withdrawal. initViews asks the presenter for
 * withdrawal data and attaches an adapter that wraps logBeanList. The presenter answers through
 * onSuccess, which keeps the WithdrawBean and shows its valid amount, and through
 * onPayShowLogSuccess, which fills the list. A click either opens SetAccountActivity or, once
 * onSuccess has run, opens CashWithdrawalActivity with the valid amount as the "money" extra.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.mine.fanlizhongxin;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.AccountMoneyItemAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.bean.PayShowLogBean;
import com.raltaro.kangmeishangjiayh.bean.WithdrawBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.IncomeWithdrawContract;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.IncomeWithdrawPresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

// 账户余额
public class AccountMoneyActivity extends BaseActivity<IncomeWithdrawPresenter> implements IncomeWithdrawContract.incomeWithdrawView {
    @BindView(R.id.guize_tv)
    TextView guizeTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.set_account_tv)
    TextView setAccountTv;
    @BindView(R.id.liji_crash_tv)
    TextView lijiCrashTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Built over the same list object as logBeanList, so changing that list and then calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    AccountMoneyItemAdapter accountMoneyItemAdapter;
    /**
     * Stays null until the presenter calls onSuccess, and the withdraw button does nothing while
     * it is null.
     */
    WithdrawBean withdrawSignBean;
    List<PayShowLogBean> logBeanList = new ArrayList<>();

    @Override
    protected IncomeWithdrawPresenter onCreatePresenter() {
        return new IncomeWithdrawPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_account_money;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        initTitle(true, true, "账户余额");
        mPresenter.onGetPayWithdraw();
        mPresenter.onGetPayShowLog();

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter keeps a reference to logBeanList rather than a snapshot, which is why
        // onPayShowLogSuccess only mutates the list.
        accountMoneyItemAdapter = new AccountMoneyItemAdapter(logBeanList, mContext);
        recyclerview.setAdapter(accountMoneyItemAdapter);
    }

    @OnClick({R.id.guize_tv, R.id.set_account_tv, R.id.liji_crash_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_account_tv://提现账户设置
                startActivity(new Intent(mContext, SetAccountActivity.class));
                break;
            case R.id.liji_crash_tv://立即提现
                if (withdrawSignBean != null) {
                    Intent intent = new Intent(mContext, CashWithdrawalActivity.class);
                    // The amount goes under the key "money", which CashWithdrawalActivity reads
                    // back in its initViews.
                    intent.putExtra("money", withdrawSignBean.getValid());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onSuccess(WithdrawBean withdrawBean) {
        this.withdrawSignBean = withdrawBean;
        moneyTv.setText("¥" + withdrawBean.getValid());
    }

    @Override
    public void onPayShowLogSuccess(List<PayShowLogBean> data) {
        // This appends and never clears, so a second delivery adds its entries after the existing
        // ones instead of replacing them.
        logBeanList.addAll(data);
        accountMoneyItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {

    }
}
