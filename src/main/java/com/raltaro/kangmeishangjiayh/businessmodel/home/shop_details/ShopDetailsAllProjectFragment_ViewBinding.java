/*
 * Connects the fragment's list and refresh views to the inflated layout and later detaches them.
 * The constructor runs on the UI thread with the inflated root view, and unbind reverses it
 * exactly once.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDetailsAllProjectFragment_ViewBinding implements Unbinder {
  private ShopDetailsAllProjectFragment target;

  @UiThread
  public ShopDetailsAllProjectFragment_ViewBinding(ShopDetailsAllProjectFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The string only names the field in that error.
    target.projectRlv = Utils.findRequiredViewAsType(source, R.id.project_rlv, "field 'projectRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopDetailsAllProjectFragment target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectRlv = null;
    target.refreshLayout = null;
  }
}
