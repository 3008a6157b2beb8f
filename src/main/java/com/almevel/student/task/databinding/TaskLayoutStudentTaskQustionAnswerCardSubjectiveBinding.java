/*
 * Holds typed references to the views of the subjective answer-card layout: a LinearLayout root
 * plus eighteen descendants found by ID. The two inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up each child in turn and constructs the
 * holder only if every lookup succeeds; the first missing view stops the lookups and raises an
 * exception naming that resource. Once bound, callers read the public final fields directly and
 * use getRoot as the view to display.
 */
package com.almevel.student.task.databinding;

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

import com.almevel.student.task.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. Each instance belongs
 * to one inflated tree, and its fields never change after construction.
 */
public final class TaskLayoutStudentTaskQustionAnswerCardSubjectiveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout
   * to match the cast performed in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout answerBottomLayout;

  @NonNull
  public final RelativeLayout answerTopLayout;

  @NonNull
  public final TextView cardObjectiveChoiceItemNumTv;

  @NonNull
  public final TextView cardObjectiveChoiceItemScoreTv;

  @NonNull
  public final TextView cardObjectiveChoiceItemStudentScoreLeftTv;

  @NonNull
  public final TextView cardObjectiveChoiceItemStudentScoreRightTv;

  @NonNull
  public final TextView cardObjectiveChoiceItemTypeTv;

  @NonNull
  public final RelativeLayout cardObjectiveItemAnswerLayout;

  @NonNull
  public final LinearLayout cardObjectiveItemAnswerMineLayout;

  @NonNull
  public final LinearLayout cardObjectiveItemAnswerRightLayout;

  @NonNull
  public final LinearLayout cardObjectiveItemOptionLayout;

  /**
   * Typed as plain View, so callers get only base View methods, such as visibility, unless they
   * cast.
   */
  @NonNull
  public final View cardObjectiveItemScoreView;

  @NonNull
  public final LinearLayout cardSubjectiveItemBottomLayout;

  @NonNull
  public final ImageView modulClassTaskExerBottomPictureImg;

  @NonNull
  public final ImageView modulClassTaskExerBottomVoiceImg;

  @NonNull
  public final ImageView modulClassTaskExerBottomWrite;

  /**
   * Typed as TextView, while view2 below is a LinearLayout; both types match the lookups in bind.
   */
  @NonNull
  public final TextView view1;

  @NonNull
  public final LinearLayout view2;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null,
   * in field order.
   */
  private TaskLayoutStudentTaskQustionAnswerCardSubjectiveBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout answerBottomLayout, @NonNull RelativeLayout answerTopLayout,
      @NonNull TextView cardObjectiveChoiceItemNumTv, @NonNull TextView cardObjectiveChoiceItemScoreTv,
      @NonNull TextView cardObjectiveChoiceItemStudentScoreLeftTv,
      @NonNull TextView cardObjectiveChoiceItemStudentScoreRightTv,
      @NonNull TextView cardObjectiveChoiceItemTypeTv,
      @NonNull RelativeLayout cardObjectiveItemAnswerLayout,
      @NonNull LinearLayout cardObjectiveItemAnswerMineLayout,
      @NonNull LinearLayout cardObjectiveItemAnswerRightLayout,
      @NonNull LinearLayout cardObjectiveItemOptionLayout, @NonNull View cardObjectiveItemScoreView,
      @NonNull LinearLayout cardSubjectiveItemBottomLayout,
      @NonNull ImageView modulClassTaskExerBottomPictureImg,
      @NonNull ImageView modulClassTaskExerBottomVoiceImg,
      @NonNull ImageView modulClassTaskExerBottomWrite, @NonNull TextView view1,
      @NonNull LinearLayout view2) {
    this.rootView = rootView;
    this.answerBottomLayout = answerBottomLayout;
    this.answerTopLayout = answerTopLayout;
    this.cardObjectiveChoiceItemNumTv = cardObjectiveChoiceItemNumTv;
    this.cardObjectiveChoiceItemScoreTv = cardObjectiveChoiceItemScoreTv;
    this.cardObjectiveChoiceItemStudentScoreLeftTv = cardObjectiveChoiceItemStudentScoreLeftTv;
    this.cardObjectiveChoiceItemStudentScoreRightTv = cardObjectiveChoiceItemStudentScoreRightTv;
    this.cardObjectiveChoiceItemTypeTv = cardObjectiveChoiceItemTypeTv;
    this.cardObjectiveItemAnswerLayout = cardObjectiveItemAnswerLayout;
    this.cardObjectiveItemAnswerMineLayout = cardObjectiveItemAnswerMineLayout;
    this.cardObjectiveItemAnswerRightLayout = cardObjectiveItemAnswerRightLayout;
    this.cardObjectiveItemOptionLayout = cardObjectiveItemOptionLayout;
    this.cardObjectiveItemScoreView = cardObjectiveItemScoreView;
    this.cardSubjectiveItemBottomLayout = cardSubjectiveItemBottomLayout;
    this.modulClassTaskExerBottomPictureImg = modulClassTaskExerBottomPictureImg;
    this.modulClassTaskExerBottomVoiceImg = modulClassTaskExerBottomVoiceImg;
    this.modulClassTaskExerBottomWrite = modulClassTaskExerBottomWrite;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout attributes are not resolved against any
   * container until the caller adds the root somewhere.
   */
  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardSubjectiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardSubjectiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the root is added by hand below. That way bind always
    // receives the layout root itself, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.task_layout_student_task_qustion_answer_card_subjective, parent, false);
    // When attaching, parent must be non-null; the root already carries the parent's layout params
    // from inflation and is added as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardSubjectiveBinding bind(@NonNull View rootView) {
    // Holds the resource ID of the lookup in progress, so after a break it identifies the view
    // that was absent.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; control
    // leaves the block without returning only through a break.
    missingId: {
      id = R.id.answer_bottom_layout;
      // findViewById searches the root and all its descendants, so views nested inside the
      // relative layouts are found too. Lookups run in field order, and the first null skips all
      // the rest.
      RelativeLayout answerBottomLayout = rootView.findViewById(id);
      if (answerBottomLayout == null) {
        break missingId;
      }

      id = R.id.answer_top_layout;
      RelativeLayout answerTopLayout = rootView.findViewById(id);
      if (answerTopLayout == null) {
        break missingId;
      }

      id = R.id.card_objective_choice_item_num_tv;
      TextView cardObjectiveChoiceItemNumTv = rootView.findViewById(id);
      if (cardObjectiveChoiceItemNumTv == null) {
        break missingId;
      }

      id = R.id.card_objective_choice_item_score_tv;
      TextView cardObjectiveChoiceItemScoreTv = rootView.findViewById(id);
      if (cardObjectiveChoiceItemScoreTv == null) {
        break missingId;
      }

      id = R.id.card_objective_choice_item_student_score_left_tv;
      TextView cardObjectiveChoiceItemStudentScoreLeftTv = rootView.findViewById(id);
      if (cardObjectiveChoiceItemStudentScoreLeftTv == null) {
        break missingId;
      }

      id = R.id.card_objective_choice_item_student_score_right_tv;
      TextView cardObjectiveChoiceItemStudentScoreRightTv = rootView.findViewById(id);
      if (cardObjectiveChoiceItemStudentScoreRightTv == null) {
        break missingId;
      }

      id = R.id.card_objective_choice_item_type_tv;
      TextView cardObjectiveChoiceItemTypeTv = rootView.findViewById(id);
      if (cardObjectiveChoiceItemTypeTv == null) {
        break missingId;
      }

      id = R.id.card_objective_item_answer_layout;
      RelativeLayout cardObjectiveItemAnswerLayout = rootView.findViewById(id);
      if (cardObjectiveItemAnswerLayout == null) {
        break missingId;
      }

      id = R.id.card_objective_item_answer_mine_layout;
      LinearLayout cardObjectiveItemAnswerMineLayout = rootView.findViewById(id);
      if (cardObjectiveItemAnswerMineLayout == null) {
        break missingId;
      }

      id = R.id.card_objective_item_answer_right_layout;
      LinearLayout cardObjectiveItemAnswerRightLayout = rootView.findViewById(id);
      if (cardObjectiveItemAnswerRightLayout == null) {
        break missingId;
      }

      id = R.id.card_objective_item_option_layout;
      LinearLayout cardObjectiveItemOptionLayout = rootView.findViewById(id);
      if (cardObjectiveItemOptionLayout == null) {
        break missingId;
      }

      id = R.id.card_objective_item_score_view;
      View cardObjectiveItemScoreView = rootView.findViewById(id);
      if (cardObjectiveItemScoreView == null) {
        break missingId;
      }

      id = R.id.card_subjective_item_bottom_layout;
      LinearLayout cardSubjectiveItemBottomLayout = rootView.findViewById(id);
      if (cardSubjectiveItemBottomLayout == null) {
        break missingId;
      }

      id = R.id.modul_class_task_exer_bottom_picture_img;
      ImageView modulClassTaskExerBottomPictureImg = rootView.findViewById(id);
      if (modulClassTaskExerBottomPictureImg == null) {
        break missingId;
      }

      id = R.id.modul_class_task_exer_bottom_voice_img;
      ImageView modulClassTaskExerBottomVoiceImg = rootView.findViewById(id);
      if (modulClassTaskExerBottomVoiceImg == null) {
        break missingId;
      }

      id = R.id.modul_class_task_exer_bottom_write;
      ImageView modulClassTaskExerBottomWrite = rootView.findViewById(id);
      if (modulClassTaskExerBottomWrite == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the layout root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new TaskLayoutStudentTaskQustionAnswerCardSubjectiveBinding((LinearLayout) rootView,
          answerBottomLayout, answerTopLayout, cardObjectiveChoiceItemNumTv,
          cardObjectiveChoiceItemScoreTv, cardObjectiveChoiceItemStudentScoreLeftTv,
          cardObjectiveChoiceItemStudentScoreRightTv, cardObjectiveChoiceItemTypeTv,
          cardObjectiveItemAnswerLayout, cardObjectiveItemAnswerMineLayout,
          cardObjectiveItemAnswerRightLayout, cardObjectiveItemOptionLayout,
          cardObjectiveItemScoreView, cardSubjectiveItemBottomLayout,
          modulClassTaskExerBottomPictureImg, modulClassTaskExerBottomVoiceImg,
          modulClassTaskExerBottomWrite, view1, view2);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so the message names
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
