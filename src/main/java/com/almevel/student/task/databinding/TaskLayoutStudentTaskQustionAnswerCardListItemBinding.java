/*
 * Binds an item layout whose only exposed child is a Button, under a RelativeLayout root. inflate
 * builds the tree, and bind looks up the button and throws if it is absent.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.student.task.R;

public final class TaskLayoutStudentTaskQustionAnswerCardListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button optionButton;

  private TaskLayoutStudentTaskQustionAnswerCardListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button optionButton) {
    this.rootView = rootView;
    this.optionButton = optionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params; the returned root is the item
    // itself either way.
    View root = inflater.inflate(R.layout.task_layout_student_task_qustion_answer_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardListItemBinding bind(@NonNull View rootView) {
    // A single required child needs no labeled block; this null check alone leads to the error.
    Button optionButton = (Button) rootView.findViewById(R.id.card_objective_item_option_tv);
    if (optionButton == null) {
      // The id is read again here only to build the message; getResourceName yields its full
      // package:type/entry name.
      int id = R.id.card_objective_item_option_tv;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to RelativeLayout after the button is found, so a wrong root class surfaces
    // as ClassCastException instead.
    return new TaskLayoutStudentTaskQustionAnswerCardListItemBinding((RelativeLayout) rootView,
        optionButton);
  }
}
