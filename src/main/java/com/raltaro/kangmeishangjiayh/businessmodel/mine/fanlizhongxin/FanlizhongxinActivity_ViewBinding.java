/*
 * Connects FanlizhongxinActivity's annotated fields to its layout. Six text views get click
 * listeners that forward to the activity's onClick, and each of those views is also kept in a
 * private field. The other views (the root layout and the display labels) are only assigned to the
 * activity. unbind nulls every activity field, then detaches the six listeners through the kept
 * views. A binding is cleared once, and a second unbind throws.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.mine.fanlizhongxin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;

public class FanlizhongxinActivity_ViewBinding implements Unbinder {
  private FanlizhongxinActivity target;

  private View ckwdgxTvView;

  private View crashTvView;

  private View copyTvView;

  private View tgHaibaoTvView;

  private View fxFxljTvView;

  private View tgCodeTvView;

  @UiThread
  public FanlizhongxinActivity_ViewBinding(FanlizhongxinActivity target) {
    // Searches from the window's decor view, so the activity must have set its layout before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanlizhongxinActivity_ViewBinding(final FanlizhongxinActivity target, View source) {
    this.target = target;

    View view;
    // Bound for display only: no listener and no kept view, so unbind just nulls the field.
    target.yqmTv = Utils.findRequiredViewAsType(source, R.id.yqm_tv, "field 'yqmTv'", TextView.class);
    // findRequiredView fails when the id is missing, and the string names both the field and
    // onClick for that error.
    view = Utils.findRequiredView(source, R.id.ckwdgx_tv, "field 'ckwdgxTv' and method 'onClick'");
    target.ckwdgxTv = Utils.castView(view, R.id.ckwdgx_tv, "field 'ckwdgxTv'", TextView.class);
    ckwdgxTvView = view;
    // The debouncing listener drops a rapid second tap, so one press cannot open
    // MyTuiGuangActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.crash_tv, "field 'crashTv' and method 'onClick'");
    target.crashTv = Utils.castView(view, R.id.crash_tv, "field 'crashTv'", TextView.class);
    crashTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rootLv needs no listener; the activity uses it as the parent that the QR popup is shown
    // over.
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copyTv' and method 'onClick'");
    target.copyTv = Utils.castView(view, R.id.copy_tv, "field 'copyTv'", TextView.class);
    copyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three labels get their text only from the presenter's onSuccess callback, so they need
    // no click handling.
    target.yqHaoyouTv = Utils.findRequiredViewAsType(source, R.id.yq_haoyou_tv, "field 'yqHaoyouTv'", TextView.class);
    target.yesterdayIncomeTv = Utils.findRequiredViewAsType(source, R.id.yesterday_income_tv, "field 'yesterdayIncomeTv'", TextView.class);
    target.allIncomeTv = Utils.findRequiredViewAsType(source, R.id.all_income_tv, "field 'allIncomeTv'", TextView.class);
    // Every listener calls the same onClick, which tells the sources apart by view id.
    view = Utils.findRequiredView(source, R.id.tg_haibao_tv, "field 'tgHaibaoTv' and method 'onClick'");
    target.tgHaibaoTv = Utils.castView(view, R.id.tg_haibao_tv, "field 'tgHaibaoTv'", TextView.class);
    tgHaibaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fx_fxlj_tv, "field 'fxFxljTv' and method 'onClick'");
    target.fxFxljTv = Utils.castView(view, R.id.fx_fxlj_tv, "field 'fxFxljTv'", TextView.class);
    fxFxljTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound after the other clickable views, but the order here has no effect because each lookup
    // is independent.
    view = Utils.findRequiredView(source, R.id.tg_code_tv, "field 'tgCodeTv' and method 'onClick'");
    target.tgCodeTv = Utils.castView(view, R.id.tg_code_tv, "field 'tgCodeTv'", TextView.class);
    tgCodeTvView = view;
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
    FanlizhongxinActivity target = this.target;
    // Makes unbind one-shot: target is nulled below, so a repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to a window which is
    // being torn down.
    target.yqmTv = null;
    target.ckwdgxTv = null;
    target.crashTv = null;
    target.rootLv = null;
    target.copyTv = null;
    target.yqHaoyouTv = null;
    target.yesterdayIncomeTv = null;
    target.allIncomeTv = null;
    target.tgHaibaoTv = null;
    target.fxFxljTv = null;
    target.tgCodeTv = null;

    // Each kept view's listener is removed so that no view still holds the anonymous classes, and
    // through them the activity.
    ckwdgxTvView.setOnClickListener(null);
    ckwdgxTvView = null;
    crashTvView.setOnClickListener(null);
    crashTvView = null;
    copyTvView.setOnClickListener(null);
    copyTvView = null;
    tgHaibaoTvView.setOnClickListener(null);
    tgHaibaoTvView = null;
    fxFxljTvView.setOnClickListener(null);
    fxFxljTvView = null;
    tgCodeTvView.setOnClickListener(null);
    tgCodeTvView = null;
  }
}
