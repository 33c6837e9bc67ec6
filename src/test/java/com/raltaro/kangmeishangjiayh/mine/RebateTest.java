/*
 * Walks the rebate flow opened from MainActivity's tab05: the centre's figures, the invite-code
 * copy and the QR popup, the balance screen with its log, and cash withdrawal with its input
 * checks. openRebateCentre and openBalance each wait for loaded figures before returning, so later
 * assertions see filled views. open() taps a view, checks which activity the started intent names,
 * and launches that activity with the same intent. The withdrawal test depends on order: it reads
 * a balance of 168.0 and withdraws 50. Reopening the balance from the same centre must then show
 * 118.0 and one more log row.
 */
package com.raltaro.kangmeishangjiayh.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.raltaro.kangmeishangjiayh.AppTestBase;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.mine.fanlizhongxin.AccountMoneyActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.mine.fanlizhongxin.CashWithdrawalActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.mine.fanlizhongxin.FanlizhongxinActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.mine.fanlizhongxin.MyTuiGuangActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.mine.fanlizhongxin.SetAccountActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rebate centre, account balance and cash withdrawal, from MainActivity's tab05.
 */
public class RebateTest extends AppTestBase {

    @Test
    public void rebateCentreShowsFiguresCopiesShowsQrAndOpensItsScreens() throws Exception {
        FanlizhongxinActivity a = openRebateCentre();
        assertEquals("5", text(a, R.id.yq_haoyou_tv));
        assertEquals("12.50", text(a, R.id.yesterday_income_tv));

        // The copied text is compared with whatever invite code yqm_tv shows rather than with a
        // literal, so the check holds for any code the server returns.
        click(a.findViewById(R.id.copy_tv));
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(a, R.id.yqm_tv), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The QR popup is taken from the application's shadow as the latest PopupWindow. Its
        // close_tv must dismiss it.
        click(a.findViewById(R.id.tg_code_tv));
        PopupWindow qr = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(qr.isShowing());
        click(qr.getContentView().findViewById(R.id.close_tv));
        assertFalse(qr.isShowing());

        open(a, R.id.ckwdgx_tv, MyTuiGuangActivity.class);
        open(a, R.id.crash_tv, AccountMoneyActivity.class);
    }

    @Test
    public void balanceShowsAmountAndLogAndOpensSettingsAndWithdrawal() throws Exception {
        AccountMoneyActivity b = openBalance(openRebateCentre());
        // Two number formats appear on this screen. The balance reads ¥168.0 with one decimal,
        // while log amounts such as +12.50 carry two.
        assertEquals("¥168.0", text(b, R.id.money_tv));
        RecyclerView log = b.findViewById(R.id.recyclerview);
        assertEquals(4, log.getAdapter().getItemCount());
        assertRow(log, "好友消费返利", "2025-06-01 12:00", "+12.50");

        open(b, R.id.set_account_tv, SetAccountActivity.class);
        CashWithdrawalActivity c = open(b, R.id.liji_crash_tv, CashWithdrawalActivity.class);
        // The balance reaches CashWithdrawalActivity as the double extra "money". A delta of 0
        // demands exactly 168.0.
        assertEquals(168.0, c.getIntent().getDoubleExtra("money", 0), 0);
    }

    @Test
    public void withdrawalDeductsTheBalanceAndLogsIt() throws Exception {
        FanlizhongxinActivity a = openRebateCentre();
        CashWithdrawalActivity c = open(openBalance(a), R.id.liji_crash_tv, CashWithdrawalActivity.class);
        assertEquals("可提现余额168.0元", text(c, R.id.balance_tv));
        // withdrawal_tv fills the amount field with the whole balance, 168.0. The test then
        // overwrites it with 50.
        click(c.findViewById(R.id.withdrawal_tv));
        assertEquals("168.0", text(c, R.id.money_tv));

        pickAccount(c, 1);
        assertEquals("银行卡", text(c, R.id.select_account));
        ((EditText) c.findViewById(R.id.money_tv)).setText("50");
        click(c.findViewById(R.id.add_tv));
        // The screen finishing is what the test waits on as the sign of success; the toast is read
        // only after that.
        waitUntil(c::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());

        // Reopening the balance from the same rebate centre must show 168.0 - 50 = 118.0 and five
        // log rows instead of four. The first shown row is the withdrawal, its remark names the
        // chosen account type and its amount is -50.00.
        AccountMoneyActivity b = openBalance(a);
        assertEquals("¥118.0", text(b, R.id.money_tv));
        RecyclerView log = b.findViewById(R.id.recyclerview);
        assertEquals(5, log.getAdapter().getItemCount());
        assertEquals("提现到银行卡", rowText(log, R.id.remark_tv));
        assertEquals("-50.00", rowText(log, R.id.amount_tv));
    }

