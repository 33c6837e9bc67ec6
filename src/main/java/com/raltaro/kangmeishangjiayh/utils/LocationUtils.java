/*
 * Finds the device position and resolves it to a city name. startLocalService uses the last known
 * GPS or network fix if there is one, and otherwise asks for a single update. Either way,
 * onLocation geocodes it, stores the city and coordinates and only then calls back, all on the
 * main thread. init must run first, since both paths use the context and geocoder it sets.
 */
package com.raltaro.kangmeishangjiayh.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.raltaro.kangmeishangjiayh.base.BaseApplication;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位：系统LocationManager取位置，Geocoder取城市；成功后保存CITY和lnglat（"经度,纬度"）再回调
 */
public class LocationUtils {

    private static LocationUtils instance;
    private Context mContext;
    Geocoder mGeocoder;

    public static LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    /**
     * 同意协议后由BaseApplication调用
     */
    public void init(Context context) {
        // Keeps the application context so the singleton does not hold an activity.
        mContext = context.getApplicationContext();
        mGeocoder = new Geocoder(mContext, Locale.getDefault());
    }

    /**
     * 有最近位置直接用，否则请求一次定位；最近位置在下一帧的布局之后回调（和系统定位一样异步），
     * 这时调用方界面（如首页ViewPager里的子页面）已经创建好
     */
    public void startLocalService(final LocationSuccess locationSuccess) {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Needs location permission at runtime; without it, LocationManager throws
        // SecurityException.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            final Location lastLocation = location;
            // Choreographer.getInstance() needs a thread with a Looper, so this method must be
            // called from one, such as the main thread. The frame callback runs at the next frame
            // and then posts the work, so the callback never fires inside this call.
            Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
                @Override
                public void doFrame(long frameTimeNanos) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            onLocation(lastLocation, locationSuccess);
                        }
                    });
                }
            });
            return;
        }
        // Falls back to the network provider when GPS is off. The listener then gets one fix on
        // the main looper.
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        locationManager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                onLocation(location, locationSuccess);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }

    /**
     * 查不到城市不算定位成功，不回调
     */
    private void onLocation(Location location, LocationSuccess locationSuccess) {
        String city = null;
        try {
            List<Address> addresses = mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                // Uses the locality when it is not blank, and otherwise the admin area. When
                // geocoding fails or finds nothing, city stays null and nothing is stored or
                // reported.
                city = CheckUtils.checkStringNoNull(address.getLocality()) ? address.getLocality() : address.getAdminArea();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!CheckUtils.checkStringNoNull(city)) {
            return;
        }
        BaseApplication.mSharedPrefConfigUtil.putString("CITY", city);
        // Longitude is stored first, e.g. 116.4 and 39.9 give "116.4,39.9". The callback likewise
        // gets longitude before latitude.
        BaseApplication.mSharedPrefConfigUtil.putString("lnglat", location.getLongitude() + "," + location.getLatitude());
        BaseApplication.mSharedPrefConfigUtil.commit();
        locationSuccess.onLocationSuccess(city, location.getLongitude(), location.getLatitude());
    }

    public interface LocationSuccess {
        void onLocationSuccess(String endCityName, double jindu, double weidu);
    }
}
