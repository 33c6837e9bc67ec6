/*
 * Part of the plain AMap map stand-in (com.amap.api.maps; the real renderer needs native
 * libraries): a marker animation. Marker.startAnimation applies its end state at once, as with a
 * duration of 0 and the end state kept.
 */
package com.amap.api.maps.model.animation;

public abstract class Animation {

    long duration;
    int fillMode;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }
}