    @Test
    public void withdrawalRefusesNoAmountNoAccountAndMoreThanTheBalance() throws Exception {
        // The screen is launched directly with money 168.0. The refusals are then triggered in
        // order: no amount, then no account, then an amount above the balance.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashWithdrawalActivity.class).putExtra("money", 168.0);
        CashWithdrawalActivity c = launch(CashWithdrawalActivity.class, intent);
        EditText amount = c.findViewById(R.id.money_tv);
        View submit = c.findViewById(R.id.add_tv);

        click(submit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("50");
        click(submit);
        assertEquals("请选择提现账户", ShadowToast.getTextOfLatestToast());

        pickAccount(c, 0);
        assertEquals("支付宝", text(c, R.id.select_account));
        amount.setText("500");
        click(submit);
        // Only this refusal is waited for; the two toasts above are asserted straight after their
        // clicks. isFinishing() staying false confirms a refused withdrawal keeps the screen open.
        waitUntil(() -> "提现金额超出可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(c.isFinishing());
    }

    private FanlizhongxinActivity openRebateCentre() throws Exception {
        consent();
        MainActivity main = launch(MainActivity.class, null);
        FanlizhongxinActivity a = open(main, R.id.tab05_lv, FanlizhongxinActivity.class);
        // all_income_tv reading 368.00 is taken as the sign that the centre's figures have loaded.
        // Callers assert the other figures only after this.
        waitUntil(() -> "368.00".equals(text(a, R.id.all_income_tv)));
        return a;
    }

    private AccountMoneyActivity openBalance(FanlizhongxinActivity a) throws Exception {
        AccountMoneyActivity b = open(a, R.id.crash_tv, AccountMoneyActivity.class);
        RecyclerView log = b.findViewById(R.id.recyclerview);
        // Two conditions must both hold: the balance text differs from ¥0.0, and the log holds at
        // least one row. Only then are amount and log read.
        waitUntil(() -> !"¥0.0".equals(text(b, R.id.money_tv)) && log.getAdapter().getItemCount() > 0);
        return b;
    }

    /** Opens the account picker, chooses a row and confirms (the picker stand-in's list and 确定). */
    private static void pickAccount(Activity c, int row) {
        click(c.findViewById(R.id.select_account));
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(android.R.id.list);
        // performItemClick with a null view passes the row as both position and id. In these tests
        // row 0 and row 1 give the two account labels that are asserted.
        list.performItemClick(null, row, row);
        click(picker.findViewById(android.R.id.button1));
    }

    private static void assertRow(RecyclerView list, String remark, String time, String amount) {
        assertEquals(remark, rowText(list, R.id.remark_tv));
        assertEquals(time, rowText(list, R.id.time_tv));
        assertEquals(amount, rowText(list, R.id.amount_tv));
    }

    /** A text of the first row as it is shown. */
    static String rowText(RecyclerView list, int id) {
        // Only getChildAt(0), the first laid-out row, is read. So the newest log entry is checked
        // only when the log shows it first, as the withdrawal test expects.
        idle();
        return text(list.getChildAt(0), id);
    }

    /**
     * Asserts the target class of the started intent, then launches that class with that same
     * intent, so extras such as money reach the new activity.
     */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> cls) {
        click(from.findViewById(viewId));
        Intent next = nextStarted(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return launch(cls, next);
    }
}
