/*
 * Connects ShopDetailsHomeFragment's views to the inflated layout and routes clicks on the "select
 * all" text to the fragment's onViewClicked. The constructor looks up and assigns every field and
 * attaches the click listener. unbind nulls the fields, detaches the listener and may run only
 * once.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;

public class ShopDetailsHomeFragment_ViewBinding implements Unbinder {
  private ShopDetailsHomeFragment target;

  private View selectAllTvView;

  @UiThread
  public ShopDetailsHomeFragment_ViewBinding(final ShopDetailsHomeFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding, so the error message names both
    // of them.
    view = Utils.findRequiredView(source, R.id.select_all_tv, "field 'selectAllTv' and method 'onViewClicked'");
    target.selectAllTv = Utils.castView(view, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
    // The view is kept here because unbind must still reach it after the fragment's own field has
    // been set to null.
    selectAllTvView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_tuijian_jishi = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_jishi, "field 'tv_tuijian_jishi'", TextView.class);
    target.tv_tuijian_xiangmu = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_xiangmu, "field 'tv_tuijian_xiangmu'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.projectRlv = Utils.findRequiredViewAsType(source, R.id.project_rlv, "field 'projectRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopDetailsHomeFragment target = this.target;
    // Calling unbind twice throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectAllTv = null;
    target.tv_tuijian_jishi = null;
    target.tv_tuijian_xiangmu = null;
    target.recyclerview = null;
    target.projectRlv = null;

    // Removing the listener breaks the link from the view back to the fragment, which the
    // anonymous listener holds through target.
    selectAllTvView.setOnClickListener(null);
    selectAllTvView = null;
  }
}
