/*
 * Checks ProjectDetailsActivity built from a ProjectBean parsed from JSON. It covers the header
 * fields, the pager pages, and the technician list StubServer returns for the project's companyId.
 * It also covers the shop button, empty and failed lists, and the order path through sign-in to
 * PlaceOrderActivity. open builds the intent and launches the activity to resume, and technicians
 * waits for the two rows of company 2.
 */
package com.raltaro.kangmeishangjiayh.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.businessmodel.home.PlaceOrderActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.TechnicianDetails3Activity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.project_details.OrderKnownFragment;
import com.raltaro.kangmeishangjiayh.businessmodel.home.project_details.ProjectDetailsActivity;
import com.raltaro.kangmeishangjiayh.signin.SignInActivity;
import com.raltaro.kangmeishangjiayh.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Project details and the sign-in stand-in in front of the order. */
public class ProjectDetailsTest extends AppTestBase {

    /**
     * Project 201 of company 2. Its price, length and orderNumber feed the 100元 / 次, 120分钟 and
     * 3人选择 texts.
     */
    private static final String CLEANING = "{\"id\":\"201\",\"name\":\"日常保洁(2小时)\",\"photo\":\"img/project.png\",\"price\":\"100\","
            + "\"length\":120,\"orderNumber\":3,\"partList\":[\"厨房\"],\"desc\":\"整理收纳。\",\"companyId\":\"2\"}";

    @Test
    public void projectShowsItsPagesAndTechnicians() throws Exception {
        ProjectDetailsActivity page = open(CLEANING, "1");
        assertEquals("项目详情", text(page, R.id.title_tv));
        assertEquals("日常保洁(2小时)", text(page, R.id.name_tv));
        assertEquals("100元 / 次", text(page, R.id.number_tv));
        assertEquals("120分钟", text(page, R.id.time_tv));
        assertEquals("3人选择", text(page, R.id.select_number_tv));
        ViewPager pager = page.findViewById(R.id.viewPager);
        assertEquals("预定须知", pager.getAdapter().getPageTitle(1));
        // Page 1 is the booking-notes page, and the project's desc appears in text_desc.
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof OrderKnownFragment);
        assertEquals("整理收纳。", text(page, R.id.text_desc));

        // Company 2's technicians in server order: 马强 is bookable and 朱磊 is not.
        RecyclerView list = technicians(page);
        assertEquals("马强", text(list.getChildAt(0), R.id.name_tv));
        assertEquals("可预约", text(list.getChildAt(0), R.id.status_tv));
        assertEquals("朱磊", text(list.getChildAt(1), R.id.name_tv));
        assertEquals("暂不可约", text(list.getChildAt(1), R.id.status_tv));
        assertEquals(View.GONE, page.findViewById(R.id.no_data).getVisibility());
        list.getChildAt(1).performClick();
        Intent technician = nextStarted(page);
        assertEquals(TechnicianDetails3Activity.class.getName(), technician.getComponent().getClassName());
        // Row 1 is 朱磊, id 14, and an unbookable technician still opens its details.
        assertEquals("14", technician.getStringExtra("id"));

        // typeFlag "1": opened from the shop, so the shop button goes back to it
        page.findViewById(R.id.shop_tv).performClick();
        assertTrue(page.isFinishing());

        // a shop without technicians: the no-data view
        final ProjectDetailsActivity flowers = open(CLEANING.replace("\"201\"", "\"301\"").replace("\"2\"", "\"3\""), null);
        // The no-data view only shows once the answer is handled on the main looper.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return flowers.findViewById(R.id.no_data).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, flowers.findViewById(R.id.recyclerview).getVisibility());

        // the list can't be had: its loading dialog still closes
        StubServer.down(true);
        open(CLEANING, null);
        awaitAnswers();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void orderNeedsSignInAndABookableTechnician() throws Exception {
        ProjectDetailsActivity page = open(CLEANING, null);
        RecyclerView list = technicians(page);

        // Not signed in, so the order button opens SignInActivity instead of ordering.
        click(page.findViewById(R.id.order_tv));
        Intent signIn = nextStarted(page);
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        SignInActivity login = launch(SignInActivity.class, signIn);
        login.findViewById(android.R.id.button1).performClick();
        assertTrue(login.isFinishing());
        assertTrue(BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false));

        click(page.findViewById(R.id.order_tv));
        // Signed in with no technician chosen, the order press only toasts and starts nothing.
        assertEquals("请选择技师", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(page));

        // 朱磊 is not bookable: not chosen, the order still asks for a technician
        click(layOut(list).getChildAt(1).findViewById(R.id.select_tv));
        assertEquals("暂不服务", ShadowToast.getTextOfLatestToast());
        assertEquals("选择", text(layOut(list).getChildAt(1), R.id.select_tv));
        // Cleared so the next check cannot pass on the earlier 请选择技师 toast.
        ShadowToast.reset();
        click(page.findViewById(R.id.order_tv));
        assertEquals("请选择技师", ShadowToast.getTextOfLatestToast());

        // Choosing 马强 marks the row 已选择. The order press then starts PlaceOrderActivity with the
        // technician and project as parcelable extras.
        click(layOut(list).getChildAt(0).findViewById(R.id.select_tv));
        assertEquals("已选择", text(layOut(list).getChildAt(0), R.id.select_tv));
        click(page.findViewById(R.id.order_tv));
        Intent order = nextStarted(page);
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("马强", ((HomeBean.MechanicListBean) order.getParcelableExtra("mechanicBean")).getNickname());
        assertEquals("201", ((ProjectBean) order.getParcelableExtra("projectBean")).getId());

        // The order screen shows the same project name, price text and chosen technician.
        PlaceOrderActivity placeOrder = launch(PlaceOrderActivity.class, order);
        assertEquals("确认订单", text(placeOrder, R.id.title_tv));
        assertEquals("日常保洁(2小时)", text(placeOrder, R.id.project_name_tv));
        assertEquals("100元 / 次", text(placeOrder, R.id.project_price_tv));
        assertEquals("马强", text(placeOrder, R.id.mechanic_name_tv));
    }

    private static ProjectDetailsActivity open(String project, String typeFlag) {
        Intent intent = new Intent().putExtra("projectBean", new Gson().fromJson(project, ProjectBean.class));
        // A null typeFlag is still put as an extra, which is the case of a page not opened from
        // the shop.
        return launch(ProjectDetailsActivity.class, intent.putExtra("typeFlag", typeFlag));
    }

    /** The technician page, once the server's two technicians of shop 2 are shown. */
    private static RecyclerView technicians(Activity page) throws Exception {
        final RecyclerView list = page.findViewById(R.id.recyclerview);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Laying out on each poll builds the rows, and exactly two means company 2's list
                // has arrived and both rows exist.
                return layOut(list).getChildCount() == 2;
            }
        });
        return list;
    }
}
