/*
 * Account MVP pair with two parameterless loads, the balance and the income-expense log, each with
 * its own success callback and a shared failure.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.contract;

import com.raltaro.kangmeishangjiayh.bean.PayShowLogBean;
import com.raltaro.kangmeishangjiayh.bean.WithdrawBean;

import java.util.List;

/**
 * 账户余额、收支记录
 */
public interface IncomeWithdrawContract {

    interface incomeWithdrawView {
        void onSuccess(WithdrawBean bean);

        void onPayShowLogSuccess(List<PayShowLogBean> data);

        void onFail();
    }

    interface incomeWithdrawPresenter {
        void onGetPayWithdraw();

        void onGetPayShowLog();
    }
}
