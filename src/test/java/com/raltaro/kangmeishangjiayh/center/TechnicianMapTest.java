/*
 * Drives the technician tab of MainActivity against StubServer. It covers the markers around a
 * stored location, the info card a marker opens, the radius picker, the list page, a refused
 * permission, and a failed or late answer. Each test starts with openMap, which stores consent and
 * lnglat, optionally grants location, launches MainActivity and opens the tab. waitForMarkers and
 * tap zoom the map before reading markers so the wanted ones are on screen.
 */
package com.raltaro.kangmeishangjiayh.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.raltaro.kangmeishangjiayh.AppTestBase;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.TechnicianDetails3Activity;
import com.raltaro.kangmeishangjiayh.stubserver.StubServer;
import com.raltaro.kangmeishangjiayh.view.FlowLayout;
import com.raltaro.kangmeishangjiayh.view.ModifyTabLayout;
import com.raltaro.kangmeishangjiayh.view.NoScrollViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;

/**
 * The technician tab (CenterFragment): the map page around the stored lnglat, and the list page.
 */
public class TechnicianMapTest extends AppTestBase {

    /** Server data: technicians by id; 12 lies 30.6 km from the centre, 7 lies 5.35 km from it. */
    private static final String[] NAMES = {"", "张丽", "王芳", "李静", "刘婷", "陈雪", "杨敏", "赵娜", "黄倩", "周琳", "吴悦",
            "徐慧", "孙莉", "马强", "朱磊"};
    /**
     * Marker titles in String order, where "10" sorts before "2", to match the TreeSet string in
     * waitForMarkers. Id 12 is absent.
     */
    private static final String[] WITHIN_30 = {"1", "10", "11", "13", "14", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * Both location permissions, coarse first, used for the request check, the simulated grant and
     * the result extras.
     */
    private static final String[] COARSE_FINE = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private MainActivity main;
    private MapView mapView;
    /**
     * Set by openMap. page is the map view's parent, where the info card, radius picker and retry
     * link are looked up.
     */
    private View page;

    @Test
    public void mapShowsNearbyTechniciansAndListShowsTheCitys() throws Exception {
        openMap(true);
        waitForMarkers(WITHIN_30);

        tap("3");
        assertEquals(View.VISIBLE, page.findViewById(R.id.info_rl).getVisibility());
        assertEquals("李静", text(R.id.name_tv));
        assertEquals("高级理疗师", text(R.id.info_tv));
        assertEquals("康美养生馆(望京店)", text(R.id.store_name_tv));
        assertEquals("1.8km", text(R.id.distance_tv));
        assertEquals("暂不可约", text(R.id.status_tv));
        FlowLayout tags = page.findViewById(R.id.flow);
        // Tags go into the FlowLayout as TextViews in their given order, so child 0 is the first
        // tag.
        assertEquals("精油SPA", ((TextView) tags.getChildAt(0)).getText().toString());

        page.findViewById(R.id.info_rl).performClick();
        // The card starts the details screen with the technician id as a string extra.
        Intent details = nextStarted(main);
        assertEquals(TechnicianDetails3Activity.class.getName(), details.getComponent().getClassName());
        assertEquals("3", details.getStringExtra("id"));
        page.findViewById(R.id.close_img).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.info_rl).getVisibility());

        // 5 km around the same centre: 7 (5.35 km) is left out
        page.findViewById(R.id.default_pos_tv).performClick();
        // The radius choice is a dialog with a ListView, and row 0 is the 5 km option, as the
        // label check below confirms.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView rows = sheet.findViewById(android.R.id.list);
        rows.performItemClick(null, 0, 0);
        assertEquals("5公里", text(R.id.default_pos_tv));
        assertFalse(sheet.isShowing());
        // A new search around the same centre now returns only ids 1 to 6.
        waitForMarkers("1", "2", "3", "4", "5", "6");

