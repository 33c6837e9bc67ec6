/*
 * Home MVP pair with one presenter request per section, each answered by its own view callback:
 * home data by address; onPromotedListData by city, position and type; categories returned as a
 * raw string; recommended projects, onAnMoMeiYeData technicians and shops each by city. A single
 * onFail serves every request, so the view cannot tell which one failed.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.contract;

import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.bean.ShopDetailsBean;

import java.util.List;

/**
 * 首页
 */
public interface HomeContract {

    interface homeView {
        void onSuccess(HomeBean data);

        void onFail();

        void onCategorySuccess(String data);

        void onRecommedSuccess(List<ProjectBean> list);

        void onAnMoMeiYeSuccess(List<HomeBean.MechanicListBean> list);

        void onPromotedSuccess(List<HomeBean.MechanicListBean> list);

        void onGetShopSuccess(List<ShopDetailsBean> list);
    }

    interface homePresenter {
        void onGetHomeData(String address);

        void onPromotedListData(String city, String position, String type);

        void onCategoryData(String type);

        void onRecommedData(String city);

        void onAnMoMeiYeData(String city);

        void onCityShopData(String city);
    }
}
