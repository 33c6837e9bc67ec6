/*
 * Drives MainActivity through its two follow tabs. It checks that each tab's list fragment is
 * filled with the expected rows and that a tapped row starts the right details screen with its id.
 * It also checks that following a technician on its details screen adds that technician to the
 * list. Both tests call consent() before launching MainActivity. showList does the tap, find and
 * wait steps, so rows are read by position only once the adapter holds the expected count.
 */
package com.raltaro.kangmeishangjiayh.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.raltaro.kangmeishangjiayh.AppTestBase;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.TechnicianDetails3Activity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.mine.FollowStoreFragment;
import com.raltaro.kangmeishangjiayh.businessmodel.mine.FollowTechnicianFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The followed shops (tab04) and followed technicians (tab03) lists.
 */
public class FollowListTest extends AppTestBase {

    @Test
    public void followedListsShowTheServersAndOpenTheDetails() throws Exception {
        consent();
        MainActivity main = launch(MainActivity.class, null);

        // Two followed shops are expected. Tapping the second row must start ShopDetailsActivity
        // with merchantId "2".
        RecyclerView shops = showList(main, R.id.tab04_lv, FollowStoreFragment.class, 2);
        assertEquals("康美养生馆(望京店)", text(shops.getChildAt(0), R.id.name_tv));
        assertEquals("康美到家(国贸店)", text(shops.getChildAt(1), R.id.name_tv));
        click(shops.getChildAt(1));
        Intent shop = nextStarted(main);
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("merchantId"));

        RecyclerView technicians = showList(main, R.id.tab03_lv, FollowTechnicianFragment.class, 1);
        assertEquals("张丽", text(technicians.getChildAt(0), R.id.name_tv));
        click(technicians.getChildAt(0));
        Intent technician = nextStarted(main);
        assertEquals(TechnicianDetails3Activity.class.getName(), technician.getComponent().getClassName());
        assertEquals("1", technician.getStringExtra("id"));
    }

    @Test
    public void aTechnicianFollowedOnItsDetailsAppearsInTheList() throws Exception {
        consent();
        MainActivity main = launch(MainActivity.class, null);
        // The technician tab is shown with one row before the follow. Afterwards the same tab must
        // show two rows, with the newly followed one at index 1, after the one already there.
        showList(main, R.id.tab03_lv, FollowTechnicianFragment.class, 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TechnicianDetails3Activity.class).putExtra("id", "2");
        TechnicianDetails3Activity details = launch(TechnicianDetails3Activity.class, intent);
        TextView name = details.findViewById(R.id.nike_tv);
        // The follow button is tapped only after the nickname matches, which means the details for
        // id "2" have loaded. love_tv switching to the followed label is the sign the follow went
        // through.
        waitUntil(() -> "王芳".equals(name.getText().toString()));
        click(details.findViewById(R.id.love_lv));
        TextView love = details.findViewById(R.id.love_tv);
        waitUntil(() -> "已关注".equals(love.getText().toString()));

        // tab01 is tapped first, so the later tap on tab03 inside showList is a switch back to
        // that tab rather than a repeat tap on the current one. showList then waits for two rows.
        click(main.findViewById(R.id.tab01_lv));
        RecyclerView technicians = showList(main, R.id.tab03_lv, FollowTechnicianFragment.class, 2);
        assertEquals("王芳", text(technicians.getChildAt(1), R.id.name_tv));
    }

    /** Taps the tab and waits until its list fragment shows the given number of rows. */
    private static RecyclerView showList(MainActivity main, int tabId, Class<? extends Fragment> cls, int rows) throws Exception {
        click(main.findViewById(tabId));
        RecyclerView list = null;
        // Every fragment held by the support FragmentManager is scanned, and the last one of the
        // given class wins. If none matches, list stays null and shown.getAdapter() in the wait
        // condition throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                list = f.getView().findViewById(R.id.recyclerview);
            }
        }
        // A final copy is needed because a lambda can capture only effectively final locals, and
        // list is reassigned inside the loop.
        final RecyclerView shown = list;
        waitUntil(() -> shown.getAdapter().getItemCount() == rows);
        idle();
        return shown;
    }
}
