/*
 * Binds SelectTechnicianFragment's RecyclerView and its empty-state layout by id from the
 * fragment's view, failing at once on a missing id or wrong type. unbind clears both fields and
 * throws if it is called a second time.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.project_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;

public class SelectTechnicianFragment_ViewBinding implements Unbinder {
  private SelectTechnicianFragment target;

  @UiThread
  public SelectTechnicianFragment_ViewBinding(SelectTechnicianFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.nodataLv = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'nodataLv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTechnicianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a second unbind call throw.
    this.target = null;

    target.recyclerView = null;
    target.nodataLv = null;
  }
}
