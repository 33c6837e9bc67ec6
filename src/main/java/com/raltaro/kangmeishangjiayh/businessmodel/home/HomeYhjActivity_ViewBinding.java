/*
 * Finds the required RecyclerView and SmartRefreshLayout in the activity's views and stores them
 * in its fields, and clears both on unbind. The one-argument constructor uses the window's decor
 * view as the root, so the ids are looked up across the whole window. unbind works once: target is
 * nulled first, so a second call throws IllegalStateException.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeYhjActivity_ViewBinding implements Unbinder {
  private HomeYhjActivity target;

  @UiThread
  public HomeYhjActivity_ViewBinding(HomeYhjActivity target) {
    // Calls the two-argument constructor with the full window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeYhjActivity_ViewBinding(HomeYhjActivity target, View source) {
    this.target = target;

    // Each required lookup fails if its id is missing from the layout or the view has another
    // type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeYhjActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind throw.
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
  }
}
