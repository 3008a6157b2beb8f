/*
 * Wraps the root of the task_item_teacher_task_detial_exercise_tab layout; the binding exposes no
 * child views, so bind only checks and casts the root, and both inflate overloads end there.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskItemTeacherTaskDetialExerciseTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TaskItemTeacherTaskDetialExerciseTabBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemTeacherTaskDetialExerciseTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemTeacherTaskDetialExerciseTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.task_item_teacher_task_detial_exercise_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemTeacherTaskDetialExerciseTabBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TaskItemTeacherTaskDetialExerciseTabBinding((LinearLayout) rootView);
  }
}
