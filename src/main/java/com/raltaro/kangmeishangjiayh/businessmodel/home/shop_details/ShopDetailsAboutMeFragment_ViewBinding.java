/*
 * Binds ShopDetailsAboutMeFragment's four views by id from the fragment's root view, failing fast
 * if any is missing, and sets them back to null on unbind. There is no one-argument constructor,
 * so the caller must pass the source view explicitly.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltaro.kangmeishangjiayh.R;

public class ShopDetailsAboutMeFragment_ViewBinding implements Unbinder {
  private ShopDetailsAboutMeFragment target;

  @UiThread
  public ShopDetailsAboutMeFragment_ViewBinding(ShopDetailsAboutMeFragment target, View source) {
    this.target = target;

    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.shopTimeTv = Utils.findRequiredViewAsType(source, R.id.shop_time_tv, "field 'shopTimeTv'", TextView.class);
    // The view is looked up as a RoundedImageView, so the layout element with id image must be of
    // that type or the cast fails.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsAboutMeFragment target = this.target;
    // Throws if called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views.
    target.shopNameTv = null;
    target.shopTimeTv = null;
    target.image = null;
    target.companyNameTv = null;
  }
}
