/*
 * Read-only holder for a followed store's id, name and logo path, with no setters.
 */
package com.raltaro.kangmeishangjiayh.bean;

/**
 * 关注的店铺
 */
public class FollowStoreBean {

    private String id;
    private String name;
    private String logo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
