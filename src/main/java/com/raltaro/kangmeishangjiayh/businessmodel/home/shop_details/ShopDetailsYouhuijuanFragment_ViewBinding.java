/*
 * Binds ShopDetailsYouhuijuanFragment's coupon list from the fragment's root view and clears it on
 * unbind, which may run only once.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;

/**
 * Created with the fragment and its root view; unbind releases the one field that the constructor
 * set.
 */
public class ShopDetailsYouhuijuanFragment_ViewBinding implements Unbinder {
  private ShopDetailsYouhuijuanFragment target;

  @UiThread
  public ShopDetailsYouhuijuanFragment_ViewBinding(ShopDetailsYouhuijuanFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id, or if that view is not a
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsYouhuijuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above.
    this.target = null;

    target.recyclerview = null;
  }
}
