/*
 * Read-only income or expense record held as strings; the signed amount text alone tells income
 * from expense.
 */
package com.raltaro.kangmeishangjiayh.bean;

/**
 * 收支记录
 */
public class PayShowLogBean {

    private String amount;//如"+12.50"、"-50.00"
    private String time;
    private String remark;

    public String getAmount() {
        return amount;
    }

    public String getTime() {
        return time;
    }

    public String getRemark() {
        return remark;
    }
}
