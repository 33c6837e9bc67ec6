/*
 * Opens the service category screen from the home massage shortcut and checks the category row,
 * the sort and shop drop-down menus and the paged project list. Lists are found by adapter class
 * through a depth-first walk of the window's view tree (find), because menu lists are not
 * reachable by id here. listShows makes a condition on the project list's row count and first
 * name, which waitUntil checks. Each test starts from openMassage, with the first page of 10 rows
 * loaded.
 */
package com.raltaro.kangmeishangjiayh.home;

import static com.raltaro.kangmeishangjiayh.home.HomeTest.homeView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltaro.kangmeishangjiayh.AppTestBase;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.DoorToDoorItemAdapter;
import com.raltaro.kangmeishangjiayh.adapter.TechnicianMenuSecondItemAdapter;
import com.raltaro.kangmeishangjiayh.adapter.TechnicianPopupItemAdapter;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.ServiceCategoryActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.project_details.ProjectDetailsActivity;
import com.raltaro.kangmeishangjiayh.stubserver.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** A home shortcut → the service category screen: category row, sort and shop menus, paged project list. */
public class ServiceCategoryTest extends AppTestBase {

    /**
     * The screen set up by openMassage before each test.
     */
    private ServiceCategoryActivity screen;

    @Before
    public void openMassage() throws Exception {
        consent();
        MainActivity main = launch(MainActivity.class, null);
        homeView(main).findViewById(R.id.amtn_lv).performClick();
        Intent intent = nextStarted(main);
        assertEquals("massage_item_category", intent.getStringExtra("serviceType"));
        screen = launch(ServiceCategoryActivity.class, intent);
        // The first page holds 10 rows, which is the baseline every test returns to.
        waitUntil(listShows(10, null));
    }

    @Test
    public void sortShopAndProjectTap() throws Exception {
        assertEquals("上门按摩", text(screen, R.id.title_tv));
        assertEquals(Arrays.asList("推拿按摩", "肩颈理疗", "足疗", "精油SPA", "艾灸拔罐"), names(screen.findViewById(R.id.rv_category)));

        TextView sortTab = tab(0);
        sortTab.performClick();
        // The sort menu's list is found by its adapter class and has two options.
        assertEquals(Arrays.asList("销量最高", "距离最近"), names(list(TechnicianMenuSecondItemAdapter.class)));
        layOut(list(TechnicianMenuSecondItemAdapter.class)).getChildAt(0).performClick();
        assertEquals("销量最高", sortTab.getText().toString());
        // Choosing 销量最高 puts it in the tab text and reloads the list, which then starts with
        // 日常保洁(2小时).
        waitUntil(listShows(10, "日常保洁(2小时)"));

        tab(1).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The shop list fills asynchronously, so the test waits for its 3 rows before
                // tapping one.
                return names(list(TechnicianPopupItemAdapter.class)).size() == 3;
            }
        });
        // Choosing the second shop and confirming narrows the list to that shop's 5 projects.
        layOut(list(TechnicianPopupItemAdapter.class)).getChildAt(1).performClick();
        screen.findViewById(R.id.sure_tv).performClick();
        waitUntil(listShows(5, null));
        assertEquals(Arrays.asList("日常保洁(2小时)", "深度保洁", "空调清洗", "水电维修", "居家推拿"), names(list(DoorToDoorItemAdapter.class)));

        tab(1).performClick();
        // Reset clears the shop filter, so the list goes back to 10 rows.
        screen.findViewById(R.id.chongzhi_tv).performClick();
        waitUntil(listShows(10, null));

        layOut(list(DoorToDoorItemAdapter.class)).getChildAt(1).performClick();
        Intent details = nextStarted(screen);
        assertEquals(ProjectDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Row 1 opens project details with its ProjectBean passed as a parcelable extra.
        assertEquals("肩颈舒缓理疗", ((ProjectBean) details.getParcelableExtra("projectBean")).getName());
    }

    @Test
    public void tappingTheSelectedCategoryClearsIt() throws Exception {
        RecyclerView categories = screen.findViewById(R.id.rv_category);
        // Tapping the first category filters the list to 5 rows and colours the category
        // text_color4.
        layOut(categories).getChildAt(0).performClick();
        waitUntil(listShows(5, null));
        assertEquals(Arrays.asList("中式全身推拿", "泰式按摩", "腰背调理", "小儿推拿", "居家推拿"), names(list(DoorToDoorItemAdapter.class)));
        assertEquals(color(R.color.text_color4), categoryColor(categories));

        // A second tap on the same category clears it: 10 rows again and the text_color colour.
        layOut(categories).getChildAt(0).performClick();
        waitUntil(listShows(10, "中式全身推拿"));
        assertEquals(color(R.color.text_color), categoryColor(categories));
    }

    @Test
    public void firstPageReplacesAndLoadMoreAppends() throws Exception {
        List<String> first = names(list(DoorToDoorItemAdapter.class));
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        // a load-more that fails leaves the offset where it was: the next one asks for that page again
        StubServer.down(true);
        refresh.autoLoadmore();
        // The test waits for the failed load to end before it brings the server back.
        waitUntil(() -> !refresh.isLoading());
        StubServer.down(false);
        refresh.autoLoadmore();
        waitUntil(listShows(20, null));
        // The retry appended rows 11 to 20 while leaving the first 10 unchanged.
        assertEquals(first, names(list(DoorToDoorItemAdapter.class)).subList(0, 10));
        assertFalse(refresh.isLoading());

        refresh.autoRefresh();
        waitUntil(listShows(10, null));
        // A refresh replaces the list with the first page instead of appending to it.
        assertEquals(first, names(list(DoorToDoorItemAdapter.class)));
    }

    private int color(int res) {
        return ContextCompat.getColor(screen, res);
    }

    private static int categoryColor(RecyclerView categories) {
        // Reads the text colour of the first category's name_tv, which marks whether it is
        // selected.
        return ((TextView) layOut(categories).getChildAt(0).findViewById(R.id.name_tv)).getCurrentTextColor();
    }

    /** A tab of the drop-down menu (0 sort, 1 shop). */
    private TextView tab(int i) {
        ViewGroup menu = screen.findViewById(R.id.dropDownMenu);
        // Tab i is child i of the menu's first child.
        return (TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(i);
    }

    /** The list on the screen whose adapter is of this class. */
    private RecyclerView list(Class<?> adapterClass) {
        return find(screen.getWindow().getDecorView(), adapterClass);
    }

    private static RecyclerView find(View view, Class<?> adapterClass) {
        // isInstance is false for a null adapter, so RecyclerViews without an adapter are passed
        // over.
        if (view instanceof RecyclerView && adapterClass.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            // The search is pre-order, returns the first match and gives null when none matches.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i), adapterClass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The project list shows this many rows, the first one named first (null: any). */
    private Callable<Boolean> listShows(final int count, final String first) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView projects = list(DoorToDoorItemAdapter.class);
                // A missing list counts as not shown yet rather than raising an error.
                List<String> names = projects == null ? null : names(projects);
                return names != null && names.size() == count && (first == null || first.equals(names.get(0)));
            }
        };
    }
}