        ModifyTabLayout tabs = main.findViewById(R.id.modiftTabLayout);
        // Selecting the second tab switches the non-swipeable pager to its list page. That page
        // shows all 14 technicians, ids 1 to 14, with no distance filter.
        tabs.getTabAt(1).select();
        NoScrollViewPager pager = main.findViewById(R.id.tran_vp);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = pager.findViewById(R.id.recyclerview);
        // Waits on both the item count and a built row, because rows only exist after layout.
        waitUntil(() -> list.getAdapter().getItemCount() == 14 && list.getChildCount() > 0);
        assertEquals("张丽", text(list.getChildAt(0), R.id.name_tv));
    }

    @Test
    public void eachMarkerOpensItsOwnTechnician() throws Exception {
        openMap(true);
        waitForMarkers(WITHIN_30);
        // Tapping every marker checks that the card is refilled each time. The last id tapped is
        // "9", so the card then opens 9.
        for (String id : WITHIN_30) {
            tap(id);
            assertEquals(NAMES[Integer.parseInt(id)], text(R.id.name_tv));
        }
        page.findViewById(R.id.info_rl).performClick();
        assertEquals(WITHIN_30[WITHIN_30.length - 1], nextStarted(main).getStringExtra("id"));
    }

    @Test
    public void refusedPermissionShowsTheRetryLinkWhichAsksAgain() throws Exception {
        // Without a grant the explanation dialog comes first, and the retry link appears only once
        // it is cancelled.
        openMap(false);
        View link = page.findViewById(R.id.tv_location);
        assertEquals(View.GONE, link.getVisibility());
        Dialog explanation = ShadowDialog.getLatestDialog();
        explanation.findViewById(R.id.cancel_tv).performClick();
        assertEquals(View.VISIBLE, link.getVisibility());

        link.performClick();
        assertEquals(Arrays.asList(COARSE_FINE), Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // Still denied, so the link stays and no location means no markers.
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals(View.VISIBLE, link.getVisibility());
        assertTrue(mapView.getMap().getMapScreenMarkers().isEmpty());

        // without the map a radius is only kept: no request for a centre that isn't known
        page.findViewById(R.id.default_pos_tv).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        // awaitAnswers runs everything pending, so a missing toast means nothing reported a
        // failure.
        awaitAnswers();
        assertNull(ShadowToast.getTextOfLatestToast());

        link.performClick();
        // The grant is recorded before the answer arrives, so permission checks made while
        // handling it see the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(COARSE_FINE);
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(View.GONE, link.getVisibility());
        // The 5 km radius chosen while denied is kept, so the first search shows only ids 1 to 6.
        waitForMarkers("1", "2", "3", "4", "5", "6");
    }

    @Test
    public void failedOrLateListLeavesTheScreenUsable() throws Exception {
        // The list request fails, but its loading dialog must still be dismissed.
        StubServer.down(true);
        openMap(true);
        awaitAnswers();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        StubServer.down(false);

        // the list answers after the screen is gone (a crash there would fail the test)
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        awaitAnswers();
        // holdRequests blocks the single network thread, so the tab's list request waits until the
        // screen is destroyed. The finally releases it even if a step throws; otherwise the
        // request count never reaches 0 and awaitAnswers fails after 10 s.
        CountDownLatch held = holdRequests();
        try {
            screen.get().findViewById(R.id.tab02_lv).performClick();
            idle();
            screen.pause().stop().destroy();
        } finally {
            held.countDown();
        }
        // The answer now reaches a destroyed screen. A handler exception goes to the RxJava error
        // handler and fails the test in finishWork.
        awaitAnswers();
    }

    /** Consented, located earlier at the default point; opens the technician tab. */
    private void openMap(boolean granted) {
        // lnglat is stored as longitude,latitude, the centre that later searches use.
        consent();
        BaseApplication.mSharedPrefConfigUtil.putString("lnglat", "116.448915,40.028829");
        BaseApplication.mSharedPrefConfigUtil.commit();
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(COARSE_FINE);
        }
        // launch runs the lifecycle up to resume, the tab02 click opens the technician tab, and
        // idle runs what the click posts.
        main = launch(MainActivity.class, null);
        main.findViewById(R.id.tab02_lv).performClick();
        idle();
        mapView = main.findViewById(R.id.mapView);
        page = (View) mapView.getParent();
    }

    /** The system's answer to the pending permission request (fails if none was made). */
    private void answer(int result) {
        // Robolectric records the permission request as an intent started for result. Replying
        // with the platform's permission-result extras delivers it like a real system answer.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", COARSE_FINE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result});
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, answer);
        idle();
    }

    /** Zooms out so the whole radius is on screen and waits until the markers are exactly those technicians. */
    private void waitForMarkers(String... ids) throws Exception {
        // A sorted set turns the ids into a string that ignores order and duplicates, for
        // comparison with the marker titles.
        final String expected = new TreeSet<>(Arrays.asList(ids)).toString();
        final AMap map = mapView.getMap();
        // Zoom 8 is applied on each poll before reading markers. The sets must be equal, so an
        // extra marker fails as surely as a missing one.
        waitUntil(() -> {
            map.animateCamera(CameraUpdateFactory.zoomTo(8));
            TreeSet<String> titles = new TreeSet<>();
            for (Marker marker : map.getMapScreenMarkers()) {
                titles.add(marker.getTitle());
            }
            return expected.equals(titles.toString());
        });
    }

    /** Zooms in on the marker of that technician and taps it. */
    private void tap(String id) {
        AMap map = mapView.getMap();
        map.animateCamera(CameraUpdateFactory.zoomTo(8));
        for (Marker marker : map.getMapScreenMarkers()) {
            if (id.equals(marker.getTitle())) {
                // Zooming to 19 on the marker spreads its neighbours apart, so the touch at its
                // projected screen point lands on this marker.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 19));
                Point p = map.getProjection().toScreenLocation(marker.getPosition());
                // A down then an up at the same point makes a tap.
                mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
                mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, p.y, 0));
                return;
            }
        }
        // Reached only when no on-screen marker carries that title.
        fail("no marker " + id);
    }

    private String text(int id) {
        return text(page, id);
    }
}
