/*
 * Holds typed references to the task_item_modul_class_task_subjective_answer layout: a
 * RelativeLayout root and two ImageViews. The inflate overloads end in bind, which finds
 * delete_answer and then imageView_answer and throws naming whichever is missing first.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.student.task.R;

public final class TaskItemModulClassTaskSubjectiveAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView deleteAnswer;

  /**
   * Named answerImage but bound to id imageView_answer; renaming either one means updating the
   * lookup in bind to match.
   */
  @NonNull
  public final ImageView answerImage;

  private TaskItemModulClassTaskSubjectiveAnswerBinding(@NonNull RelativeLayout root,
      @NonNull ImageView deleteAnswer, @NonNull ImageView answerImage) {
    this.root = root;
    this.deleteAnswer = deleteAnswer;
    this.answerImage = answerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskItemModulClassTaskSubjectiveAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemModulClassTaskSubjectiveAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root; the parent only
    // contributes layout params unless attachToParent adds the view afterwards.
    View root = inflater.inflate(R.layout.task_item_modul_class_task_subjective_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemModulClassTaskSubjectiveAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both images are missing, only delete_answer is reported, since the block is left at the
    // first failed lookup.
    missingId: {
      id = R.id.delete_answer;
      ImageView deleteAnswer = rootView.findViewById(id);
      if (deleteAnswer == null) {
        break missingId;
      }

      id = R.id.imageView_answer;
      ImageView answerImage = rootView.findViewById(id);
      if (answerImage == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new TaskItemModulClassTaskSubjectiveAnswerBinding((RelativeLayout) rootView,
          deleteAnswer, answerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
