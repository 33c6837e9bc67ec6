/*
 * Binds the description fragment's one TextView by id into text_desc and clears it again in
 * unbind. The lookup fails at once if the layout lacks that id or holds a different view type.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.project_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiayh.R;

public class ProjectDetailsContentFragment_ViewBinding implements Unbinder {
  private ProjectDetailsContentFragment target;

  @UiThread
  public ProjectDetailsContentFragment_ViewBinding(ProjectDetailsContentFragment target,
      View source) {
    this.target = target;

    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsContentFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_desc = null;
  }
}
