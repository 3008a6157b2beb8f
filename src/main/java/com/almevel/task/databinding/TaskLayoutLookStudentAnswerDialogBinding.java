/*
 * Gives typed access to the views of the task_layout_look_student_answer_dialog layout under a
 * LinearLayout root. Inflation, with or without a parent, ends in bind, which looks up five child
 * views in a fixed order, stops at the first one missing and reports its resource name in a
 * NullPointerException. When all are found, the private constructor stores them, so each public
 * field is set once and non-null.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskLayoutLookStudentAnswerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerBlank;

  @NonNull
  public final ImageView answerImg;

  @NonNull
  public final RelativeLayout answerParent;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView titleTv;

  private TaskLayoutLookStudentAnswerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerBlank, @NonNull ImageView answerImg,
      @NonNull RelativeLayout answerParent, @NonNull ImageView closeBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.answerBlank = answerBlank;
    this.answerImg = answerImg;
    this.answerParent = answerParent;
    this.closeBtn = closeBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutLookStudentAnswerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutLookStudentAnswerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so a null parent with attachToParent true throws
    // from addView.
    View root = inflater.inflate(R.layout.task_layout_look_student_answer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutLookStudentAnswerDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before every search; if close_btn is absent, answer_blank, answer_img and
    // answer_parent are found first and the block exits with id equal to R.id.close_btn, so
    // title_tv is never searched.
    missingId: {
      id = R.id.answer_blank;
      LinearLayout answerBlank = rootView.findViewById(id);
      if (answerBlank == null) {
        break missingId;
      }

      id = R.id.answer_img;
      ImageView answerImg = rootView.findViewById(id);
      if (answerImg == null) {
        break missingId;
      }

      id = R.id.answer_parent;
      RelativeLayout answerParent = rootView.findViewById(id);
      if (answerParent == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new TaskLayoutLookStudentAnswerDialogBinding((LinearLayout) rootView, answerBlank,
          answerImg, answerParent, closeBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
