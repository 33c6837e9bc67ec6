/*
 * Connects AccountMoneyActivity's annotated fields to the views in its layout and sends clicks on
 * the three clickable text views to the activity's onClick. The constructor looks up each view and
 * casts it, and it also keeps the clickable ones in private fields. unbind later uses those fields
 * to detach the listeners after it has nulled the activity's references. A binding serves one
 * activity and is cleared once.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.mine.fanlizhongxin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;

public class AccountMoneyActivity_ViewBinding implements Unbinder {
  private AccountMoneyActivity target;

  private View guizeTvView;

  private View setAccountTvView;

  private View lijiCrashTvView;

  @UiThread
  public AccountMoneyActivity_ViewBinding(AccountMoneyActivity target) {
    // Uses the window's decor view as the root of the search, so the activity's layout must
    // already be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountMoneyActivity_ViewBinding(final AccountMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.guize_tv, "field 'guizeTv' and method 'onClick'");
    target.guizeTv = Utils.castView(view, R.id.guize_tv, "field 'guizeTv'", TextView.class);
    guizeTvView = view;
    // A debouncing listener drops a rapid repeat click before target.onClick runs, so one tap
    // cannot open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_account_tv, "field 'setAccountTv' and method 'onClick'");
    target.setAccountTv = Utils.castView(view, R.id.set_account_tv, "field 'setAccountTv'", TextView.class);
    setAccountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.liji_crash_tv, "field 'lijiCrashTv' and method 'onClick'");
    target.lijiCrashTv = Utils.castView(view, R.id.liji_crash_tv, "field 'lijiCrashTv'", TextView.class);
    lijiCrashTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list view is only bound here; its layout manager and adapter are set later in the
    // activity's initViews.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountMoneyActivity target = this.target;
    // Makes unbind one-shot: target is nulled just below, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guizeTv = null;
    target.moneyTv = null;
    target.setAccountTv = null;
    target.lijiCrashTv = null;
    target.recyclerview = null;

    // Removing the listeners ends the views' references to the anonymous classes that hold the
    // activity.
    guizeTvView.setOnClickListener(null);
    guizeTvView = null;
    setAccountTvView.setOnClickListener(null);
    setAccountTvView = null;
    lijiCrashTvView.setOnClickListener(null);
    lijiCrashTvView = null;
  }
}
