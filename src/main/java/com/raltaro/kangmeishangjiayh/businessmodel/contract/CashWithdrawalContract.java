/*
 * Withdrawal MVP pair: the presenter takes a type code and amount text, and the view gets a bare
 * success or failure.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.contract;

/**
 * 提现
 */
public interface CashWithdrawalContract {

    interface cashWithdrawalView {
        void onSuccess();

        void onFail();
    }

    interface cashWithdrawalPresenter {
        void onWithdrawal(int type, String amount);
    }
}
