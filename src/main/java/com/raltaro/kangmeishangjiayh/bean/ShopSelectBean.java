/*
 * Shop entry for a filter menu; all three fields are settable, so a list can be built in place and
 * its selected flags toggled.
 */
package com.raltaro.kangmeishangjiayh.bean;

/**
 * 筛选菜单里的店铺
 */
public class ShopSelectBean {

    private String id;
    private String name;
    private boolean selectFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
