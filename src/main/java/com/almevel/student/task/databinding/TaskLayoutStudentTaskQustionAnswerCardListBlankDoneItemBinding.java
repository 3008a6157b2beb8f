/*
 * Binds one item layout holding an HtmlTextView for content and a TextView for the number, under a
 * RelativeLayout root. inflate builds the tree and passes it to bind, which finds both children by
 * id, casts them and stores them in final fields. The first id not found ends in a
 * NullPointerException naming it, and a root that is not a RelativeLayout ends in a
 * ClassCastException.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.student.task.R;

public final class TaskLayoutStudentTaskQustionAnswerCardListBlankDoneItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Cast to HtmlTextView, so a view of any other class under this id fails at bind time.
   */
  @NonNull
  public final HtmlTextView contentText;

  @NonNull
  public final TextView numText;

  private TaskLayoutStudentTaskQustionAnswerCardListBlankDoneItemBinding(
      @NonNull RelativeLayout rootView, @NonNull HtmlTextView contentText,
      @NonNull TextView numText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.numText = numText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardListBlankDoneItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardListBlankDoneItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params while still
    // returning the item root itself.
    View root = inflater.inflate(R.layout.task_layout_student_task_qustion_answer_card_list_blank_done_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardListBlankDoneItemBinding bind(
      @NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // If the content view is absent, numText is never looked up and the error names
    // card_objective_blanks_done_item_content_tv. Only when both views are found does control
    // reach the return.
    missingId: {
      id = R.id.card_objective_blanks_done_item_content_tv;
      HtmlTextView contentText = (HtmlTextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.card_objective_blanks_done_item_num_tv;
      TextView numText = (TextView) rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      return new TaskLayoutStudentTaskQustionAnswerCardListBlankDoneItemBinding((RelativeLayout) rootView,
          contentText, numText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
