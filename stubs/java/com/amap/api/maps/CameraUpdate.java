/*
 * Part of the plain AMap map stand-in (com.amap.api.maps; the real renderer needs native
 * libraries): a camera change, a new centre and/or a new zoom (null / NaN = unchanged).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
