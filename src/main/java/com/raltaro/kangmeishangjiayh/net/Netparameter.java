/*
 * Builds a fresh map on each call holding the platform parameter, so each request can add its own
 * keys without touching others.
 */
package com.raltaro.kangmeishangjiayh.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Netparameter {

    /**
     * 每个请求都带的公共参数
     */
    public static Map<String, Object> initParameter(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", "android");
        return map;
    }
}
