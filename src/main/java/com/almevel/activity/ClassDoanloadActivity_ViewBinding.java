/*
 * Finds ClassDoanloadActivity's progress bar and root layout by id, assigns them to its fields,
 * and clears them again on unbind.
 */
package com.almevel.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almevel.template.R;

public class ClassDoanloadActivity_ViewBinding implements Unbinder {
  private ClassDoanloadActivity target;

  @UiThread
  public ClassDoanloadActivity_ViewBinding(ClassDoanloadActivity target) {
    // The single-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDoanloadActivity_ViewBinding(ClassDoanloadActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, naming the field
    // in the message.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.activityClassDoanload = Utils.findRequiredViewAsType(source, R.id.activity_class_doanload, "field 'activityClassDoanload'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDoanloadActivity target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.activityClassDoanload = null;
  }
}
