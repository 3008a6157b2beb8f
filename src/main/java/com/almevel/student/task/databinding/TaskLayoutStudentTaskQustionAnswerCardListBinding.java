/*
 * Binds a layout whose root is itself the only exposed view. bind casts the given view to
 * RelativeLayout and stores it both as the root and as listLayout, with no child lookups, so no
 * missing-view error can arise here.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.student.task.R;

import java.util.Objects;

public final class TaskLayoutStudentTaskQustionAnswerCardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listLayout;

  private TaskLayoutStudentTaskQustionAnswerCardListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listLayout) {
    this.rootView = rootView;
    // listLayout and rootView are the same object, so changes made through either show in both.
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; addView runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.task_layout_student_task_qustion_answer_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardListBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the message "rootView", before
    // the cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    RelativeLayout listLayout = (RelativeLayout) rootView;

    return new TaskLayoutStudentTaskQustionAnswerCardListBinding((RelativeLayout) rootView,
        listLayout);
  }
}
