/*
 * Binds an exercise view rooted at a ScrollView and exposes eight views found by id. These are an
 * answer area (a LinearLayout, an ImageView, a RelativeLayout and a TextView), three exercise
 * TextViews and an ExserciseBodyView. Both inflate overloads end in bind, which looks up the eight
 * ids in a fixed order under the root and throws a NullPointerException naming the first absent
 * one. A built binding's fields are final and non-null, so callers may read any of them directly.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.view.ExserciseBodyView;
import com.almevel.task.R;

public final class TaskTeacherTaskExerciseviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Field types must match the layout: each findViewById result is cast, so a view of the wrong
   * type throws ClassCastException during bind rather than a missing-id error.
   */
  @NonNull
  public final LinearLayout answerBlank;

  @NonNull
  public final ImageView answerImg;

  @NonNull
  public final RelativeLayout answerParent;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final TextView exerciseChangeTv;

  @NonNull
  public final TextView exercisePigaiTv;

  @NonNull
  public final TextView exerciseStudentScoreTv;

  @NonNull
  public final ExserciseBodyView exserciseBodyView;

  /**
   * Private, so every instance passes through bind's checks.
   */
  private TaskTeacherTaskExerciseviewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout answerBlank, @NonNull ImageView answerImg,
      @NonNull RelativeLayout answerParent, @NonNull TextView answerTv,
      @NonNull TextView exerciseChangeTv, @NonNull TextView exercisePigaiTv,
      @NonNull TextView exerciseStudentScoreTv, @NonNull ExserciseBodyView exserciseBodyView) {
    this.rootView = rootView;
    this.answerBlank = answerBlank;
    this.answerImg = answerImg;
    this.answerParent = answerParent;
    this.answerTv = answerTv;
    this.exerciseChangeTv = exerciseChangeTv;
    this.exercisePigaiTv = exercisePigaiTv;
    this.exerciseStudentScoreTv = exerciseStudentScoreTv;
    this.exserciseBodyView = exserciseBodyView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskTeacherTaskExerciseviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskTeacherTaskExerciseviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root. The explicit addView below
    // attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.task_teacher_task_exerciseview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskTeacherTaskExerciseviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookup order follows the field order. If answer_img and exercise_pigai_tv are both missing,
    // only answer_img is reported, because the break happens before exercise_pigai_tv is searched.
    missingId: {
      id = R.id.answer_blank;
      LinearLayout answerBlank = (LinearLayout) rootView.findViewById(id);
      if (answerBlank == null) {
        break missingId;
      }

      id = R.id.answer_img;
      ImageView answerImg = (ImageView) rootView.findViewById(id);
      if (answerImg == null) {
        break missingId;
      }

      id = R.id.answer_parent;
      RelativeLayout answerParent = (RelativeLayout) rootView.findViewById(id);
      if (answerParent == null) {
        break missingId;
      }

      id = R.id.answer_tv;
      TextView answerTv = (TextView) rootView.findViewById(id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.exercise_change_tv;
      TextView exerciseChangeTv = (TextView) rootView.findViewById(id);
      if (exerciseChangeTv == null) {
        break missingId;
      }

      id = R.id.exercise_pigai_tv;
      TextView exercisePigaiTv = (TextView) rootView.findViewById(id);
      if (exercisePigaiTv == null) {
        break missingId;
      }

      id = R.id.exercise_student_score_tv;
      TextView exerciseStudentScoreTv = (TextView) rootView.findViewById(id);
      if (exerciseStudentScoreTv == null) {
        break missingId;
      }

      id = R.id.exserciseBodyView;
      ExserciseBodyView exserciseBodyView = (ExserciseBodyView) rootView.findViewById(id);
      if (exserciseBodyView == null) {
        break missingId;
      }

      // The root is not looked up by id and must itself be a ScrollView, or this cast throws
      // ClassCastException.
      return new TaskTeacherTaskExerciseviewBinding((ScrollView) rootView, answerBlank, answerImg,
          answerParent, answerTv, exerciseChangeTv, exercisePigaiTv, exerciseStudentScoreTv,
          exserciseBodyView);
    }
    // Reached only by a break, with id holding the first id that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
