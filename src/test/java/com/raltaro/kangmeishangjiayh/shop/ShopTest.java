/*
 * Covers the shop reached from MainActivity's centre button: the home's two product grids and
 * banner, the product page's quantity stepper, the cart and buying, and the sign-in gate on
 * coupons, cart and orders. openShopHome returns once the recommended grid holds four products,
 * and openProduct opens the first promoted product from there. opened() checks and launches the
 * next screen, and assertRow expects exactly one row carrying a name and a quantity. Quantities
 * are traced across taps: from 1, two adds give 3 in the cart, then one subtract gives 2 in the
 * order.
 */
package com.raltaro.kangmeishangjiayh.shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.allure.lbanners.LMBanners;
import com.raltaro.kangmeishangjiayh.AppTestBase;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.HomeYhjActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.shop.ShopCartActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.shop.ShopDetailsActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.shop.ShopHomeActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.shop.ShopOrderActivity;
import com.raltaro.kangmeishangjiayh.signin.SignInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop home from MainActivity's centre button, the product page, the cart and the orders.
 */
public class ShopTest extends AppTestBase {

    @Test
    public void shopHomeShowsTheServersProductsAndOpensOne() throws Exception {
        ShopHomeActivity home = openShopHome();
        RecyclerView huodong = home.findViewById(R.id.huodong_produce_rlv);
        RecyclerView tuijian = home.findViewById(R.id.tuijian_produce_rlv);
        // Promoted products are laid out four per row and recommended ones two per row. Each grid
        // holds four items here.
        assertEquals(4, ((GridLayoutManager) huodong.getLayoutManager()).getSpanCount());
        assertEquals(2, ((GridLayoutManager) tuijian.getLayoutManager()).getSpanCount());
        assertEquals(4, huodong.getAdapter().getItemCount());
        assertEquals("艾草足浴包", text(huodong.getChildAt(0), R.id.name_tv));
        assertEquals("¥39.90", text(huodong.getChildAt(0), R.id.price_tv));
        assertEquals("足浴盆", text(tuijian.getChildAt(3), R.id.name_tv));
        LMBanners banner = home.findViewById(R.id.home_banner);
        // The banner's child 0 is the ViewPager holding its pages, and two pages are expected.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // The second recommended product is tapped. Its product page must show that product's
        // name.
        click(tuijian.getChildAt(1));
        Intent product = nextStarted(home);
        assertEquals(ShopDetailsActivity.class.getName(), product.getComponent().getClassName());
        ShopDetailsActivity details = launch(ShopDetailsActivity.class, product);
        assertEquals("多肉盆栽套装", text(details, R.id.name_tv));
    }

    @Test
    public void productPageAddsToTheCartAndBuys() throws Exception {
        ShopDetailsActivity details = openProduct();
        assertEquals("艾草足浴包", text(details, R.id.name_tv));
        assertEquals("¥39.90", text(details, R.id.price_tv));
        assertEquals("¥59.00", text(details, R.id.old_price_tv));
        assertEquals("康美养生馆(望京店)", text(details, R.id.shop_name_tv));
        assertEquals("天然艾草，30包装。", text(details, R.id.description_tv));
        // The coupon row on the product page must start HomeYhjActivity. Only the intent is
        // checked; the screen is not launched.
        click(details.findViewById(R.id.yhj_rl));
        assertEquals(HomeYhjActivity.class.getName(), nextStarted(details).getComponent().getClassName());

        // Two taps on add from the default of 1 give 3. The cart row must show that as x3.
        click(details.findViewById(R.id.iv_edit_add));
        click(details.findViewById(R.id.iv_edit_add));
        assertEquals("3", text(details, R.id.tv_edit_buy_number));
        click(details.findViewById(R.id.add_to_cart));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // The cart goes through opened(), which asserts the target class and launches it so that
        // assertRow can read its row.
        click(details.findViewById(R.id.goto_car_lv));
        assertRow(opened(details, ShopCartActivity.class), "艾草足浴包", "x3");

        // One subtract brings 3 down to 2. Buying now then opens ShopOrderActivity showing x2, the
        // quantity on the page, not the cart's 3.
        click(details.findViewById(R.id.iv_edit_subtract));
        click(details.findViewById(R.id.details_purchase));
        assertRow(opened(details, ShopOrderActivity.class), "艾草足浴包", "x2");
    }

    @Test
    public void quantityNeverGoesBelowOne() throws Exception {
        ShopDetailsActivity details = openProduct();
        assertEquals("1", text(details, R.id.tv_edit_buy_number));
        // A subtract at 1 leaves 1, so the stepper never goes below one.
        click(details.findViewById(R.id.iv_edit_subtract));
        assertEquals("1", text(details, R.id.tv_edit_buy_number));
    }

    @Test
    public void couponsCartAndOrdersNeedSignIn() throws Exception {
        // consent() is called but nobody signs in, so each of the three entries starts
        // SignInActivity first.
        consent();
        ShopHomeActivity home = launch(ShopHomeActivity.class, null);
        int[] entries = {R.id.shop_yhj_tv, R.id.shop_cart_img, R.id.order_img};
        Intent login = null;
        // Each tap's started intent is checked in turn. login keeps the last one, from order_img,
        // and that is the one launched.
        for (int id : entries) {
            click(home.findViewById(id));
            login = nextStarted(home);
            assertEquals(SignInActivity.class.getName(), login.getComponent().getClassName());
        }
        SignInActivity signIn = launch(SignInActivity.class, login);
        // Pressing button1 on the sign-in screen is what this test treats as signing in. The same
        // three entries, in the same order, must then open the screens at the matching index of
        // screens.
        click(signIn.findViewById(android.R.id.button1));
        Class<?>[] screens = {HomeYhjActivity.class, ShopCartActivity.class, ShopOrderActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(home.findViewById(entries[i]));
            assertEquals(screens[i].getName(), nextStarted(home).getComponent().getClassName());
        }
    }

    /** MainActivity's centre button, then the shop home once the server's products are shown. */
    private static ShopHomeActivity openShopHome() throws Exception {
        consent();
        MainActivity main = launch(MainActivity.class, null);
        click(main.findViewById(R.id.img_protruding));
        ShopHomeActivity home = launch(ShopHomeActivity.class, nextStarted(main));
        RecyclerView tuijian = home.findViewById(R.id.tuijian_produce_rlv);
        // Callers read both grids after this wait, which only counts the four recommended
        // products.
        waitUntil(() -> tuijian.getAdapter().getItemCount() == 4);
        idle();
        return home;
    }

    /** The first promoted product, opened from the shop home. */
    private static ShopDetailsActivity openProduct() throws Exception {
        ShopHomeActivity home = openShopHome();
        // Taps the first child of the promoted grid; the product test then expects that product's
        // name and price.
        click(((RecyclerView) home.findViewById(R.id.huodong_produce_rlv)).getChildAt(0));
        return launch(ShopDetailsActivity.class, nextStarted(home));
    }

    private static Activity opened(Activity from, Class<? extends Activity> cls) {
        Intent intent = nextStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        Activity screen = launch(cls, intent);
        idle();
        return screen;
    }

    private static void assertRow(Activity list, String name, String number) {
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // assertRow fails if the cart or order screen lists anything other than a single row.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(name, text(rows.getChildAt(0), R.id.name_tv));
        assertEquals(number, text(rows.getChildAt(0), R.id.number_tv));
    }
}
