/*
 * Gives typed access to the views of task_activity_teacher_analysis: a back image and title, a
 * LinearLayout, two NiceSpinner pickers, a custom fragment layout and an ErrorView. Fields are
 * fixed in the constructor. inflate creates the layout, bind wraps one already inflated, and each
 * short overload supplies DataBindingUtil's default component.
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

/** Data binding for task_activity_teacher_analysis: the views its screen reads by id. */
public abstract class TaskActivityTeacherAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final com.almevel.mumuview.view.ErrorView emptyView;

  @NonNull
  public final android.widget.ImageView menuBack;

  @NonNull
  public final com.almevel.mumuview.view.MyFragmentLayout_line myFragmentLayout;

  @NonNull
  public final org.angmarch.views.NiceSpinner spinner1;

  @NonNull
  public final org.angmarch.views.NiceSpinner spinner2;

  @NonNull
  public final android.widget.LinearLayout spinnerLayout;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The order is by field name, emptyView first and title last. A subclass passes its views in
   * exactly that order, cast to these types.
   */
  protected TaskActivityTeacherAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount, com.almevel.mumuview.view.ErrorView emptyView, android.widget.ImageView menuBack, com.almevel.mumuview.view.MyFragmentLayout_line myFragmentLayout, org.angmarch.views.NiceSpinner spinner1, org.angmarch.views.NiceSpinner spinner2, android.widget.LinearLayout spinnerLayout, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.menuBack = menuBack;
    this.myFragmentLayout = myFragmentLayout;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinnerLayout = spinnerLayout;
    this.title = title;
  }

  @NonNull
  public static TaskActivityTeacherAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component into an optional parent; attachToRoot decides whether
    // the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityTeacherAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal makes for this layout id, typed by the generic
    // argument.
    return ViewDataBinding.<TaskActivityTeacherAnalysisBinding>inflateInternal(inflater, R.layout.task_activity_teacher_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static TaskActivityTeacherAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityTeacherAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give the same detached inflation, with the given component.
    return ViewDataBinding.<TaskActivityTeacherAnalysisBinding>inflateInternal(inflater, R.layout.task_activity_teacher_analysis, null, false, component);
  }

  public static TaskActivityTeacherAnalysisBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityTeacherAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind makes the binding for this layout id over the view, and the cast fits it to
    // this class.
    return (TaskActivityTeacherAnalysisBinding)bind(component, view, R.layout.task_activity_teacher_analysis);
  }
}
