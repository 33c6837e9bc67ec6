/*
 * Finds the required RecyclerView with id recyclerview in the root view and stores it in the shop
 * fragment's field; unbind clears it again. Because target is nulled on the first unbind, a second
 * call throws IllegalStateException.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;

public class HomeShopFragment_ViewBinding implements Unbinder {
  private HomeShopFragment target;

  @UiThread
  public HomeShopFragment_ViewBinding(HomeShopFragment target, View source) {
    this.target = target;

    // Fails if the root view has no view with this id or if it is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeShopFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
