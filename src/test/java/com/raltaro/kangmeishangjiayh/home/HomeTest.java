/*
 * Tests MainActivity's home tab: the city label, the banner count and the row counts of the three
 * pager pages. These follow the located city, a stored city, a picked city and a pull to refresh;
 * the GPS and permission dialogs are checked as well. Location is faked through Robolectric's
 * shadow LocationManager and through the Geocoder inside LocationUtils, which is reached by
 * reflection and made to return one Address. shows builds a condition over label, banners and rows
 * that waitUntil checks; BEIJING and SHANGHAI hold the expected rows. setUp records consent and
 * clears the static HomeFragment.homeBeanData.
 */
package com.raltaro.kangmeishangjiayh.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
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
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.raltaro.kangmeishangjiayh.AppTestBase;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.CitySelectListActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.TechnicianDetails3Activity;
import com.raltaro.kangmeishangjiayh.businessmodel.main_fragment.HomeFragment;
import com.raltaro.kangmeishangjiayh.utils.LocationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

/** The home tab, its three pages for a city, the location flow and the city picker. */
public class HomeTest extends AppTestBase {

    /** Rows of the three pages (projects, technicians, shops) for each city. */
    static final List<Integer> BEIJING = Arrays.asList(20, 14, 3);
    /**
     * The counts are in page() order: projects, technicians, shops.
     */
    static final List<Integer> SHANGHAI = Arrays.asList(2, 2, 1);

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        consent();
        // Home data is cached in a static field, so without this reset a previous test's data
        // could satisfy the waits at once.
        HomeFragment.homeBeanData = null;
    }

    @Test
    public void locatedCityFillsTheLabelAndTheThreePages() throws Exception {
        grantLocation(true);
        MainActivity main = launch(MainActivity.class, null);
        View home = homeView(main);
        // no city yet: 未知 shown, home data and pages for 北京市 (3 banners there, 1 elsewhere)
        waitUntil(shows(home, "未知", 3, BEIJING));

        // The fix is stored as "lng,lat", longitude first, so 121.45 and 31.23 become
        // "121.45,31.23", and the geocoded city is saved under CITY.
        answerLocation("上海市", 121.45, 31.23);
        waitUntil(shows(home, "上海市", 1, SHANGHAI));
        assertEquals("上海市", BaseApplication.mSharedPrefConfigUtil.getString("CITY", ""));
        assertEquals("121.45,31.23", BaseApplication.mSharedPrefConfigUtil.getString("lnglat", ""));

        // Row 1 of the technician page is the technician whose id is "16".
        layOut(page(home, 1)).getChildAt(1).performClick();
        Intent next = nextStarted(main);
        assertEquals(TechnicianDetails3Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("16", next.getStringExtra("id"));
    }

    /** A later start on a phone: granted, location on, a last known fix; then the map around it. */
    @Test
    public void startWithAKnownLocationShowsThatCityThenTheMapAroundIt() throws Exception {
        grantLocation(true);
        // The last known fix is set before launch, so the located city appears without
        // simulateLocation.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(121.45, 31.23));
        geocodeTo("上海市");
        MainActivity main = launch(MainActivity.class, null);
        waitUntil(shows(homeView(main), "上海市", 1, SHANGHAI));
        assertEquals("121.45,31.23", BaseApplication.mSharedPrefConfigUtil.getString("lnglat", ""));

        click(main.findViewById(R.id.tab02_lv));
        AMap map = ((MapView) main.findViewById(R.id.mapView)).getMap();
        // The zoom is reapplied on every check, and the marker titles are sorted so that their
        // order on the map does not matter.
        waitUntil(() -> {
            map.animateCamera(CameraUpdateFactory.zoomTo(8));
            List<String> titles = new ArrayList<>();
            for (Marker marker : map.getMapScreenMarkers()) {
                titles.add(marker.getTitle());
            }
            Collections.sort(titles);
            return titles.equals(Arrays.asList("15", "16"));
        });
    }

    @Test
    public void cityPickerShowsTheCityAndReloadsThePages() throws Exception {
        // No location permission is granted here, so the label stays 未知 with the 北京市 pages.
        MainActivity main = launch(MainActivity.class, null);
        View home = homeView(main);
        waitUntil(shows(home, "未知", 3, BEIJING));
        home.findViewById(R.id.location_tv).performClick();
        CitySelectListActivity picker = launch(CitySelectListActivity.class, nextStarted(main));
        assertEquals("选择城市", text(picker, R.id.title_tv));
        assertEquals(Arrays.asList("北京市", "上海市", "广州市", "深圳市"), names(picker.findViewById(R.id.hot_city_rv)));
        assertEquals(6, names(picker.findViewById(R.id.city_rv)).size());

        // Index 1 of the hot cities is 上海市; picking it stores SELECT_CITY and finishes the picker.
        layOut((RecyclerView) picker.findViewById(R.id.hot_city_rv)).getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("上海市", BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", ""));
        // The banner count stays at 3 while the pages switch to SHANGHAI, so only the three pages
        // reload for a picked city.
        waitUntil(shows(home, "上海市", 3, SHANGHAI));
    }

    @Test
    public void refreshTakesSelectCityThenCityThenANewLocation() throws Exception {
        // The refresh order is SELECT_CITY first, then CITY, then a fresh location once both are
        // empty.
        save("SELECT_CITY", "上海市");
        save("CITY", "北京市");
        View home = homeView(launch(MainActivity.class, null));
        waitUntil(shows(home, "北京市", 3, BEIJING));

        pull(home);
        waitUntil(shows(home, "上海市", 3, SHANGHAI));

        save("SELECT_CITY", "");
        pull(home);
        waitUntil(shows(home, "北京市", 3, BEIJING));

        // With both keys empty, the pull asks for a location, so the answer is given after the
        // pull.
        save("CITY", "");
        grantLocation(true);
        pull(home);
        answerLocation("上海市", 121.45, 31.23);
        waitUntil(shows(home, "上海市", 3, SHANGHAI));
    }

    @Test
    public void locationDialogsLeadToTheSettings() throws Exception {
        // location off: the GPS dialog opens the location settings
        grantLocation(false);
        MainActivity main = launch(MainActivity.class, null);
        // Permission is granted but the location mode is off, so the GPS dialog comes first.
        clickDialog("您的GPS定位服务未开启，请进入设置中开启");
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(main).getAction());

        // not granted: the explanation, then the system asks; refused → the dialog to the app's settings
        String[] both = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // Denying both permissions makes the app show its explanation before the system request.
        shadowOf(app).denyPermissions(both);
        main = launch(MainActivity.class, null);
        clickDialog("为了向您推荐所在城市的服务和附近的技师，需要获取您的位置信息，请您授权定位权限");
        // The request is answered through the RxPermissions fragment with -1 (PERMISSION_DENIED)
        // for both permissions, which leads to the dialog pointing to the app's settings.
        homeFragment(main).getChildFragmentManager().findFragmentByTag("RxPermissionsFragment")
                .onRequestPermissionsResult(42, both, new int[]{-1, -1});
        clickDialog("当前定位/位置信息权限已被禁止使用，无法定位到当前城市");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(main).getAction());
    }

    /**
     * Permissions are always granted here; the flag only switches the location mode between high
     * accuracy and off.
     */
    private void grantLocation(boolean locationOn) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
                locationOn ? Settings.Secure.LOCATION_MODE_HIGH_ACCURACY : Settings.Secure.LOCATION_MODE_OFF);
    }

    /** The device gets a fix and the geocoder names its city. */
    private void answerLocation(String city, double lng, double lat) throws Exception {
        geocodeTo(city);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix(lng, lat));
    }

    private static void geocodeTo(String city) throws Exception {
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        // Reflection on the private field name; the Geocoder belongs to the LocationUtils
        // singleton, so the stub affects the app's lookups.
        Field geocoder = LocationUtils.class.getDeclaredField("mGeocoder");
        geocoder.setAccessible(true);
        // The shadow geocoder answers lookups with this one-address list whose locality is the
        // given city.
        shadowOf((Geocoder) geocoder.get(LocationUtils.getInstance())).setFromLocation(Collections.singletonList(address));
    }

    private static Location fix(double lng, double lat) {
        // The parameters are in lng, lat order, the reverse of the usual latitude-first pairing.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(lng);
        location.setLatitude(lat);
        return location;
    }

    private static void save(String key, String value) {
        BaseApplication.mSharedPrefConfigUtil.putString(key, value);
        // The commit makes the value visible when the app reads the preferences next.
        BaseApplication.mSharedPrefConfigUtil.commit();
    }

    private static void clickDialog(String message) {
        // Pending main-thread work is run first, so the latest dialog is the one just raised.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.message_tv)).getText().toString());
        dialog.findViewById(R.id.sure_tv).performClick();
    }

    private static void pull(View home) {
        ((SmartRefreshLayout) home.findViewById(R.id.refresh)).autoRefresh();
    }

    static HomeFragment homeFragment(MainActivity main) {
        idle();
        // The home tab is the fragment placed in the id_content container.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.id_content);
    }

    static View homeView(MainActivity main) {
        return homeFragment(main).getView();
    }

    /** Page i of the home pager (0 recommended projects, 1 massage & beauty technicians, 2 shops). */
    private static RecyclerView page(View home, int i) {
        ViewPager pager = home.findViewById(R.id.viewPager);
        // Each page's fragment root view is the RecyclerView itself, hence the cast.
        return (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** The label, the number of banner images and the rows of the three pages are these. */
    private static Callable<Boolean> shows(final View home, final String label, final int banners, final List<Integer> rows) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The banner ViewPager is the first child of the banners view, and its adapter
                // stays null until home data arrives.
                ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banners)).getChildAt(0);
                return label.equals(text(home, R.id.location_tv))
                        && banner.getAdapter() != null && banner.getAdapter().getCount() == banners
                        && rows.equals(Arrays.asList(names(page(home, 0)).size(), names(page(home, 1)).size(), names(page(home, 2)).size()));
            }
        };
    }
}
