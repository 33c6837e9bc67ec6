/*
 * Binds a MainActivity's views to its fields and sends clicks on five tab RadioButtons and one
 * ImageView to target.onViewClicked. unbind later removes that wiring. The constructor looks up
 * each view by id under a source view, casts it, and stores it on the target. It also keeps each
 * clickable view in its own field, so that unbind can later detach that view's listener. Every
 * lookup is required and carries a description string for the error it raises. unbind may run only
 * once.
 */
package com.raltaro.kangmeishangjiayh.businessmodel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MainActivity target;

  /**
   * Keeps the tab01_lv view only so unbind can remove its click listener; the other view fields do
   * the same for their own ids.
   */
  private View tab01LvView;

  private View tab02LvView;

  private View tab03LvView;

  private View tab04LvView;

  private View tab05LvView;

  private View imgProtrudingView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so every bound id must exist in the activity's window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab01_lv, "field 'tab01Lv' and method 'onViewClicked'");
    target.tab01Lv = Utils.castView(view, R.id.tab01_lv, "field 'tab01Lv'", RadioButton.class);
    tab01LvView = view;
    // DebouncingOnClickListener forwards to doClick; all six clickable views share
    // target.onViewClicked, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab02_lv, "field 'tab02Lv' and method 'onViewClicked'");
    target.tab02Lv = Utils.castView(view, R.id.tab02_lv, "field 'tab02Lv'", RadioButton.class);
    tab02LvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab03_lv, "field 'tab03Lv' and method 'onViewClicked'");
    target.tab03Lv = Utils.castView(view, R.id.tab03_lv, "field 'tab03Lv'", RadioButton.class);
    tab03LvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab04_lv, "field 'tab04Lv' and method 'onViewClicked'");
    target.tab04Lv = Utils.castView(view, R.id.tab04_lv, "field 'tab04Lv'", RadioButton.class);
    tab04LvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab05_lv, "field 'tab05Lv' and method 'onViewClicked'");
    target.tab05Lv = Utils.castView(view, R.id.tab05_lv, "field 'tab05Lv'", RadioButton.class);
    tab05LvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // idContent and rootLv get no listener, so no view field is kept for them and unbind only
    // nulls the target fields.
    target.idContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_protruding, "field 'producdImg' and method 'onViewClicked'");
    target.producdImg = Utils.castView(view, R.id.img_protruding, "field 'producdImg'", ImageView.class);
    imgProtrudingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab01Lv = null;
    target.tab02Lv = null;
    target.tab03Lv = null;
    target.tab04Lv = null;
    target.tab05Lv = null;
    target.idContent = null;
    target.producdImg = null;
    target.rootLv = null;

    // Removing the listeners drops the anonymous listener objects, each of which references
    // target.
    tab01LvView.setOnClickListener(null);
    tab01LvView = null;
    tab02LvView.setOnClickListener(null);
    tab02LvView = null;
    tab03LvView.setOnClickListener(null);
    tab03LvView = null;
    tab04LvView.setOnClickListener(null);
    tab04LvView = null;
    tab05LvView.setOnClickListener(null);
    tab05LvView = null;
    imgProtrudingView.setOnClickListener(null);
    imgProtrudingView = null;
  }
}
