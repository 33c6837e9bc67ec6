/*
 * Connects RenzhengCheckActivity's view fields and click handler to its layout using ButterKnife.
 * The constructor looks up code_et, code_img and sure_tv and assigns them to the activity. Clicks
 * on the two clickable views are routed to onViewClicked through debouncing listeners. unbind
 * reverses all of this, and it may run only once.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;

public class RenzhengCheckActivity_ViewBinding implements Unbinder {
  private RenzhengCheckActivity target;

  /**
   * Keeps the code_img view so unbind can detach the listener set on it.
   */
  private View codeImgView;

  /**
   * Keeps the sure_tv view for the same reason.
   */
  private View sureTvView;

  @UiThread
  public RenzhengCheckActivity_ViewBinding(RenzhengCheckActivity target) {
    // The one-argument form searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenzhengCheckActivity_ViewBinding(final RenzhengCheckActivity target, View source) {
    this.target = target;

    View view;
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // findRequiredView throws if the id is missing from the layout, and its message names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.code_img, "field 'codeImg' and method 'onViewClicked'");
    target.codeImg = Utils.castView(view, R.id.code_img, "field 'codeImg'", ImageView.class);
    codeImgView = view;
    // A DebouncingOnClickListener ignores clicks that arrive right after one it has just handled,
    // so a double tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenzhengCheckActivity target = this.target;
    // A second call to unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEt = null;
    target.codeImg = null;
    target.sureTv = null;

    // The listeners are cleared before the references are dropped, so the views no longer point
    // back at the activity.
    codeImgView.setOnClickListener(null);
    codeImgView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
