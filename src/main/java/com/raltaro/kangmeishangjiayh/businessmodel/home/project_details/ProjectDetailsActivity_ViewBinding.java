/*
 * Connects ProjectDetailsActivity's annotated fields to the views in its layout and routes the
 * shop and order button clicks to its onViewClicked. The constructor looks up each view by id,
 * checks its type and assigns it to the field. The two clickable views are also kept here so that
 * unbind can detach their listeners. unbind can run only once; it then clears every bound field.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.project_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.view.FlowLayout;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  private ProjectDetailsActivity target;

  private View shopTvView;
  private View orderTvView;

  @UiThread
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
    // With no root given, the activity's whole window decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has a different
    // type, so a layout change fails here at once rather than later with a null field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.shop_tv, "field 'shopTv' and method 'onViewClicked'");
    target.shopTv = Utils.castView(view, R.id.shop_tv, "field 'shopTv'", TextView.class);
    // Kept so unbind can remove the listener; the field on the activity is cleared there as well.
    shopTvView = view;
    // The debouncing listener drops rapid repeat clicks; both buttons call the same onViewClicked,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    orderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectNumberTv = Utils.findRequiredViewAsType(source, R.id.select_number_tv, "field 'selectNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsActivity target = this.target;
    // A second call throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.nameTv = null;
    target.ratingbar = null;
    target.numberTv = null;
    target.timeTv = null;
    target.flow = null;
    target.tablayout = null;
    target.viewPager = null;
    target.shopTv = null;
    target.orderTv = null;
    target.selectNumberTv = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    shopTvView.setOnClickListener(null);
    shopTvView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
  }
}
