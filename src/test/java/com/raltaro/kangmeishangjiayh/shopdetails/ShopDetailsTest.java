/*
 * Exercises ShopDetailsActivity's five pages in the tran_vp ViewPager, reached from the home shop
 * list or from a project page, plus the coupon list screen HomeYhjActivity. page() and pageOf()
 * get a page's root view through the FragmentPagerAdapter after idle(). shows() and lingquShows()
 * build the Callables handed to waitUntil, counting named rows or reading a row's claim label.
 * open() launches the shop and returns only once the home page lists five technicians, so tests
 * start from a filled page. The shopTechType extra decides what row taps do, and the two mode
 * tests cover the values 1 and 2.
 */
package com.raltaro.kangmeishangjiayh.shopdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.raltaro.kangmeishangjiayh.AppTestBase;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.HomeYhjActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.TechnicianDetails3Activity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.project_details.ProjectDetailsActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details.RenzhengCheckActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.raltaro.kangmeishangjiayh.img_browse.ImagePagerActivity;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.stubserver.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** A shop's pages (home, technicians, all projects, coupons, about us) and the coupon list. */
public class ShopDetailsTest extends AppTestBase {

    /**
     * These are the first five technicians in server order. The home page shows just these five,
     * while the technicians page pages through all twelve of shop 1.
     */
    private static final List<String> FIRST_FIVE = Arrays.asList("张丽", "王芳", "李静", "刘婷", "陈雪");

    @Test
    public void shopFromHomeShowsItsPages() throws Exception {
        consent();
        MainActivity main = launch(MainActivity.class, null);
        // Page 2 of MainActivity's viewPager holds the shop list. Three shops are awaited, then
        // the first row is tapped.
        final RecyclerView shops = (RecyclerView) pageOf(main.findViewById(R.id.viewPager), 2);
        waitUntil(shows(shops, 3));
        layOut(shops).getChildAt(0).performClick();
        Intent intent = nextStarted(main);
        assertEquals(ShopDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ShopDetailsActivity shop = open(intent);

        assertEquals("店铺详情", text(shop, R.id.title_tv));
        View home = page(shop, 0);
        assertEquals(FIRST_FIVE, names(home.findViewById(R.id.recyclerview)));
        RecyclerView projects = home.findViewById(R.id.project_rlv);
        // names() is used here only for its size: the home page's project list shows all twelve
        // entries.
        assertEquals(12, names(projects).size());
        View row = projects.getChildAt(1);
        assertEquals("肩颈舒缓理疗", text(row, R.id.name_tv));
        assertEquals("康美养生馆(望京店)", text(row, R.id.shop_name_tv));
        assertEquals("128元 / 次", text(row, R.id.price_tv));
        assertEquals("60分钟", text(row, R.id.length_tv));
        assertEquals("2310人选择", text(row, R.id.sales_tv));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_tuijian_jishi).getVisibility());
        // select_all_tv on the home page must move the shop's pager to page 2, the all-projects
        // page.
        home.findViewById(R.id.select_all_tv).performClick();
        assertEquals(2, ((ViewPager) shop.findViewById(R.id.tran_vp)).getCurrentItem());

