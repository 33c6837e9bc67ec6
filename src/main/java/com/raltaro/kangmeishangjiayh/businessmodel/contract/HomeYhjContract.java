/*
 * Coupon MVP pair: list the coupons of a merchant id and claim one by coupon id, each with its own
 * callback and one shared failure.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.contract;

import com.raltaro.kangmeishangjiayh.bean.YouhuijuanListBean;

import java.util.List;

/**
 * 优惠券
 */
public interface HomeYhjContract {

    interface homeYhjView {
        void onGetListSuccess(List<YouhuijuanListBean> data);

        void onLingquSuccess();

        void onFail();
    }

    interface homeYhjPresenter {
        void onGetList(String merchantId);

        void onLingqu(String id);
    }
}
