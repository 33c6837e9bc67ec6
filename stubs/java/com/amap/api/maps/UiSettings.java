/*
 * Part of the plain AMap map stand-in (com.amap.api.maps; the real renderer needs native
 * libraries): the map's control settings, kept (this stand-in draws no controls).
 */
package com.amap.api.maps;

public class UiSettings {

    boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
