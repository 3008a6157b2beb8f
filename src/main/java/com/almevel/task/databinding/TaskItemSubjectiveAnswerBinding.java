/*
 * Wraps an item layout whose RelativeLayout root holds two ImageViews with ids delete_answer and
 * imageView_answer. inflate builds the tree and forwards the root to bind, which finds both
 * images, delete_answer first. bind then returns a holder that exposes them as public final fields
 * together with getRoot.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskItemSubjectiveAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteAnswer;

  @NonNull
  public final ImageView imageViewAnswer;

  private TaskItemSubjectiveAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteAnswer, @NonNull ImageView imageViewAnswer) {
    this.rootView = rootView;
    this.deleteAnswer = deleteAnswer;
    this.imageViewAnswer = imageViewAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemSubjectiveAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params, and
    // the caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemSubjectiveAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_item_subjective_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemSubjectiveAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      ImageView deleteAnswer = rootView.findViewById(R.id.delete_answer);
      if (deleteAnswer == null) {
        id = R.id.delete_answer;
        break missingId;
      }
      ImageView imageViewAnswer = rootView.findViewById(R.id.imageView_answer);
      if (imageViewAnswer == null) {
        id = R.id.imageView_answer;
        break missingId;
      }
      // The cast throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new TaskItemSubjectiveAnswerBinding((RelativeLayout) rootView, deleteAnswer,
          imageViewAnswer);
    }
    // getResourceName turns the numeric id back into a package:type/name string for the message;
    // for example, it names delete_answer when both images are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
