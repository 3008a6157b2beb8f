/*
 * Binds the exercise group type popup layout: a LinearLayout with id lin_content and three
 * TextViews whose ids reuse the pop_difficulty names. inflate builds the layout and passes its
 * root to bind, which finds the four ids in order and throws on the first one absent.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

/**
 * Fields are final and filled only by bind, so a binding always refers to the views of one tree.
 */
public final class QuestionPopupExerciseGroupTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView popDifficultyAll;

  @NonNull
  public final TextView popDifficultyOne;

  @NonNull
  public final TextView popDifficultyTwo;

  private QuestionPopupExerciseGroupTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContent, @NonNull TextView popDifficultyAll,
      @NonNull TextView popDifficultyOne, @NonNull TextView popDifficultyTwo) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.popDifficultyAll = popDifficultyAll;
    this.popDifficultyOne = popDifficultyOne;
    this.popDifficultyTwo = popDifficultyTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionPopupExerciseGroupTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from any container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionPopupExerciseGroupTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; the root is added below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.question_popup_exercise_group_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionPopupExerciseGroupTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      // These ids share their names with the difficulty popup's ids, but each lookup only searches
      // within rootView, so views of the two layouts are not mixed.
      id = R.id.pop_difficulty_all;
      TextView popDifficultyAll = rootView.findViewById(id);
      if (popDifficultyAll == null) {
        break missingId;
      }

      id = R.id.pop_difficulty_one;
      TextView popDifficultyOne = rootView.findViewById(id);
      if (popDifficultyOne == null) {
        break missingId;
      }

      id = R.id.pop_difficulty_two;
      TextView popDifficultyTwo = rootView.findViewById(id);
      if (popDifficultyTwo == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, else the cast throws ClassCastException.
      return new QuestionPopupExerciseGroupTypeBinding((LinearLayout) rootView, linContent,
          popDifficultyAll, popDifficultyOne, popDifficultyTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
