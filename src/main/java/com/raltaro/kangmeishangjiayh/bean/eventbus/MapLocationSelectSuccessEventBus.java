/*
 * Event object carrying a chosen point's latitude and longitude as read-only doubles.
 */
package com.raltaro.kangmeishangjiayh.bean.eventbus;

/**
 * 地图选点成功：纬度、经度
 */
public class MapLocationSelectSuccessEventBus {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
