/*
 * Binds the required RecyclerView with id recyclerview from the root view into the technician
 * fragment's field and clears it on unbind. The first unbind nulls target, so a second call throws
 * IllegalStateException.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;

public class HomeTechnicianFragment_ViewBinding implements Unbinder {
  private HomeTechnicianFragment target;

  @UiThread
  public HomeTechnicianFragment_ViewBinding(HomeTechnicianFragment target, View source) {
    this.target = target;

    // The lookup fails if the layout has no view with this id or if it is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTechnicianFragment target = this.target;
    // Stops a second unbind, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
