/*
 * Binds a card layout with a LinearLayout root and thirteen child views covering number, score,
 * type, answer and option areas. inflate builds the tree from the layout resource and passes it to
 * bind. bind looks up each child by id in a fixed order, casts it to the declared type, and stops
 * at the first one absent with a NullPointerException naming that id. Only when all thirteen are
 * found is the private constructor called to store them in final fields. getRoot hands back the
 * root for the caller to place on screen.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.student.task.R;

public final class TaskLayoutStudentTaskQustionAnswerCardObjectiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView studentScoreLeftText;

  @NonNull
  public final TextView studentScoreRightText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final RelativeLayout answerLayout;

  @NonNull
  public final LinearLayout answerMineLayout;

  @NonNull
  public final LinearLayout answerRightLayout;

  @NonNull
  public final LinearLayout optionLayout;

  /**
   * Typed as plain View, so whatever widget the layout places under card_objective_item_score_view
   * is accepted.
   */
  @NonNull
  public final View scoreView;

  /**
   * Bound from layout1.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound from view1; the cast requires that id to be a TextView in the layout.
   */
  @NonNull
  public final TextView extraText;

  /**
   * Bound from view2 and cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout extraLayout;

  private TaskLayoutStudentTaskQustionAnswerCardObjectiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView numText, @NonNull TextView scoreText,
      @NonNull TextView studentScoreLeftText, @NonNull TextView studentScoreRightText,
      @NonNull TextView typeText, @NonNull RelativeLayout answerLayout,
      @NonNull LinearLayout answerMineLayout, @NonNull LinearLayout answerRightLayout,
      @NonNull LinearLayout optionLayout, @NonNull View scoreView, @NonNull LinearLayout contentLayout,
      @NonNull TextView extraText, @NonNull LinearLayout extraLayout) {
    this.rootView = rootView;
    this.numText = numText;
    this.scoreText = scoreText;
    this.studentScoreLeftText = studentScoreLeftText;
    this.studentScoreRightText = studentScoreRightText;
    this.typeText = typeText;
    this.answerLayout = answerLayout;
    this.answerMineLayout = answerMineLayout;
    this.answerRightLayout = answerRightLayout;
    this.optionLayout = optionLayout;
    this.scoreView = scoreView;
    this.contentLayout = contentLayout;
    this.extraText = extraText;
    this.extraLayout = extraLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardObjectiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardObjectiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params; the binding's root is the
    // card itself whether or not it was added.
    View root = inflater.inflate(R.layout.task_layout_student_task_qustion_answer_card_objective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardObjectiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The thirteen checks run in the listed order, so the reported id is the earliest missing one.
    // For example, with both student score texts absent, the message names only
    // card_objective_choice_item_student_score_left_tv.
    missingId: {
      id = R.id.card_objective_choice_item_num_tv;
      TextView numText = (TextView) rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.card_objective_choice_item_score_tv;
      TextView scoreText = (TextView) rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.card_objective_choice_item_student_score_left_tv;
      TextView studentScoreLeftText = (TextView) rootView.findViewById(id);
      if (studentScoreLeftText == null) {
        break missingId;
      }

      id = R.id.card_objective_choice_item_student_score_right_tv;
      TextView studentScoreRightText = (TextView) rootView.findViewById(id);
      if (studentScoreRightText == null) {
        break missingId;
      }

      id = R.id.card_objective_choice_item_type_tv;
      TextView typeText = (TextView) rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.card_objective_item_answer_layout;
      RelativeLayout answerLayout = (RelativeLayout) rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.card_objective_item_answer_mine_layout;
      LinearLayout answerMineLayout = (LinearLayout) rootView.findViewById(id);
      if (answerMineLayout == null) {
        break missingId;
      }

      id = R.id.card_objective_item_answer_right_layout;
      LinearLayout answerRightLayout = (LinearLayout) rootView.findViewById(id);
      if (answerRightLayout == null) {
        break missingId;
      }

      id = R.id.card_objective_item_option_layout;
      LinearLayout optionLayout = (LinearLayout) rootView.findViewById(id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.card_objective_item_score_view;
      // No cast here, so this check fails only when the id is absent, not when the view's class
      // changes.
      View scoreView = rootView.findViewById(id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // These three lookups use ids without the card prefix; renaming them in the layout needs the
      // same change here.
      id = R.id.view1;
      TextView extraText = (TextView) rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout extraLayout = (LinearLayout) rootView.findViewById(id);
      if (extraLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last; a different root class gives ClassCastException
      // after all child lookups succeed.
      return new TaskLayoutStudentTaskQustionAnswerCardObjectiveBinding((LinearLayout) rootView,
          numText, scoreText, studentScoreLeftText, studentScoreRightText, typeText, answerLayout,
          answerMineLayout, answerRightLayout, optionLayout, scoreView, contentLayout, extraText,
          extraLayout);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
