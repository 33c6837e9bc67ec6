/*
 * Opens the technician details screen from either an id extra or a sparse bean extra and checks
 * the texts filled in from the stub server's data. It also checks that the follow count goes up
 * and that each button starts the right screen. The first test launches the shop screen from the
 * intent that was started and taps a technician in its list. The shop finishes and the original
 * page then shows that technician. open waits for the nickname, so every later assertion reads
 * loaded data.
 */
package com.raltaro.kangmeishangjiayh.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltaro.kangmeishangjiayh.AppTestBase;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.businessmodel.home.PlaceOrderActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.PtdbRollImageActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.TechnicianDetails3Activity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details.RenzhengCheckActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.raltaro.kangmeishangjiayh.signin.SignInActivity;

import org.junit.Test;

/** Technician details and the safety guarantee page. */
public class TechnicianDetailsTest extends AppTestBase {

    @Test
    public void technicianShowsItselfFollowsAndIsSwitchedFromItsShop() throws Exception {
        TechnicianDetails3Activity page = open(new Intent().putExtra("id", "2"), "王芳");
        assertEquals("理疗师", text(page, R.id.technician_title_tv));
        assertEquals("关注 75", text(page, R.id.guanzhu_num_tv));
        assertEquals("评价 31", text(page, R.id.pingjia_num_tv));
        assertEquals("接单 520", text(page, R.id.number_tv));
        assertEquals("可预约", text(page, R.id.order_status_tv));
        assertEquals("足疗", ((TextView) ((ViewGroup) page.findViewById(R.id.flow)).getChildAt(0)).getText().toString());
        RecyclerView projects = page.findViewById(R.id.project_rlv);
        // Ten project rows must be laid out before the list counts as loaded.
        waitUntil(() -> layOut(projects).getChildCount() == 10);

        click(page.findViewById(R.id.love_lv));
        // The follow answer is asynchronous, and once it arrives the count goes from 75 to 76.
        waitUntil(() -> "已关注".equals(text(page, R.id.love_tv)));
        assertEquals("关注 76", text(page, R.id.guanzhu_num_tv));

        click(page.findViewById(R.id.shop_lv));
        Intent intent = nextStarted(page);
        assertEquals(ShopDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("merchantId"));
        ShopDetailsActivity shop = launch(ShopDetailsActivity.class, intent);
        ViewPager pages = shop.findViewById(R.id.tran_vp);
        // The shop pager's first page holds the technician list; the fragment from getItem(0) is
        // read directly for its RecyclerView.
        RecyclerView technicians = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerview);
        waitUntil(() -> layOut(technicians).getChildCount() == 5);
        // The third row (index 2) is the technician named 李静, who then has the status 暂不可约 on the
        // details page.
        click(technicians.getChildAt(2));
        assertTrue(shop.isFinishing());
        waitUntil(() -> "李静".equals(text(page, R.id.nike_tv)));
        assertEquals("暂不可约", text(page, R.id.order_status_tv));
    }

    @Test
    public void technicianButtonsOpenTheirScreens() throws Exception {
        // The bean holds only the id "13"; the order extra later carries the nickname 马强, so the
        // page passes on its loaded data rather than this sparse bean.
        HomeBean.MechanicListBean bean = new Gson().fromJson("{\"id\":\"13\"}", HomeBean.MechanicListBean.class);
        TechnicianDetails3Activity page = open(new Intent().putExtra("bean", bean), "马强");

        click(page.findViewById(R.id.fwbz_lv));
        Intent guarantee = nextStarted(page);
        PtdbRollImageActivity ptdb = launch(PtdbRollImageActivity.class, guarantee);
        assertEquals("安全保障", text(ptdb, R.id.title_tv));
        assertNotNull(((ImageView) ((ViewGroup) ptdb.findViewById(R.id.big_view)).getChildAt(0)).getDrawable());

        click(page.findViewById(R.id.zizhi_renzheng_tv));
        Intent check = nextStarted(page);
        assertEquals(RenzhengCheckActivity.class.getName(), check.getComponent().getClassName());
        // The qualification path comes from the technician's loaded data, not from the launching
        // intent.
        assertEquals("img/photo.png", check.getStringExtra("zizhiPath"));

        click(page.findViewById(R.id.order_tv));
        // Ordering while signed out leads to the sign-in screen first; after signIn the same
        // button starts PlaceOrderActivity.
        assertEquals(SignInActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        signIn();
        click(page.findViewById(R.id.order_tv));
        Intent order = nextStarted(page);
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("马强", ((HomeBean.MechanicListBean) order.getParcelableExtra("mechanicBean")).getNickname());

        click(page.findViewById(R.id.back_img));
        assertTrue(page.isFinishing());
    }

    private static TechnicianDetails3Activity open(Intent intent, String name) throws Exception {
        TechnicianDetails3Activity page = launch(TechnicianDetails3Activity.class, intent);
        // The page counts as loaded when the nickname view shows the expected name.
        waitUntil(() -> name.equals(text(page, R.id.nike_tv)));
        return page;
    }
}
