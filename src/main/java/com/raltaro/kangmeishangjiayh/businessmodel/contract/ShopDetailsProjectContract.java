/*
 * Loads a merchant's projects from a skip offset, with no page size in the call; failures carry an
 * int code.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.contract;

import com.raltaro.kangmeishangjiayh.bean.ProjectBean;

import java.util.List;

/**
 * 店铺的全部项目
 */
public interface ShopDetailsProjectContract {

    interface shopDetailsView {
        void onDataSuccess(List<ProjectBean> list);

        void onFail(int code);
    }

    interface shopDetailsPresenter {
        void onGetData(String merchantId, int skip);
    }
}
