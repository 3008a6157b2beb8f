/*
 * Wraps the task_layout_student_task_qustion_answer_card_child layout, a LinearLayout root holding
 * one required TextView, in a typed binding. inflate builds the tree, and bind looks up that
 * single id, returning a binding or throwing a NullPointerException that names the id.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.student.task.R;

public final class TaskLayoutStudentTaskQustionAnswerCardChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView modulClassTaskAnswerCardStemItemTv;

  private TaskLayoutStudentTaskQustionAnswerCardChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView modulClassTaskAnswerCardStemItemTv) {
    this.rootView = rootView;
    this.modulClassTaskAnswerCardStemItemTv = modulClassTaskAnswerCardStemItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout parameters here; the root is attached by addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.task_layout_student_task_qustion_answer_card_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With a single required view, a failure can only ever report this id.
      id = R.id.modul_class_task_answer_card_stem_item_tv;
      TextView modulClassTaskAnswerCardStemItemTv = rootView.findViewById(id);
      if (modulClassTaskAnswerCardStemItemTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup, so a root of another type throws
      // ClassCastException here.
      return new TaskLayoutStudentTaskQustionAnswerCardChildBinding((LinearLayout) rootView,
          modulClassTaskAnswerCardStemItemTv);
    }
    // Reached only when the TextView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
