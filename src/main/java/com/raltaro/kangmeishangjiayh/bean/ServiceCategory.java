/*
 * Service category with a display name, a separate value string and a selected flag, which is the
 * only field a setter changes.
 */
package com.raltaro.kangmeishangjiayh.bean;

/**
 * 服务分类：名称、取值、是否选中
 */
public class ServiceCategory {

    private String name;
    private String value;
    private boolean selectFlag;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
