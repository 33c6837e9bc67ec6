/*
 * Followed-technician MVP pair: paged by size and skip, and the view receives
 * HomeBean.MechanicListBean items or a failure.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.contract;

import com.raltaro.kangmeishangjiayh.bean.HomeBean;

import java.util.List;

/**
 * 关注的技师
 */
public interface FollowTechnicianContract {

    interface followTechnicianView {
        void onSuccess(List<HomeBean.MechanicListBean> list);

        void onFail();
    }

    interface followTechnicianPresenter {
        void onGetDatList(int size, int skip);
    }
}
