/*
 * Binds RenzhengSelectActivity's image field to the view with id image in its layout, throwing if
 * that view is absent. unbind clears the field and may run only once.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;

public class RenzhengSelectActivity_ViewBinding implements Unbinder {
  private RenzhengSelectActivity target;

  @UiThread
  public RenzhengSelectActivity_ViewBinding(RenzhengSelectActivity target) {
    // By default the lookup runs on the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenzhengSelectActivity_ViewBinding(RenzhengSelectActivity target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenzhengSelectActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
