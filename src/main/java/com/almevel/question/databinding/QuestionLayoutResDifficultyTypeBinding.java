/*
 * Wraps a layout whose root is a single TextView, with no child lookups, so bind only checks the
 * view for null and casts it. inflate builds the view from its resource and may append it to a
 * parent first.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

public final class QuestionLayoutResDifficultyTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private QuestionLayoutResDifficultyTypeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionLayoutResDifficultyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionLayoutResDifficultyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_layout_res_difficulty_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionLayoutResDifficultyTypeBinding bind(@NonNull View rootView) {
    // No child lookup here would fail on a null view. Without this check the cast would accept
    // null and build a binding that holds no view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new QuestionLayoutResDifficultyTypeBinding((TextView) rootView);
  }
}
