/*
 * Looks up rv_category and mDropDownMenu by id inside a root view and assigns them to the
 * activity's fields, failing if a view is missing or has the wrong type. The one-argument
 * constructor uses the activity window's decor view as that root, and unbind nulls those fields
 * and may run only once.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;
import com.yyydjk.library.DropDownMenu;

public class ServiceCategoryActivity_ViewBinding implements Unbinder {
  private ServiceCategoryActivity target;

  public ServiceCategoryActivity_ViewBinding(ServiceCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCategoryActivity_ViewBinding(ServiceCategoryActivity target, View source) {
    this.target = target;

    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    ServiceCategoryActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_category = null;
    target.mDropDownMenu = null;
  }
}
