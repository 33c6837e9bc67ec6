/*
 * Connects CashWithdrawalActivity's annotated fields to its layout and sends clicks on the
 * all-amount, channel and submit views to the activity's onClick. Each clickable view is kept in a
 * private field so unbind can detach its listener after it clears the activity's references. One
 * binding serves one activity and can be cleared only once.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.mine.fanlizhongxin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  private CashWithdrawalActivity target;

  private View withdrawalTvView;

  private View selectAccountView;

  private View addTvView;

  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    // Searches from the window's decor view, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // The amount field is looked up as an EditText to match the field's type. It gets no listener
    // because the activity only reads its text.
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", EditText.class);
    // findRequiredView fails if the id is not in the layout, and the string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.withdrawal_tv, "field 'withdrawalTv' and method 'onClick'");
    target.withdrawalTv = Utils.castView(view, R.id.withdrawal_tv, "field 'withdrawalTv'", TextView.class);
    withdrawalTvView = view;
    // The debouncing listener drops a quick repeat tap, so one press cannot submit the withdrawal
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The balance label is display-only, so no view is kept for it and unbind only nulls the
    // activity's field.
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_account, "field 'selectAccount' and method 'onClick'");
    target.selectAccount = Utils.castView(view, R.id.select_account, "field 'selectAccount'", TextView.class);
    selectAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onClick'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashWithdrawalActivity target = this.target;
    // Makes unbind one-shot: target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.withdrawalTv = null;
    target.balanceTv = null;
    target.selectAccount = null;
    target.addTv = null;

    // Detaching the listeners frees the views from the anonymous classes that capture the
    // activity.
    withdrawalTvView.setOnClickListener(null);
    withdrawalTvView = null;
    selectAccountView.setOnClickListener(null);
    selectAccountView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
