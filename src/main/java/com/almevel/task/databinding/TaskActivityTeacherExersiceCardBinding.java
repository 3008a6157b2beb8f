/*
 * Declares the data-binding type for the exercise card layout and exposes five of its views as
 * final fields. Each static factory that is not given a component supplies DataBindingUtil's
 * default component, and inflating or binding is left to ViewDataBinding. A subclass such as
 * TaskActivityTeacherExersiceCardBindingImpl reads the views from its mapped array and passes them
 * to the constructor.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.IphoneTreeView;
import com.almevel.task.R;

public abstract class TaskActivityTeacherExersiceCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button addBt;

  @NonNull
  public final TextView hisYearError;

  @NonNull
  public final IphoneTreeView previewMListView;

  @NonNull
  public final Button submitBt;

  /**
   * _localFieldCount sizes the observable-field tracking in ViewDataBinding;
   * TaskActivityTeacherExersiceCardBindingImpl passes 0.
   */
  public TaskActivityTeacherExersiceCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, Button addBt, TextView hisYearError,
      IphoneTreeView previewMListView, Button submitBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.addBt = addBt;
    this.hisYearError = hisYearError;
    this.previewMListView = previewMListView;
    this.submitBt = submitBt;
  }

  @NonNull
  public static TaskActivityTeacherExersiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot is handed unchanged to the inflater, so when it is true, root must be the
   * container that receives the layout.
   */
  @NonNull
  public static TaskActivityTeacherExersiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityTeacherExersiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the card layout and returns the binding for it. The narrowing to this type happens
    // through the generic return of inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.task_activity_teacher_exersice_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TaskActivityTeacherExersiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, passing the given component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.task_activity_teacher_exersice_card, null, false, component);
  }

  public static TaskActivityTeacherExersiceCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityTeacherExersiceCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds or fetches the binding for a view that already holds the card layout. The layout id
    // selects which binding applies, and the cast narrows the result.
    return (TaskActivityTeacherExersiceCardBinding)bind(component, view, R.layout.task_activity_teacher_exersice_card);
  }
}
