/*
 * Binds one item layout with an EditText for an answer and a TextView for its number, under a
 * LinearLayout root. inflate builds the tree, then bind finds each child by id and casts it. bind
 * throws a NullPointerException naming the first id not found.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.student.task.R;

public final class TaskLayoutStudentTaskQustionAnswerCardListBlanksItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by card_objective_blanks_item_et; the binding only keeps the reference, and any entered
   * text lives in the view itself.
   */
  @NonNull
  public final EditText answerEdit;

  @NonNull
  public final TextView numText;

  private TaskLayoutStudentTaskQustionAnswerCardListBlanksItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText answerEdit, @NonNull TextView numText) {
    this.rootView = rootView;
    this.answerEdit = answerEdit;
    this.numText = numText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardListBlanksItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardListBlanksItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root to parent after inflation and so needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.task_layout_student_task_qustion_answer_card_list_blanks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardListBlanksItemBinding bind(
      @NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups run answer field first, then number; if both are missing, only the answer field's id
    // appears in the message.
    missingId: {
      id = R.id.card_objective_blanks_item_et;
      EditText answerEdit = (EditText) rootView.findViewById(id);
      if (answerEdit == null) {
        break missingId;
      }

      id = R.id.card_objective_blanks_item_num_tv;
      TextView numText = (TextView) rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children exist.
      return new TaskLayoutStudentTaskQustionAnswerCardListBlanksItemBinding((LinearLayout) rootView,
          answerEdit, numText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
