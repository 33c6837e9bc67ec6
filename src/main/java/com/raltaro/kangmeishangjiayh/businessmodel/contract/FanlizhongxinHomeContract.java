/*
 * Rebate centre MVP pair: one parameterless load, answered with a FanlizhongxinHomeBean or a bare
 * failure.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.contract;

import com.raltaro.kangmeishangjiayh.bean.FanlizhongxinHomeBean;

/**
 * 返利中心
 */
public interface FanlizhongxinHomeContract {

    interface fanlizhongxinView {
        void onSuccess(FanlizhongxinHomeBean bean);

        void onFail();
    }

    interface fanlizhongxinPresenter {
        void onGetData();
    }
}
