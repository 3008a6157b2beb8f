/*
 * Binds the views of the subjective-answer list item layout: a RelativeLayout root holding a
 * delete icon and an answer image. The inflate overloads inflate that layout and hand the root to
 * bind, which looks up both children by ID and builds the holder. A missing child view fails fast
 * with an exception naming that ID.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.open.R;

public final class OpenMumuTaskItemSubjectiveAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteAnswer;

  @NonNull
  public final ImageView imageViewAnswer;

  private OpenMumuTaskItemSubjectiveAnswerBinding(@NonNull RelativeLayout rootView,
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
  public static OpenMumuTaskItemSubjectiveAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenMumuTaskItemSubjectiveAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets matching layout params; attaching is
    // done by hand below, so a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.open_mumu_task_item_subjective_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenMumuTaskItemSubjectiveAnswerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one error path, where id still holds the
    // ID that was last tried, so the message names the view that was missing.
    missingId: {
      id = R.id.delete_answer;
      ImageView deleteAnswer = rootView.findViewById(id);
      if (deleteAnswer == null) {
        break missingId;
      }

      id = R.id.imageView_answer;
      ImageView imageViewAnswer = rootView.findViewById(id);
      if (imageViewAnswer == null) {
        break missingId;
      }

      return new OpenMumuTaskItemSubjectiveAnswerBinding((RelativeLayout) rootView, deleteAnswer,
          imageViewAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
