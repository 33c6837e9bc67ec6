/*
 * Followed-shop MVP pair: the presenter pages by size and skip, and the view receives one page of
 * FollowStoreBean or a failure.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.contract;

import com.raltaro.kangmeishangjiayh.bean.FollowStoreBean;

import java.util.List;

/**
 * 关注的店铺
 */
public interface FollowStoreContract {

    interface followStoreView {
        void onSuccess(List<FollowStoreBean> list);

        void onFail();
    }

    interface followStorePresenter {
        void onGetDatList(int size, int skip);
    }
}
