/*
 * Check-code id plus image URL; the id goes back together with the typed code.
 */
package com.raltaro.kangmeishangjiayh.bean;

/**
 * 校验码：id与验证码图片地址
 */
public class RenzhengSelectCheckBean {

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
