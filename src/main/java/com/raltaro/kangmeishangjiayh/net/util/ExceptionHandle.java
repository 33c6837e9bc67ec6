/*
 * Classifies request failures: an HttpException from a non-2xx reply gets code 1003, and anything
 * else, such as timeouts or parse errors, gets 1002.
 */
package com.raltaro.kangmeishangjiayh.net.util;

import retrofit2.HttpException;

public class ExceptionHandle {

    public static final int HTTP_ERROR = 1003;
    public static final int NETWORK_ERROR = 1002;

    public static ResponeThrowable handleException(Throwable e) {
        if (e instanceof HttpException) {
            return new ResponeThrowable(e, HTTP_ERROR, "网络错误");
        }
        return new ResponeThrowable(e, NETWORK_ERROR, "连接失败");
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        /**
         * Callers read this field for the user text. getMessage() still returns the cause's text
         * passed to super(throwable).
         */
        public String message;

        public ResponeThrowable(Throwable throwable, int code, String message) {
            super(throwable);
            this.code = code;
            this.message = message;
        }
    }
}