        // The coupons on page 3 are read only after the wait finds two rows.
        final RecyclerView coupons = (RecyclerView) page(shop, 3);
        waitUntil(shows(coupons, 2));
        assertEquals(Arrays.asList("新人专享券", "推拿满减券"), names(coupons));
        assertEquals("已领取", text(coupons.getChildAt(0), R.id.lingqu_tv));
        // The second coupon is not yet claimed, so tapping its label must turn that label to the
        // claimed text and toast success. The first coupon arrives already claimed.
        coupons.getChildAt(1).findViewById(R.id.lingqu_tv).performClick();
        waitUntil(lingquShows(coupons, 1, "已领取"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        // On page 4, the image tap opens ImagePagerActivity with one full URL, which is
        // UrlAddress.URL followed by img/logo.png. The shop-name tap passes the licence path to
        // RenzhengCheckActivity unprefixed, as img/licence.png.
        View about = page(shop, 4);
        assertEquals("康美养生馆(望京店)", text(about, R.id.shop_name_tv));
        assertEquals("营业时间：09:00-22:00", text(about, R.id.shop_time_tv));
        assertEquals("北京康美健康管理有限公司", text(about, R.id.company_name_tv));
        about.findViewById(R.id.image).performClick();
        Intent viewer = nextStarted(shop);
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Collections.singletonList(UrlAddress.URL + "img/logo.png"), viewer.getSerializableExtra("image_urls"));
        about.findViewById(R.id.shop_name_tv).performClick();
        Intent check = nextStarted(shop);
        assertEquals(RenzhengCheckActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("img/licence.png", check.getStringExtra("zizhiPath"));
    }

    /** Shop 1 has 12 technicians and 12 projects: pages of 10. */
    @Test
    public void firstPageReplacesLoadMoreAppends() throws Exception {
        ShopDetailsActivity shop = open(shopIntent("1", 1));
        // Each pair holds a page index and a list id: page 1 is the technicians list and page 2
        // the projects list. Both are backed by twelve items served in pages of ten.
        for (int[] p : new int[][]{{1, R.id.recyclerview}, {2, R.id.project_rlv}}) {
            View page = page(shop, p[0]);
            RecyclerView list = page.findViewById(p[1]);
            SmartRefreshLayout refresh = page.findViewById(R.id.refresh);
            waitUntil(shows(list, 10));
            // The first ten names are kept so the test can later check that loading more appends
            // after them and that a refresh brings back the same ten.
            List<String> first = names(list);
            // a load-more that fails ends and leaves the offset where it was
            StubServer.down(true);
            refresh.autoLoadmore();
            // The failed load-more counts as finished once the refresh layout stops loading.
            waitUntil(() -> !refresh.isLoading());
            StubServer.down(false);
            refresh.autoLoadmore();
            // 12 rows with the first ten unchanged means the second request fetched items 11 and
            // 12, 10 + 2, rather than a third page.
            waitUntil(shows(list, 12));
            assertEquals(first, names(list).subList(0, 10));
            // autoRefresh must drop the list back to exactly 10 rows, equal to the saved first
            // page, so a refresh replaces rows rather than appending them.
            refresh.autoRefresh();
            waitUntil(shows(list, 10));
            assertEquals(first, names(list));
        }
    }

    @Test
    public void recreatedShopFillsItsRestoredPages() throws Exception {
        // The activity is built through ActivityController so it can be recreated. After
        // recreate(), screen.get() returns the new instance, whose restored pages must fill again:
        // five rows on the home page and ten on the technicians page.
        ActivityController<ShopDetailsActivity> screen = Robolectric.buildActivity(ShopDetailsActivity.class, shopIntent("1", 1)).setup();
        waitUntil(shows((RecyclerView) page(screen.get(), 0).findViewById(R.id.recyclerview), 5));
        screen.recreate();
        waitUntil(shows((RecyclerView) page(screen.get(), 0).findViewById(R.id.recyclerview), 5));
        waitUntil(shows((RecyclerView) page(screen.get(), 1).findViewById(R.id.recyclerview), 10));
    }

    @Test
    public void couponsClaimOnceAndRowReturns() throws Exception {
        HomeYhjActivity screen = launch(HomeYhjActivity.class, null);
        final RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The screen is launched with no extras, and four coupons are expected.
        waitUntil(shows(list, 4));
        assertEquals("优惠券", text(screen, R.id.title_tv));
        assertEquals(Arrays.asList("新人专享券", "推拿满减券", "保洁优惠券", "鲜花立减券"), names(list));
        View first = list.getChildAt(0);
        assertEquals("¥20", text(first, R.id.amount_tv));
        assertEquals("满100元可用", text(first, R.id.condition_tv));

        // already got: no request, so no 该优惠券已领取 from the server
        first.findViewById(R.id.lingqu_tv).performClick();
        awaitAnswers();
        // No toast may appear after tapping the already claimed row. After the third row's claim,
        // exactly one toast exists.
        assertEquals(0, ShadowToast.shownToastCount());

        assertEquals("领取", text(list.getChildAt(2), R.id.lingqu_tv));
        list.getChildAt(2).findViewById(R.id.lingqu_tv).performClick();
        waitUntil(lingquShows(list, 2, "已领取"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // Tapping a row body rather than its claim label picks that coupon. The screen must set
        // RESULT_OK and finish.
        list.getChildAt(3).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /** From a project page (shopTechType 2): a technician opens its details; a picked project goes back. */
    @Test
    public void pickModeSendsTheProjectBack() throws Exception {
        // The starting project is parsed from JSON with companyId "1". Its shop_tv must open the
        // shop with shopTechType 2.
        ProjectBean start = new Gson().fromJson("{\"id\":\"106\",\"name\":\"头部舒压\",\"price\":\"98\",\"companyId\":\"1\"}", ProjectBean.class);
        ProjectDetailsActivity project = launch(ProjectDetailsActivity.class, new Intent().putExtra("projectBean", start));
        project.findViewById(R.id.shop_tv).performClick();
        Intent intent = nextStarted(project);
        assertEquals(2, intent.getIntExtra("shopTechType", 0));
        ShopDetailsActivity shop = open(intent);
        View home = page(shop, 0);

        // In this mode, technician row 1 opens TechnicianDetails3Activity with that row's bean as
        // a Parcelable extra, and the shop stays open.
        layOut((RecyclerView) home.findViewById(R.id.recyclerview)).getChildAt(1).performClick();
        Intent technician = nextStarted(shop);
        assertEquals(TechnicianDetails3Activity.class.getName(), technician.getComponent().getClassName());
        assertEquals("王芳", ((HomeBean.MechanicListBean) technician.getParcelableExtra("bean")).getNickname());
        assertFalse(shop.isFinishing());

        // Project row 1 instead finishes the shop. After idle(), the project page shows the picked
        // project's name, which differs from the starting one, so the pick reached
        // ProjectDetailsActivity.
        layOut((RecyclerView) home.findViewById(R.id.project_rlv)).getChildAt(1).performClick();
        idle();
        assertTrue(shop.isFinishing());
        assertEquals("肩颈舒缓理疗", text(project, R.id.name_tv));
    }

    /** From the home page (shopTechType 1): a project opens its page with typeFlag "1"; a technician is posted and the shop closes. */
    @Test
    public void browseModeTaps() throws Exception {
        ShopDetailsActivity shop = open(shopIntent("1", 1));
        View home = page(shop, 0);
        layOut((RecyclerView) home.findViewById(R.id.project_rlv)).getChildAt(0).performClick();
        Intent project = nextStarted(shop);
        assertEquals(ProjectDetailsActivity.class.getName(), project.getComponent().getClassName());
        // In browse mode the project intent carries typeFlag "1" and a ProjectBean whose companyId
        // matches merchantId "1".
        assertEquals("1", project.getStringExtra("typeFlag"));
        ProjectBean bean = project.getParcelableExtra("projectBean");
        assertEquals("中式全身推拿", bean.getName());
        assertEquals("1", bean.getCompanyId());

        // The receiver stays registered only around the tap and is unregistered in finally, so a
        // failing click does not leave it on the default EventBus. @Subscribe without a thread
        // mode delivers on the posting thread, so a post made during the click reaches picked
        // before unregister.
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            layOut((RecyclerView) home.findViewById(R.id.recyclerview)).getChildAt(2).performClick();
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
        assertEquals("李静", receiver.picked.getNickname());
        assertTrue(shop.isFinishing());
    }

    public static class Receiver {
        HomeBean.MechanicListBean picked;

        @Subscribe
        public void onEvent(HomeBean.MechanicListBean bean) {
            picked = bean;
        }
    }

    /**
     * merchantId is a String extra and shopTechType an int. The tests here pass shop "1" with type
     * 1.
     */
    private static Intent shopIntent(String merchantId, int type) {
        return new Intent().putExtra("merchantId", merchantId).putExtra("shopTechType", type);
    }

    /** Launches the shop and waits for its home page. */
    private static ShopDetailsActivity open(Intent intent) throws Exception {
        ShopDetailsActivity shop = launch(ShopDetailsActivity.class, intent);
        // Five technicians on the home page is the readiness condition for every shop opened
        // through this helper.
        waitUntil(shows((RecyclerView) page(shop, 0).findViewById(R.id.recyclerview), 5));
        return shop;
    }

    private static View page(ShopDetailsActivity shop, int i) {
        return pageOf(shop.findViewById(R.id.tran_vp), i);
    }

    private static View pageOf(View pager, int i) {
        idle();
        // Fragment.getView() is null until that fragment's view exists, so this helper only works
        // for pages the pager has already built.
        return ((FragmentPagerAdapter) ((ViewPager) pager).getAdapter()).getItem(i).getView();
    }

    private static Callable<Boolean> shows(final RecyclerView list, final int rows) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count is compared with ==, so a list that overshoots the expected count
                // never satisfies the wait.
                return names(list).size() == rows;
            }
        };
    }

    private static Callable<Boolean> lingquShows(final RecyclerView list, final int row, final String label) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row is looked up by index after layOut on every poll. Any label other than
                // the expected one keeps the wait going.
                return label.equals(text(layOut(list).getChildAt(row), R.id.lingqu_tv));
            }
        };
    }
}
