/*
 * Envelope that Gson fills for every request. Because data is typed Object, Gson gives maps,
 * lists, strings or doubles, which callers must convert.
 */
package com.raltaro.kangmeishangjiayh.net.util;

/**
 * 接口统一返回：{code, message, data}
 */
public class BaseResponse {
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
