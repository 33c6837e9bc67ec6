/*
 * Part of the plain AMap map stand-in (com.amap.api.maps; the real renderer needs native
 * libraries): a marker drawn by MapView as its icon centred on its position, scaled by its
 * last started ScaleAnimation; the title is drawn above it while its info window is shown.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;

public class Marker {

    private static final int DEFAULT_SIZE = 24;

    private final MarkerOptions options;
    private final View mapView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Animation animation;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private boolean infoWindowEnable = true;
    private boolean infoWindowShown;

    /** Made by AMap.addMarker (stand-in helper). */
    public Marker(MarkerOptions options, View mapView) {
        this.options = options;
        this.mapView = mapView;
    }

    public String getTitle() {
        return options.title;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        if (animation instanceof ScaleAnimation) {
            scaleX = ((ScaleAnimation) animation).getToX();
            scaleY = ((ScaleAnimation) animation).getToY();
            mapView.invalidate();
        }
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        if (!enable) {
            infoWindowShown = false;
        }
    }

    public void showInfoWindow() {
        infoWindowShown = infoWindowEnable && options.title != null;
        mapView.invalidate();
    }

    /** Screen rectangle of the icon when the position projects to anchor (stand-in helper). */
    public RectF getBounds(Point anchor) {
        Bitmap bitmap = options.icon == null ? null : options.icon.bitmap(mapView.getResources());
        float w = (bitmap == null ? DEFAULT_SIZE : bitmap.getWidth()) * scaleX;
        float h = (bitmap == null ? DEFAULT_SIZE : bitmap.getHeight()) * scaleY;
        return new RectF(anchor.x - w / 2, anchor.y - h / 2, anchor.x + w / 2, anchor.y + h / 2);
    }

    /** Draws the icon (a plain red dot without one) at anchor (stand-in helper). */
    public void draw(Canvas canvas, Point anchor) {
        RectF bounds = getBounds(anchor);
        Bitmap bitmap = options.icon == null ? null : options.icon.bitmap(mapView.getResources());
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, bounds, paint);
        } else {
            paint.setColor(Color.RED);
            canvas.drawOval(bounds, paint);
        }
        if (infoWindowShown) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(bounds.height() / 3);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(options.title, bounds.centerX(), bounds.top - 4, paint);
        }
    }
}
