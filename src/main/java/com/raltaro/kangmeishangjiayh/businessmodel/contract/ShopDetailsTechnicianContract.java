/*
 * Loads technicians for a list of merchant ids from a skip offset; failures carry an int code.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.contract;

import com.raltaro.kangmeishangjiayh.bean.HomeBean;

import java.util.List;

/**
 * 店铺的技师
 */
public interface ShopDetailsTechnicianContract {

    interface technicianView {
        void onListTechnicianSuccess(List<HomeBean.MechanicListBean> list);

        void onFail(int code);
    }

    interface technicianPresenter {
        void onGetListData(List<String> merchantIds, int skip);
    }
}
