/*
 * Exercises WelcomeActivity's consent flow and MainActivity's bottom tabs. On a first launch a
 * dialog shows: agreeing stores XIEYIFLAG as true and starts MainActivity, while refusing finishes
 * without starting anything. With consent stored, no dialog appears, a stored CITY empties
 * SELECT_CITY, and MainActivity starts only after the main looper advances by 1000 ms. shown picks
 * the visible fragment in id_content so each tab's page can be checked.
 */
package com.raltaro.kangmeishangjiayh.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.raltaro.kangmeishangjiayh.AppTestBase;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.WelcomeActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.main_fragment.CenterFragment;
import com.raltaro.kangmeishangjiayh.businessmodel.main_fragment.HomeFragment;
import com.raltaro.kangmeishangjiayh.businessmodel.mine.FollowStoreFragment;
import com.raltaro.kangmeishangjiayh.businessmodel.mine.FollowTechnicianFragment;
import com.raltaro.kangmeishangjiayh.businessmodel.mine.fanlizhongxin.FanlizhongxinActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.shop.ShopHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Launch with consent, later launches, and the main tabs. */
public class LaunchTest extends AppTestBase {

    @Test
    public void firstLaunchAgreeSavesConsentAndOpensMain() {
        // setup() takes the activity through create, start and resume, so the consent dialog is
        // already showing.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.agree_tv).performClick();

        assertTrue(BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false));
        assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void firstLaunchRefuseClosesTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        ShadowDialog.getLatestDialog().findViewById(R.id.disagree_tv).performClick();

        assertTrue(welcome.isFinishing());
        assertNull(nextStarted(welcome));
        assertFalse(BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false));
    }

    @Test
    public void laterLaunchOpensMainAfterOneSecondAndStoredCityEmptiesSelectCity() {
        consent();
        BaseApplication.mSharedPrefConfigUtil.putString("CITY", "上海市");
        BaseApplication.mSharedPrefConfigUtil.putString("SELECT_CITY", "杭州市");
        BaseApplication.mSharedPrefConfigUtil.commit();

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        // SELECT_CITY is emptied during setup, before the delayed start.
        assertEquals("", BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", null));
        // Nothing is started before the delay has passed.
        assertNull(nextStarted(welcome));
        // Advancing the main looper by exactly 1000 ms releases the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void mainTabsShowTheirPages() {
        consent();
        MainActivity main = launch(MainActivity.class, null);
        assertTrue(shown(main) instanceof HomeFragment);

        click(main.findViewById(R.id.tab02_lv));
        assertTrue(shown(main) instanceof CenterFragment);
        click(main.findViewById(R.id.tab03_lv));
        assertTrue(shown(main) instanceof FollowTechnicianFragment);
        click(main.findViewById(R.id.tab04_lv));
        assertTrue(shown(main) instanceof FollowStoreFragment);

        click(main.findViewById(R.id.tab05_lv));
        assertEquals(FanlizhongxinActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Tab 5 opens an activity instead of a page, and the checked button goes back to tab 4,
        // the previously shown tab.
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.tab04_lv)).isChecked());

        click(main.findViewById(R.id.img_protruding));
        Intent shop = nextStarted(main);
        assertEquals(ShopHomeActivity.class.getName(), shop.getComponent().getClassName());
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Hidden fragments may still be attached to id_content, so visibility decides which
            // one is current.
            if (fragment.getId() == R.id.id_content && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
