/*
 * Gives typed access to the views of the exercise difficulty popup layout: a LinearLayout with id
 * lin_content and six TextViews. inflate builds the layout from its resource and passes the root
 * to bind, which looks up the seven ids one by one and stops at the first missing one with an
 * exception. A returned instance therefore has every field set, and getRoot gives back the root
 * the lookups started from.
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
 * Fields are final and set once by bind, so the binding keeps pointing at the same views for its
 * whole life.
 */
public final class QuestionPopupExerciseDifficultyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView popDifficultyAll;

  @NonNull
  public final TextView popDifficultyFive;

  @NonNull
  public final TextView popDifficultyFour;

  @NonNull
  public final TextView popDifficultyOne;

  @NonNull
  public final TextView popDifficultyThree;

  @NonNull
  public final TextView popDifficultyTwo;

  /**
   * Parameters follow the alphabetical order of the field names, so one, three and two come after
   * five and four.
   */
  private QuestionPopupExerciseDifficultyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContent, @NonNull TextView popDifficultyAll,
      @NonNull TextView popDifficultyFive, @NonNull TextView popDifficultyFour,
      @NonNull TextView popDifficultyOne, @NonNull TextView popDifficultyThree,
      @NonNull TextView popDifficultyTwo) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.popDifficultyAll = popDifficultyAll;
    this.popDifficultyFive = popDifficultyFive;
    this.popDifficultyFour = popDifficultyFour;
    this.popDifficultyOne = popDifficultyOne;
    this.popDifficultyThree = popDifficultyThree;
    this.popDifficultyTwo = popDifficultyTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionPopupExerciseDifficultyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionPopupExerciseDifficultyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false; with attachToParent true the root is then added to
    // parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.question_popup_exercise_difficulty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionPopupExerciseDifficultyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // When several ids are missing, the one reported is the earliest in this list, lin_content
    // before pop_difficulty_all and so on.
    missingId: {
      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.pop_difficulty_all;
      TextView popDifficultyAll = rootView.findViewById(id);
      if (popDifficultyAll == null) {
        break missingId;
      }

      id = R.id.pop_difficulty_five;
      TextView popDifficultyFive = rootView.findViewById(id);
      if (popDifficultyFive == null) {
        break missingId;
      }

      id = R.id.pop_difficulty_four;
      TextView popDifficultyFour = rootView.findViewById(id);
      if (popDifficultyFour == null) {
        break missingId;
      }

      id = R.id.pop_difficulty_one;
      TextView popDifficultyOne = rootView.findViewById(id);
      if (popDifficultyOne == null) {
        break missingId;
      }

      id = R.id.pop_difficulty_three;
      TextView popDifficultyThree = rootView.findViewById(id);
      if (popDifficultyThree == null) {
        break missingId;
      }

      id = R.id.pop_difficulty_two;
      TextView popDifficultyTwo = rootView.findViewById(id);
      if (popDifficultyTwo == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout, or this cast throws ClassCastException after all
      // seven lookups succeeded.
      return new QuestionPopupExerciseDifficultyLayoutBinding((LinearLayout) rootView, linContent,
          popDifficultyAll, popDifficultyFive, popDifficultyFour, popDifficultyOne,
          popDifficultyThree, popDifficultyTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
