/*
 * Service-category MVP pair: load categories by type, the city's shops for filtering, and a
 * project list filtered by city, category and shop id, paged by size and skip and ordered by an
 * int sort code. onFail carries an int flag instead of separate failure callbacks.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.contract;

import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.bean.ServiceCategory;
import com.raltaro.kangmeishangjiayh.bean.ShopDetailsBean;

import java.util.List;

/**
 * 服务分类
 */
public interface ServiceCategoryContract {

    interface ServiceCategoryView {
        void onCategorySuccess(List<ServiceCategory> serviceCategories);

        void onGetShopSuccess(List<ShopDetailsBean> shopDetailsBeans);

        void onProjectSuccess(List<ProjectBean> projectBeans);

        void onFail(int flag);
    }

    interface ServiceCategoryPresenter {
        void onCategoryData(String type);

        void onGetShopData(String city);

        void onGetListData(String city, String category, String shopId, int size, int skip, int sort);
    }
}
