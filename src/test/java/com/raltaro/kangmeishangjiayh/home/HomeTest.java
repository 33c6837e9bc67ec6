package com.raltaro.kangmeishangjiayh.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raltaro.kangmeishangjiayh.AppTestBase;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.CitySelectListActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.TechnicianDetails3Activity;
import com.raltaro.kangmeishangjiayh.businessmodel.main_fragment.HomeFragment;
import com.raltaro.kangmeishangjiayh.utils.LocationUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/** Jobs 3 and 4: the home tab, its three pages for a city, the location flow and the city picker. */
public class HomeTest extends AppTestBase {

    static final List<String> BJ_SHOPS = Arrays.asList("康美养生馆(望京店)", "康美到家(国贸店)", "花漾生活馆(中关村店)");
    static final List<String> SH_PROJECTS = Arrays.asList("中式全身推拿", "足底反射疗法");
    static final List<String> SH_TECHNICIANS = Arrays.asList("胡晓燕", "郭美玲");
    static final List<String> SH_SHOPS = Collections.singletonList("康美养生馆(静安店)");

    private final Application app = RuntimeEnvironment.getApplication();
    private LocationManager locationManager;

    @Before
    public void setUp() {
        consent();
        HomeFragment.homeBeanData = null;
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void locatedCityFillsTheLabelAndTheThreePages() throws Exception {
        grantLocation(true);
        final View home = homeView(launch(MainActivity.class, null));
        // no city yet: 未知 shown, the pages ask for 北京市
        waitUntil(pagesShow(home, 14, BJ_SHOPS));
        assertEquals("未知", label(home));

        answerLocation("上海市", 121.45, 31.23);
        waitUntil(pagesShow(home, SH_PROJECTS, SH_TECHNICIANS, SH_SHOPS));
        assertEquals("上海市", label(home));
        assertEquals("上海市", BaseApplication.mSharedPrefConfigUtil.getString("CITY", ""));
        assertEquals("121.45,31.23", BaseApplication.mSharedPrefConfigUtil.getString("lnglat", ""));

        RecyclerView technicians = page(home, 1);
        layOut(technicians).getChildAt(1).performClick();
        Intent next = nextStarted((MainActivity) home.getContext());
        assertEquals(TechnicianDetails3Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("16", next.getStringExtra("id"));
    }

    @Test
    public void cityPickerShowsTheCityAndReloadsThePages() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        final View home = homeView(main);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return HomeFragment.homeBeanData != null;
            }
        });
        home.findViewById(R.id.location_tv).performClick();
        CitySelectListActivity picker = launch(CitySelectListActivity.class, nextStarted(main));
        assertEquals("选择城市", ((TextView) picker.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(Arrays.asList("北京市", "上海市", "广州市", "深圳市"), names(picker.findViewById(R.id.hot_city_rv)));
        assertEquals(6, names(picker.findViewById(R.id.city_rv)).size());

        layOut((RecyclerView) picker.findViewById(R.id.hot_city_rv)).getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("上海市", BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", ""));
        assertEquals("上海市", label(home));
        waitUntil(pagesShow(home, SH_PROJECTS, SH_TECHNICIANS, SH_SHOPS));
    }

    @Test
    public void refreshTakesSelectCityThenCityThenANewLocation() throws Exception {
        BaseApplication.mSharedPrefConfigUtil.putString("SELECT_CITY", "上海市");
        BaseApplication.mSharedPrefConfigUtil.putString("CITY", "北京市");
        BaseApplication.mSharedPrefConfigUtil.commit();
        final View home = homeView(launch(MainActivity.class, null));
        waitUntil(pagesShow(home, 14, BJ_SHOPS));

        pull(home);
        waitUntil(pagesShow(home, SH_PROJECTS, SH_TECHNICIANS, SH_SHOPS));
        assertEquals("上海市", label(home));

        BaseApplication.mSharedPrefConfigUtil.putString("SELECT_CITY", "");
        BaseApplication.mSharedPrefConfigUtil.commit();
        pull(home);
        waitUntil(pagesShow(home, 14, BJ_SHOPS));
        assertEquals("北京市", label(home));

        BaseApplication.mSharedPrefConfigUtil.putString("CITY", "");
        BaseApplication.mSharedPrefConfigUtil.commit();
        grantLocation(true);
        pull(home);
        answerLocation("上海市", 121.45, 31.23);
        waitUntil(pagesShow(home, SH_PROJECTS, SH_TECHNICIANS, SH_SHOPS));
        assertEquals("上海市", label(home));
    }

    @Test
    public void locationDialogsLeadToTheSettings() throws Exception {
        // location off: the GPS dialog opens the location settings
        grantLocation(false);
        MainActivity main = launch(MainActivity.class, null);
        clickDialog("您的GPS定位服务未开启，请进入设置中开启");
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(main).getAction());
        main.finish();

        // not granted: the explanation first, then the system asks; refused → the settings dialog
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        main = launch(MainActivity.class, null);
        clickDialog("为了向您推荐所在城市的服务和附近的技师，需要获取您的位置信息，请您授权定位权限");
        android.support.v4.app.Fragment asker = homeFragment(main).getChildFragmentManager().findFragmentByTag("RxPermissionsFragment");
        asker.onRequestPermissionsResult(42, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{-1, -1});
        clickDialog("当前定位/位置信息权限已被禁止使用，无法定位到当前城市");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(main).getAction());
    }

    private void grantLocation(boolean locationOn) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
                locationOn ? Settings.Secure.LOCATION_MODE_HIGH_ACCURACY : Settings.Secure.LOCATION_MODE_OFF);
    }

    /** The device finds the position and the geocoder names its city. */
    private void answerLocation(String city, double lng, double lat) throws Exception {
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        Field geocoder = LocationUtils.class.getDeclaredField("mGeocoder");
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(LocationUtils.getInstance())).setFromLocation(Collections.singletonList(address));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(lng);
        location.setLatitude(lat);
        shadowOf(locationManager).simulateLocation(location);
    }

    private static void clickDialog(String message) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.message_tv)).getText().toString());
        dialog.findViewById(R.id.sure_tv).performClick();
    }

    private static void pull(View home) {
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) home.findViewById(R.id.refresh)).autoRefresh();
    }

    static HomeFragment homeFragment(MainActivity main) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.id_content);
    }

    static View homeView(MainActivity main) {
        return homeFragment(main).getView();
    }

    static String label(View home) {
        return ((TextView) home.findViewById(R.id.location_tv)).getText().toString();
    }

    /** The list of page i of the home pager (0 recommended, 1 massage & beauty, 2 shops). */
    static RecyclerView page(View home, int i) {
        ViewPager pager = home.findViewById(R.id.viewPager);
        return (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    static Callable<Boolean> pagesShow(final View home, final int technicians, final List<String> shops) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return names(page(home, 0)).size() == 20 && names(page(home, 1)).size() == technicians
                        && names(page(home, 2)).equals(shops);
            }
        };
    }

    static Callable<Boolean> pagesShow(final View home, final List<String> projects, final List<String> technicians,
                                       final List<String> shops) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return names(page(home, 0)).equals(projects) && names(page(home, 1)).equals(technicians)
                        && names(page(home, 2)).equals(shops);
            }
        };
    }

    static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The name_tv texts of the rows, in order. */
    static List<String> names(View list) {
        RecyclerView rv = layOut((RecyclerView) list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.name_tv)).getText().toString());
        }
        return names;
    }
}
