/*
 * Technician MVP pair: fetch details by id and follow by id; follow success carries no payload, so
 * the new follow state has to come from a fresh fetch.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.contract;

import com.raltaro.kangmeishangjiayh.bean.HomeBean;

/**
 * 技师详情、关注
 */
public interface TechnicianDetailsContract {

    interface technicianDetailsView {
        void onDataSuccess(HomeBean.MechanicListBean bean);

        void onFollowSuccess();

        void onFail(int errorCode);
    }

    interface technicianDetailsPresenter {
        void onGetData(String id);

        void onFollow(String id);
    }
}
