/*
 * Part of the plain AMap map stand-in (com.amap.api.maps; the real renderer needs native
 * libraries): scales a marker's icon from (fromX, fromY) to (toX, toY).
 */
package com.amap.api.maps.model.animation;

public class ScaleAnimation extends Animation {

    private final float toX;
    private final float toY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.toX = toX;
        this.toY = toY;
    }

    /** End scales, read by Marker.startAnimation (stand-in helpers). */
    public float getToX() {
        return toX;
    }

    public float getToY() {
        return toY;
    }
}
