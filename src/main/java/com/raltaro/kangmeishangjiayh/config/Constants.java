/*
 * Holds app-wide constants, currently just the page size.
 */
package com.raltaro.kangmeishangjiayh.config;

public class Constants {
    /**
     * 分页大小
     */
    public static final int SIZE = 10;
}
