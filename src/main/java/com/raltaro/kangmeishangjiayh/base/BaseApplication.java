/*
 * Keeps a static handle to the application and a shared preferences helper created on startup.
 * Location is started only when the agreement flag is stored as true.
 */
package com.raltaro.kangmeishangjiayh.base;

import android.app.Application;

import com.raltaro.kangmeishangjiayh.utils.LocationUtils;
import com.raltaro.kangmeishangjiayh.utils.SharedPrefConfigUtil;

public class BaseApplication extends Application {

    private static BaseApplication instance;
    public static SharedPrefConfigUtil mSharedPrefConfigUtil;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mSharedPrefConfigUtil = new SharedPrefConfigUtil(this);
        // 同意协议之后才初始化第三方
        if (mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false)) {
            initThirdConfig();
        }
    }

    /**
     * 第三方初始化：定位
     */
    public void initThirdConfig() {
        // Called from onCreate only when XIEYIFLAG is true; because it is public, other code can
        // start location later.
        LocationUtils.getInstance().init(this);
    }
}
