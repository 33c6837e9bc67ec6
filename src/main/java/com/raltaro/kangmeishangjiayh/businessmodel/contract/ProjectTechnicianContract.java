/*
 * Lists the technicians for a project item id and a combined lnglat string; failures arrive with
 * an int error code.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.contract;

import com.raltaro.kangmeishangjiayh.bean.HomeBean;

import java.util.List;

/**
 * 项目的可选技师
 */
public interface ProjectTechnicianContract {

    interface technicianView {
        void onListTechnicianSuccess(List<HomeBean.MechanicListBean> list);

        void onFail(int errorCode);
    }

    interface technicianPresenter {
        void onGetListData(String itemId, String lnglat);
    }
}
