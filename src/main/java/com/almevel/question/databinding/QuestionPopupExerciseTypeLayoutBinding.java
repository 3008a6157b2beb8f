/*
 * Binds the exercise type popup layout, whose two required views are a GridView and a LinearLayout
 * with id lin_content. inflate builds the layout and passes its root to bind, which checks both
 * ids and throws naming the first one missing.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

public final class QuestionPopupExerciseTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView exerciseTypeGv;

  @NonNull
  public final LinearLayout linContent;

  private QuestionPopupExerciseTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridView exerciseTypeGv, @NonNull LinearLayout linContent) {
    this.rootView = rootView;
    this.exerciseTypeGv = exerciseTypeGv;
    this.linContent = linContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionPopupExerciseTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionPopupExerciseTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.question_popup_exercise_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionPopupExerciseTypeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The grid is looked up first, so if both views are missing the message names
      // exercise_type_gv.
      id = R.id.exercise_type_gv;
      GridView exerciseTypeGv = rootView.findViewById(id);
      if (exerciseTypeGv == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new QuestionPopupExerciseTypeLayoutBinding((LinearLayout) rootView, exerciseTypeGv,
          linContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
