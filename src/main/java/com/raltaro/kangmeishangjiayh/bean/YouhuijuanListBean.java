/*
 * Coupon row whose amount, condition and validity are preformatted text; got marks a coupon
 * already claimed, which callers can check before offering a claim by id.
 */
package com.raltaro.kangmeishangjiayh.bean;

/**
 * 优惠券
 */
public class YouhuijuanListBean {

    private String id;
    private String name;
    private String amount;//面额（元）
    private String condition;//使用条件，如"满100元可用"
    private String validity;//有效期，如"2025-01-01至2025-12-31"
    private boolean got;//是否已领取

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getCondition() {
        return condition;
    }

    public String getValidity() {
        return validity;
    }

    public boolean isGot() {
        return got;
    }
}
