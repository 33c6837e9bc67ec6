/*
 * Mall home MVP pair: one parameterless request answered by a ShopHomeBean or a bare failure.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.contract;

import com.raltaro.kangmeishangjiayh.bean.ShopHomeBean;

/**
 * 商城首页
 */
public interface ShopHomeContract {

    interface shopHomeView {
        void onHomeSuccess(ShopHomeBean bean);

        void onFail();
    }

    interface shopHomePresenter {
        void onGetHomeData();
    }
}
