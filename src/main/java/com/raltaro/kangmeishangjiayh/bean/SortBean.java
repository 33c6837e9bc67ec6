/*
 * Sort option built from a name and an initial selected state; the name is fixed after
 * construction and only the selected flag can change.
 */
package com.raltaro.kangmeishangjiayh.bean;

/**
 * 排序选项
 */
public class SortBean {

    private String name;
    private boolean selectFlag;

    public SortBean(String name, boolean selectFlag) {
        this.name = name;
        this.selectFlag = selectFlag;
    }

    public String getName() {
        return name;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
