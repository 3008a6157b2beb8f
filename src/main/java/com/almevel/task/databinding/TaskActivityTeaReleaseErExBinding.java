/*
 * Gives typed access to the views of task_activity_tea_release_er_ex: a back image, a title, two
 * hint texts, three time rows each with a LinearLayout and a TextView, and a submit button. Each
 * field is fixed in the constructor. inflate builds the layout and bind wraps an inflated one, and
 * the short forms fill in the default component.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

/** Data binding for task_activity_tea_release_er_ex: the views its screen reads by id. */
public abstract class TaskActivityTeaReleaseErExBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView againHintTv;

  @NonNull
  public final android.widget.TextView closeTime;

  @NonNull
  public final android.widget.LinearLayout closeTimeLayout;

  @NonNull
  public final android.widget.TextView hintTv;

  @NonNull
  public final android.widget.ImageView menuBack;

  @NonNull
  public final android.widget.TextView openTime;

  @NonNull
  public final android.widget.LinearLayout openTimeLayout;

  @NonNull
  public final android.widget.TextView sendTime;

  @NonNull
  public final android.widget.LinearLayout sendTimeLayout;

  @NonNull
  public final android.widget.Button submit;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Parameters follow the field order, alphabetical by name, not the layout order. A subclass must
   * match it exactly, since several share the type TextView and a wrong order would still compile.
   */
  protected TaskActivityTeaReleaseErExBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView againHintTv, android.widget.TextView closeTime, android.widget.LinearLayout closeTimeLayout, android.widget.TextView hintTv, android.widget.ImageView menuBack, android.widget.TextView openTime, android.widget.LinearLayout openTimeLayout, android.widget.TextView sendTime, android.widget.LinearLayout sendTimeLayout, android.widget.Button submit, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.againHintTv = againHintTv;
    this.closeTime = closeTime;
    this.closeTimeLayout = closeTimeLayout;
    this.hintTv = hintTv;
    this.menuBack = menuBack;
    this.openTime = openTime;
    this.openTimeLayout = openTimeLayout;
    this.sendTime = sendTime;
    this.sendTimeLayout = sendTimeLayout;
    this.submit = submit;
    this.title = title;
  }

  @NonNull
  public static TaskActivityTeaReleaseErExBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with DataBindingUtil's default component; when attachToRoot is true, the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityTeaReleaseErExBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.task_activity_tea_release_er_ex and returns the binding
    // for that layout, typed by the generic argument.
    return ViewDataBinding.<TaskActivityTeaReleaseErExBinding>inflateInternal(inflater, R.layout.task_activity_tea_release_er_ex, root, attachToRoot, component);
  }

  @NonNull
  public static TaskActivityTeaReleaseErExBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component, for callers that add the root themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityTeaReleaseErExBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TaskActivityTeaReleaseErExBinding>inflateInternal(inflater, R.layout.task_activity_tea_release_er_ex, null, false, component);
  }

  /**
   * Wraps a view that is already this layout's root, using the default component.
   */
  public static TaskActivityTeaReleaseErExBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityTeaReleaseErExBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind creates the binding for this layout id over the view, and the result is cast
    // here.
    return (TaskActivityTeaReleaseErExBinding)bind(component, view, R.layout.task_activity_tea_release_er_ex);
  }
}
