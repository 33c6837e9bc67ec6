/*
 * Binds and releases the fragment's RecyclerView field for ButterKnife.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;

public class HomeMeiYeFragment_ViewBinding implements Unbinder {
  private HomeMeiYeFragment target;

  @UiThread
  public HomeMeiYeFragment_ViewBinding(HomeMeiYeFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks a view with this id or if that view is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMeiYeFragment target = this.target;
    // A second unbind fails fast; the target reference is cleared before the field, so a stale
    // binding cannot touch it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
