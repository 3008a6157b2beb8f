/*
 * Holds the five views of task_activity_teacher_error_exercises_list as final fields, with static
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload
 * ends in ViewDataBinding.bind. In both cases the library picks the concrete binding from the
 * layout id, and the caller gets it typed as this class.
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

/** Data binding for task_activity_teacher_error_exercises_list: the views its screen reads by id. */
public abstract class TaskActivityTeacherErrorExercisesListBinding extends ViewDataBinding {
  @NonNull
  public final com.almevel.mumuview.view.ErrorView empty;

  @NonNull
  public final android.widget.ExpandableListView mListView;

  @NonNull
  public final android.widget.ImageView menuBack;

  @NonNull
  public final android.widget.Button submit;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Called only by subclasses, with views already found in the inflated tree; _localFieldCount is
   * how many observable fields the binding watches.
   */
  protected TaskActivityTeacherErrorExercisesListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.almevel.mumuview.view.ErrorView empty, android.widget.ExpandableListView mListView, android.widget.ImageView menuBack, android.widget.Button submit, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.mListView = mListView;
    this.menuBack = menuBack;
    this.submit = submit;
    this.title = title;
  }

  @NonNull
  public static TaskActivityTeacherErrorExercisesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingComponent set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityTeacherErrorExercisesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only lends its layout
    // parameters.
    return ViewDataBinding.<TaskActivityTeacherErrorExercisesListBinding>inflateInternal(inflater, R.layout.task_activity_teacher_error_exercises_list, root, attachToRoot, component);
  }

  @NonNull
  public static TaskActivityTeacherErrorExercisesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityTeacherErrorExercisesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<TaskActivityTeacherErrorExercisesListBinding>inflateInternal(inflater, R.layout.task_activity_teacher_error_exercises_list, null, false, component);
  }

  public static TaskActivityTeacherErrorExercisesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityTeacherErrorExercisesListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from this layout.
    return (TaskActivityTeacherErrorExercisesListBinding)bind(component, view, R.layout.task_activity_teacher_error_exercises_list);
  }
}
