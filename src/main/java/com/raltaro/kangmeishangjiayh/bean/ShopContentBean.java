/*
 * Shop detail payload: basic shop fields, opening start and end times as strings, and two nested
 * lists. Technicians reuse HomeBean.MechanicListBean and service items reuse ProjectBean, the same
 * item types that the home, technician and order screens read.
 */
package com.raltaro.kangmeishangjiayh.bean;

import java.util.List;

/**
 * 店铺详情：店铺信息、技师、项目
 */
public class ShopContentBean {

    private String name;
    private String logo;
    private String licence;//营业执照图片
    private String startTime;
    private String endTime;
    private String companyName;
    private List<HomeBean.MechanicListBean> mechanicList;
    private List<ProjectBean> massageItemList;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getLicence() {
        return licence;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public List<HomeBean.MechanicListBean> getMechanicList() {
        return mechanicList;
    }

    public List<ProjectBean> getMassageItemList() {
        return massageItemList;
    }
}
