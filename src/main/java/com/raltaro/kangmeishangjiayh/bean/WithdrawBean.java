/*
 * Single numeric balance, read-only and stored as a double rather than as text.
 */
package com.raltaro.kangmeishangjiayh.bean;

/**
 * 可提现余额
 */
public class WithdrawBean {

    private double valid;

    public double getValid() {
        return valid;
    }
}
