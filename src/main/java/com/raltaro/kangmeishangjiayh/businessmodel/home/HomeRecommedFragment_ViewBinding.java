/*
 * Looks up the RecyclerView with id recyclerview in the given root view and stores it in the
 * fragment's field, and clears that field in unbind. unbind works once: it nulls target first, so
 * a second call throws IllegalStateException.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;

public class HomeRecommedFragment_ViewBinding implements Unbinder {
  private HomeRecommedFragment target;

  @UiThread
  public HomeRecommedFragment_ViewBinding(HomeRecommedFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails if the layout has no view with this id or if the view is
    // not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommedFragment target = this.target;
    // A second unbind lands here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
