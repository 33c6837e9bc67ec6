/*
 * Drives the home screen: a banner, three city-based tab pages in a pager, a pull-to-refresh, a
 * row of service shortcuts and a location flow. On start it loads home data for the saved city
 * through the presenter, then checks location permission and the device location setting before
 * starting a location lookup. Each city that is found or chosen is pushed down to the three child
 * pages, while the presenter's home data fills the banner and the static homeBeanData. The
 * city-picker click reads homeBeanData later. Dialogs explain a denied permission or disabled
 * location and lead to the system settings screens.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.main_fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allure.lbanners.LMBanners;
import com.flyco.tablayout.SlidingTabLayout;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.BannerImgAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.base.BaseFragment;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.bean.ShopDetailsBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.HomeContract;
import com.raltaro.kangmeishangjiayh.businessmodel.home.CitySelectListActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.HomeMeiYeFragment;
import com.raltaro.kangmeishangjiayh.businessmodel.home.HomeRecommedFragment;
import com.raltaro.kangmeishangjiayh.businessmodel.home.HomeShopFragment;
import com.raltaro.kangmeishangjiayh.businessmodel.home.ServiceCategoryActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.HomePresenter;
import com.raltaro.kangmeishangjiayh.popupwindow.LocationDialog;
import com.raltaro.kangmeishangjiayh.utils.CheckUtils;
import com.raltaro.kangmeishangjiayh.utils.CommonUtils;
import com.raltaro.kangmeishangjiayh.utils.LocationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 首页fragment
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.homeView {

    /**
     * These views are used from initViews onward without null checks (apart from refresh and
     * banners in some places), so they must be set by the time initViews runs.
     */
    TextView locationTv;
    LMBanners banners;
    SlidingTabLayout tablayout;
    ViewPager viewPager;
    SmartRefreshLayout refresh;


    /**
     * The three child pages are held as fields so that refresh, location results and city switches
     * can all push a new city to each of them.
     */
    private HomeRecommedFragment homeRecommedFragment;
    private HomeMeiYeFragment homeMeiYeFragment;
    private HomeShopFragment homeShopFragment;
    /**
     * Index order must match mTitles, because MyPagerAdapter reads the page from this list and the
     * title from mTitles at the same position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Static, so it is shared across instances and outlives this fragment. It stays null until the
     * first successful home-data load, and until then tapping the city label does nothing.
     */
    public static HomeBean homeBeanData;
    private String[] mTitles = new String[3];

    @Override
    protected HomePresenter onCreatePresenter() {
        return new HomePresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home;
    }

    /**
     * Order matters: the child pages are created before any location callback can reach them, and
     * home data is requested for the saved city before the permission flow starts.
     */
    @Override
    protected void initViews() {
        ViewGroup.LayoutParams lp = banners.getLayoutParams();
        // The banner height is a third of the screen width after 30 px are taken off, in integer
        // pixels; on a 1080 px wide screen, (1080 - 30) / 3 = 350 px.
        lp.height = (CommonUtils.getScreenWidth(BaseApplication.getInstance()) - 30) / 3;
        banners.setLayoutParams(lp);
        initFragment();
        initViewPageData();
        requestLocationPermission();
        // Only pull-down refresh is enabled here; load-more is turned off.
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh picks the city in this order: a manually chosen SELECT_CITY, then the
                // saved CITY, then a new location lookup. For example, if SELECT_CITY is empty and
                // CITY holds a name, that name is shown and sent to all three pages.
                String selectCity = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");
                String city = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "");
                if (CheckUtils.checkStringNoNull(selectCity)) {
                    locationTv.setText(selectCity);
                    if (homeRecommedFragment != null) {
                        homeRecommedFragment.onUpdateOtherData(refresh, selectCity);
                    }
                    if (homeMeiYeFragment != null) {
                        homeMeiYeFragment.onUpdateOtherData(refresh, selectCity);
                    }
                    if (homeShopFragment != null) {
                        homeShopFragment.onUpdateOtherData(refresh, selectCity);
                    }
                } else if (CheckUtils.checkStringNoNull(city)) {
                    locationTv.setText(city);
                    if (homeRecommedFragment != null) {
                        homeRecommedFragment.onUpdateOtherData(refresh, city);
                    }
                    if (homeMeiYeFragment != null) {
                        homeMeiYeFragment.onUpdateOtherData(refresh, city);
                    }
                    if (homeShopFragment != null) {
                        homeShopFragment.onUpdateOtherData(refresh, city);
                    }
                } else {
                    // With no saved city of either kind, the refresh falls back to asking for
                    // permission and locating again.
                    onRefreshData();
                }
            }
        });
    }

    /**
     * Unlike startRequestLocation, a successful lookup here only updates the label and the child
     * pages and does not reload home data through the presenter. On the GPS-off and denied paths,
     * the refresh spinner is stopped before the dialog appears.
     */
    private void onRefreshData() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    boolean isGpsOpen = isLocationEnabled(mContext);
                    if (isGpsOpen) {
                        LocationUtils.getInstance().startLocalService(new LocationUtils.LocationSuccess() {
                            @Override
                            public void onLocationSuccess(String endCityName, double jindu, double weidu) {
                                locationTv.setText(endCityName);
                                if (homeRecommedFragment != null) {
                                    homeRecommedFragment.onUpdateOtherData(refresh, endCityName);
                                }
                                if (homeMeiYeFragment != null) {
                                    homeMeiYeFragment.onUpdateOtherData(refresh, endCityName);
                                }
                                if (homeShopFragment != null) {
                                    homeShopFragment.onUpdateOtherData(refresh, endCityName);
                                }
                            }
                        });
                    } else {
                        if (refresh != null) {
                            refresh.finishRefresh();
                        }
                        showSettingGpsDialog(mContext);
                    }
                } else {
                    if (refresh != null) {
                        refresh.finishRefresh();
                    }
                    // When the user agrees in this dialog, requestPermissions asks for the
                    // permissions again and handles a second denial differently.
                    LocationDialog locationDialog = LocationDialog.newInstance(mContext, "为了更好的为您推荐当前所在城市的服务，请您授权定位权限", "同意");
                    locationDialog.setCancelable(false);
                    locationDialog.onStartDiglog();
                    locationDialog.setOnClick(new LocationDialog.OnClickListener() {
                        @Override
                        public void onClickListener(boolean isSeccess) {
                            if (isSeccess) {
                                requestPermissions();
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * The pages are nested inside this fragment, so the child fragment manager is used. An
     * offscreen limit of 3 keeps all three pages alive once they are created.
     */
    private void initFragment() {
        mTitles[0] = "精品推荐";
        mTitles[1] = "按摩美业";
        mTitles[2] = "优质店铺";
        homeRecommedFragment = HomeRecommedFragment.getInstance("");
        homeMeiYeFragment = HomeMeiYeFragment.getInstance("");
        homeShopFragment = HomeShopFragment.getInstance("");
        mFragments.add(homeRecommedFragment);
        mFragments.add(homeMeiYeFragment);
        mFragments.add(homeShopFragment);
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        viewPager.setOffscreenPageLimit(mTitles.length);
        tablayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    private void initViewPageData() {
        // Falls back to "未知" when no city has been saved, and that value is both shown and sent to
        // the presenter.
        String city = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "未知");
        locationTv.setText(city);
        mPresenter.onGetHomeData(city);
    }

    /**
     * Cleared after the user clicks the first explanatory dialog. The denial branch of
     * requestPermissions shows the settings dialog only once this is false.
     */
    private boolean isFirstPermission = true;

    /**
     * Only the coarse permission is checked here, and nothing is requested yet. When it is
     * missing, an explanatory dialog comes first and the real request starts only from its confirm
     * button.
     */
    private void requestLocationPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        boolean isGranted = rxPermission.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (isGranted) {
            boolean isGpsOpen = isLocationEnabled(mContext);
            if (isGpsOpen) {
                startRequestLocation();
            } else {
                showSettingGpsDialog(mContext);
            }
        } else {
            LocationDialog locationDialog = new LocationDialog(mContext);
            locationDialog.setCancelable(false);
            locationDialog.onStartDiglog();
            locationDialog.setOnClick(new LocationDialog.OnClickListener() {
                @Override
                public void onClickListener(boolean isSeccess) {
                    if (isSeccess) {
                        requestPermissions();
                    }
                    // This runs after requestPermissions has only subscribed, so the flag is
                    // already false by the time any permission result arrives.
                    isFirstPermission = false;
                }
            });
        }
    }

    /**
     * On a successful lookup, home data is reloaded from the saved CITY through initViewPageData,
     * and the located city name is then pushed to every child page.
     */
    private void startRequestLocation() {
        LocationUtils.getInstance().startLocalService(new LocationUtils.LocationSuccess() {
            @Override
            public void onLocationSuccess(String endCityName, double jindu, double weidu) {
                initViewPageData();
                if (homeRecommedFragment != null) {
                    homeRecommedFragment.onUpdateOtherData(refresh, endCityName);
                }
                if (homeMeiYeFragment != null) {
                    homeMeiYeFragment.onUpdateOtherData(refresh, endCityName);
                }
                if (homeShopFragment != null) {
                    homeShopFragment.onUpdateOtherData(refresh, endCityName);
                }
            }
        });
    }

    /**
     * Asks for both location permissions at once, and the consumer receives true only when both
     * are granted. The granted path matches requestLocationPermission's. On denial the refresh is
     * stopped if it reports loading, and the user may be sent to this app's settings page.
     */
    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    boolean isGpsOpen = isLocationEnabled(mContext);
                    if (isGpsOpen) {
                        startRequestLocation();
                    } else {
                        showSettingGpsDialog(mContext);
                    }
                } else {
                    //如果没有请求到权限
                    if (refresh != null && refresh.isLoading()) {
                        refresh.finishRefresh();
                    }
                    if (!isFirstPermission) {
                        LocationDialog locationDialog = LocationDialog.newInstance(mContext, "当前定位/位置信息权限已被禁止使用，无法定位到当前城市", "去开启");
                        locationDialog.setCancelable(false);
                        locationDialog.onStartDiglog();
                        locationDialog.setOnClick(new LocationDialog.OnClickListener() {
                            @Override
                            public void onClickListener(boolean isSeccess) {
                                if (isSeccess) {
                                    toSelfSetting(mContext);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner timer is stopped while the fragment is paused and restarted in onResume, so
        // images do not rotate while the fragment is not in the foreground.
        if (banners != null) {
            banners.stopImageTimerTask();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banners != null) {
            banners.startImageTimerTask();
        }
    }

    /**
     * Entry point for a city chosen elsewhere. It updates the label and calls setSwitchCity on
     * each child page, but does not reload home data. locationTv must already be bound when this
     * is called.
     */
    public void setSelectCity(String city) {
        locationTv.setText(city);
        if (homeRecommedFragment != null) {
            homeRecommedFragment.setSwitchCity(city, refresh);
        }
        if (homeMeiYeFragment != null) {
            homeMeiYeFragment.setSwitchCity(city, refresh);
        }
        if (homeShopFragment != null) {
            homeShopFragment.setSwitchCity(city, refresh);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banners != null) {
            // Here the timer is cleared rather than stopped, which ends banner rotation for good
            // once the fragment is destroyed.
            banners.clearImageTimerTask();
        }
    }

    /**
     * These contract callbacks are empty, so this fragment does nothing with these results.
     */
    @Override
    public void onRecommedSuccess(List<ProjectBean> data) {

    }

    @Override
    public void onAnMoMeiYeSuccess(List<HomeBean.MechanicListBean> data) {

    }

    @Override
    public void onGetShopSuccess(List<ShopDetailsBean> data) {

    }

    @Override
    public void onPromotedSuccess(List<HomeBean.MechanicListBean> list) {

    }

    /**
     * Handles clicks by view id. The city label opens the city picker, and each shortcut opens
     * ServiceCategoryActivity with a fixed category key and title.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_tv:
                if (homeBeanData != null) {
                    Intent intent = new Intent(mContext, CitySelectListActivity.class);
                    Bundle bundle = new Bundle();
                    // The picker receives the opening-city and hot-city lists from the last loaded
                    // home data under the keys "cityList" and "hotCityList".
                    bundle.putStringArrayList("cityList", homeBeanData.getOpeningCityList());
                    bundle.putStringArrayList("hotCityList", homeBeanData.getHotCityList());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.amtn_lv:
                toServiceCategory("massage_item_category", "上门按摩");
                break;
            case R.id.mrwx_lv:
                toServiceCategory("cleaning _item_category", "上门保洁");
                break;
            case R.id.jtxh_lv:
                toServiceCategory("laundry_item_category", "家庭洗护");
                break;
            case R.id.smwx_lv:
                toServiceCategory("repair_item_category", "上门维修");
                break;
            case R.id.smhs_lv:
                toServiceCategory("recycle _item_category", "上门回收");
                break;
            case R.id.bjlh_lv:
                toServiceCategory("move _item_category", "搬家拉货");
                break;
            case R.id.mjmj_lv:
                toServiceCategory("beauty_item_category", "上门丽人");
                break;
            case R.id.crzy_lv:
                toServiceCategory("baby_sitter_item_category", "保姆月嫂");
                break;
            case R.id.fwxm_lv:
                toServiceCategory("install_item_category", "上门安装");
                break;
            case R.id.xhlz_lv:
                toServiceCategory("Fresh_flower_item_category", "鲜花绿植");
                break;
            default:

                break;
        }
    }

    /**
     * ServiceCategoryActivity reads the two extras "serviceType" and "serviceTitle"; the key
     * string is passed exactly as given by the caller.
     */
    private void toServiceCategory(String serviceType, String serviceTitle) {
        Intent intent = new Intent(mContext, ServiceCategoryActivity.class);
        intent.putExtra("serviceType", serviceType);
        intent.putExtra("serviceTitle", serviceTitle);
        startActivity(intent);
    }


    @Override
    public void onCategorySuccess(String res) {

    }

    @Override
    public void onSuccess(HomeBean data) {
        if (data != null) {
            homeBeanData = data;
            //轮播图的设置
            BannerImgAdapter bannerImgAdapter = new BannerImgAdapter(mContext);
            banners.setAdapter(bannerImgAdapter, data.getBannerList());
            bannerImgAdapter.setBannerInterface(new BannerImgAdapter.BannerInterface() {
                @Override
                public void onItem(int i) {

                }
            });
            if (refresh != null) {
                refresh.finishRefresh();
            }
        }
    }

    @Override
    public void onFail() {
        if (refresh != null) {
            refresh.finishRefresh();
        }
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Reads the outer mFragments and mTitles: the count comes from the list and titles come from
     * the array by position, so both must hold the same number of entries (3).
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Opens this app's details page in system settings, where the user can turn location
     * permission back on. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     */
    private void toSelfSetting(Context context) {
        Intent mIntent = new Intent();
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // SDK_INT is an integer, so these two branches cover every value: API 9 and later use the
        // details-settings action with a package: URI, and older versions name the settings
        // component directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            mIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            mIntent.setAction(Intent.ACTION_VIEW);
            mIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            mIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(mIntent);
    }

    /**
     * 检测GPS是否打开
     */
    private boolean isLocationEnabled(Context context) {
        // LOCATION_MODE is 0 when device location is off, so any other mode counts as enabled. A
        // missing setting also counts as disabled.
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    private void showSettingGpsDialog(final Context context) {
        // Confirming opens the system location-source settings through the fragment's own
        // startActivity rather than the context that was passed in. The dialog cannot be dismissed
        // by cancel.
        LocationDialog locationDialog = LocationDialog.newInstance(context, "您的GPS定位服务未开启，请进入设置中开启", "去开启");
        locationDialog.setCancelable(false);
        locationDialog.onStartDiglog();
        locationDialog.setOnClick(new LocationDialog.OnClickListener() {
            @Override
            public void onClickListener(boolean isSeccess) {
                if (isSeccess) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            }
        });
    }


}
