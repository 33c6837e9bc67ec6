/*
 * Blank check: null, "" and "   " give false, while " a " gives true.
 */
package com.raltaro.kangmeishangjiayh.utils;

/**
 * 字符串检查
 */
public class CheckUtils {

    /**
     * 不为null且去掉首尾空格后不为空
     */
    public static boolean checkStringNoNull(String str) {
        return str != null && str.trim().length() > 0;
    }
}
