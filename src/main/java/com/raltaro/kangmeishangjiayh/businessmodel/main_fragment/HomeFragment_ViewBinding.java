/*
 * Binds HomeFragment's views by id from the fragment's root view and sends clicks on the city label
 * and on the ten service shortcut rows to target.onClick, which tells them apart by view id.
 * unbind nulls the fields, detaches the listeners and may run only once.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.main_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allure.lbanners.LMBanners;
import com.flyco.tablayout.SlidingTabLayout;
import com.raltaro.kangmeishangjiayh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Keeps each view that has a click listener so unbind can detach it; the fragment has fields
   * only for the location label and the four views bound below.
   */
  private View locationTvView;
  private View amtnLvView;
  private View mrwxLvView;
  private View jtxhLvView;
  private View smwxLvView;
  private View smhsLvView;
  private View bjlhLvView;
  private View mjmjLvView;
  private View crzyLvView;
  private View fwxmLvView;
  private View xhlzLvView;

  /**
   * Every lookup here is required, so a layout that is missing any of these ids fails while
   * binding instead of later, at the first click.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, saved in its own field, then given a listener.
    View view;
    // The location label is both a field and a click source, so it is first looked up untyped and
    // then cast with castView, which fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.location_tv, "field 'locationTv' and method 'onClick'");
    target.locationTv = Utils.castView(view, R.id.location_tv, "field 'locationTv'", TextView.class);
    locationTvView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, before its
    // re-enable step posted to the main thread has run, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same method with the clicked view, so onClick has to tell
        // them apart by view id.
        target.onClick(v);
      }
    });
    // These four views are used only as fields: they get no listener and no saved reference here.
    target.banners = Utils.findRequiredViewAsType(source, R.id.banners, "field 'banners'", LMBanners.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The shortcut rows are click sources only; the fragment keeps no field for them, so only this
    // binding holds them.
    view = Utils.findRequiredView(source, R.id.amtn_lv, "method 'onClick'");
    amtnLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mrwx_lv, "method 'onClick'");
    mrwxLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jtxh_lv, "method 'onClick'");
    jtxhLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.smwx_lv, "method 'onClick'");
    smwxLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.smhs_lv, "method 'onClick'");
    smhsLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bjlh_lv, "method 'onClick'");
    bjlhLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mjmj_lv, "method 'onClick'");
    mjmjLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.crzy_lv, "method 'onClick'");
    crzyLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fwxm_lv, "method 'onClick'");
    fwxmLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xhlz_lv, "method 'onClick'");
    xhlzLvView = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check instead of calling into
    // views that were already nulled.
    this.target = null;

    // Nulling the fragment's fields keeps it from reaching views that belong to a discarded
    // layout.
    target.locationTv = null;
    target.banners = null;
    target.tablayout = null;
    target.viewPager = null;
    target.refresh = null;

    // Removing each listener drops its hold on target, so the views stop pointing back at the
    // fragment; every saved view is then nulled.
    locationTvView.setOnClickListener(null);
    locationTvView = null;
    amtnLvView.setOnClickListener(null);
    amtnLvView = null;
    mrwxLvView.setOnClickListener(null);
    mrwxLvView = null;
    jtxhLvView.setOnClickListener(null);
    jtxhLvView = null;
    smwxLvView.setOnClickListener(null);
    smwxLvView = null;
    smhsLvView.setOnClickListener(null);
    smhsLvView = null;
    bjlhLvView.setOnClickListener(null);
    bjlhLvView = null;
    mjmjLvView.setOnClickListener(null);
    mjmjLvView = null;
    crzyLvView.setOnClickListener(null);
    crzyLvView = null;
    fwxmLvView.setOnClickListener(null);
    fwxmLvView = null;
    xhlzLvView.setOnClickListener(null);
    xhlzLvView = null;
  }
}
