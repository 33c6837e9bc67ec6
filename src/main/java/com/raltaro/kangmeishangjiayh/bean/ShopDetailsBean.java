/*
 * Read-only row of a city shop list holding id, name, logo and address, all as strings with
 * getters only.
 */
package com.raltaro.kangmeishangjiayh.bean;

/**
 * 店铺（城市店铺列表的一项）
 */
public class ShopDetailsBean {

    private String id;
    private String name;
    private String logo;
    private String address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }
}
