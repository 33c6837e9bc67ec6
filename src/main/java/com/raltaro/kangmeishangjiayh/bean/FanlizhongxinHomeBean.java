/*
 * Read-only holder for the rebate center figures, all kept as strings: invited user count,
 * yesterday's earnings and total earnings.
 */
package com.raltaro.kangmeishangjiayh.bean;

/**
 * 返利中心：邀请人数、昨日收益、累计收益
 */
public class FanlizhongxinHomeBean {

    private String userNumber;
    private String amountYesterday;
    private String amountAll;

    public String getUserNumber() {
        return userNumber;
    }

    public String getAmountYesterday() {
        return amountYesterday;
    }

    public String getAmountAll() {
        return amountAll;
    }
}
