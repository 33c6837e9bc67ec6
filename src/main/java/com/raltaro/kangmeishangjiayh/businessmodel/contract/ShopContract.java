/*
 * Shop-detail MVP pair: fetch one merchant's ShopContentBean by merchant id, or report a bare
 * failure.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.contract;

import com.raltaro.kangmeishangjiayh.bean.ShopContentBean;

/**
 * 店铺详情
 */
public interface ShopContract {

    interface shopView {
        void onGetShopDetailsSuccess(ShopContentBean bean);

        void onFail();
    }

    interface shopPresenter {
        void onGetShopDetails(String merchantId);
    }
}
