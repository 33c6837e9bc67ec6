/*
 * Part of the plain AMap map stand-in (com.amap.api.maps; the real renderer needs native
 * libraries): Web-Mercator projection of the camera (256 px per world tile at zoom 0), with the
 * camera centre in the middle of the map view.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {

    private static final double MAX_LAT = 85.05112878;

    private final double worldSize;
    private final double centreX;
    private final double centreY;
    private final int width;
    private final int height;

    Projection(LatLng centre, float zoom, int width, int height) {
        this.worldSize = 256 * Math.pow(2, zoom);
        this.centreX = worldX(centre.longitude);
        this.centreY = worldY(centre.latitude);
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(worldX(latLng.longitude) - centreX + width / 2.0),
                (int) Math.round(worldY(latLng.latitude) - centreY + height / 2.0));
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize;
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
