/*
 * Links CenterFragment's two view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor must run before the fragment uses the fields, and unbind
 * may run only once per binding.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.main_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.view.ModifyTabLayout;
import com.raltaro.kangmeishangjiayh.view.NoScrollViewPager;

public class CenterFragment_ViewBinding implements Unbinder {
  private CenterFragment target;

  @UiThread
  public CenterFragment_ViewBinding(CenterFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails right here with the quoted field name in
    // the error, rather than leaving the field null.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tranVp = null;
  }
}
