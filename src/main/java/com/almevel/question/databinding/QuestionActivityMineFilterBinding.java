/*
 * Gives typed, direct access to the views of the question_activity_mine_filter layout: a
 * LinearLayout root, six TextViews, five EbagGridView grids, a sort RadioGroup with four
 * RadioButtons, two Buttons and one plain View. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id in a fixed order and builds the object
 * only when all nineteen are found. Every field is final and set once, so adding or renaming a
 * view in the layout needs a matching lookup, field and constructor argument here.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.question.R;

public final class QuestionActivityMineFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View leftView;

  @NonNull
  public final TextView chapterContentTv;

  @NonNull
  public final TextView chapterSwitchTv;

  @NonNull
  public final TextView pointContentTv;

  @NonNull
  public final TextView pointSwitchTv;

  @NonNull
  public final EbagGridView applyGv;

  @NonNull
  public final EbagGridView difficultyGv;

  @NonNull
  public final EbagGridView gradeGv;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final RadioButton sortApplyAscRb;

  @NonNull
  public final RadioButton sortApplyDesRb;

  @NonNull
  public final RadioGroup sortGroup;

  @NonNull
  public final RadioButton sortUploadAscRb;

  @NonNull
  public final RadioButton sortUploadDesRb;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final EbagGridView typeGv;

  @NonNull
  public final EbagGridView yearGv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private QuestionActivityMineFilterBinding(@NonNull LinearLayout rootView, @NonNull View leftView,
      @NonNull TextView chapterContentTv, @NonNull TextView chapterSwitchTv,
      @NonNull TextView pointContentTv, @NonNull TextView pointSwitchTv,
      @NonNull EbagGridView applyGv, @NonNull EbagGridView difficultyGv,
      @NonNull EbagGridView gradeGv, @NonNull Button resetBtn,
      @NonNull RadioButton sortApplyAscRb, @NonNull RadioButton sortApplyDesRb,
      @NonNull RadioGroup sortGroup, @NonNull RadioButton sortUploadAscRb,
      @NonNull RadioButton sortUploadDesRb, @NonNull Button sureBtn, @NonNull EbagGridView typeGv,
      @NonNull EbagGridView yearGv, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.chapterContentTv = chapterContentTv;
    this.chapterSwitchTv = chapterSwitchTv;
    this.pointContentTv = pointContentTv;
    this.pointSwitchTv = pointSwitchTv;
    this.applyGv = applyGv;
    this.difficultyGv = difficultyGv;
    this.gradeGv = gradeGv;
    this.resetBtn = resetBtn;
    this.sortApplyAscRb = sortApplyAscRb;
    this.sortApplyDesRb = sortApplyDesRb;
    this.sortGroup = sortGroup;
    this.sortUploadAscRb = sortUploadAscRb;
    this.sortUploadDesRb = sortUploadDesRb;
    this.sureBtn = sureBtn;
    this.typeGv = typeGv;
    this.yearGv = yearGv;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionActivityMineFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionActivityMineFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can still make layout params that fit the
    // parent, while attaching stays in this method's hands.
    View root = inflater.inflate(R.layout.question_activity_mine_filter, parent, false);
    // When attachToParent is true the parent must not be null; a null parent throws
    // NullPointerException from addView before any view is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionActivityMineFilterBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // A break jumps past the return to the error path below, so the code after this block runs
    // only when a lookup has failed.
    missingId: {
      id = R.id.left_view;
      View leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      // Example: if left_view is found but this id is absent, the block is left with id holding
      // quesiton_filter_chapter_content_tv, so the exception names that id and not an earlier one.
      id = R.id.quesiton_filter_chapter_content_tv;
      TextView chapterContentTv = rootView.findViewById(id);
      if (chapterContentTv == null) {
        break missingId;
      }

      id = R.id.quesiton_filter_chapter_swtich_tv;
      TextView chapterSwitchTv = rootView.findViewById(id);
      if (chapterSwitchTv == null) {
        break missingId;
      }

      id = R.id.quesiton_filter_point_content_tv;
      TextView pointContentTv = rootView.findViewById(id);
      if (pointContentTv == null) {
        break missingId;
      }

      id = R.id.quesiton_filter_point_swtich_tv;
      TextView pointSwitchTv = rootView.findViewById(id);
      if (pointSwitchTv == null) {
        break missingId;
      }

      id = R.id.question_filter_apply_gv;
      EbagGridView applyGv = rootView.findViewById(id);
      if (applyGv == null) {
        break missingId;
      }

      id = R.id.question_filter_difficulty_gv;
      EbagGridView difficultyGv = rootView.findViewById(id);
      if (difficultyGv == null) {
        break missingId;
      }

      id = R.id.question_filter_grade_gv;
      EbagGridView gradeGv = rootView.findViewById(id);
      if (gradeGv == null) {
        break missingId;
      }

      id = R.id.question_filter_reset_btn;
      Button resetBtn = rootView.findViewById(id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.question_filter_sort_apply_asc_rb;
      RadioButton sortApplyAscRb = rootView.findViewById(id);
      if (sortApplyAscRb == null) {
        break missingId;
      }

      id = R.id.question_filter_sort_apply_des_rb;
      RadioButton sortApplyDesRb = rootView.findViewById(id);
      if (sortApplyDesRb == null) {
        break missingId;
      }

      // The group is looked up by its own id, just like its four buttons, so each of the five must
      // carry an id in the layout.
      id = R.id.question_filter_sort_rg;
      RadioGroup sortGroup = rootView.findViewById(id);
      if (sortGroup == null) {
        break missingId;
      }

      id = R.id.question_filter_sort_upload_asc_rb;
      RadioButton sortUploadAscRb = rootView.findViewById(id);
      if (sortUploadAscRb == null) {
        break missingId;
      }

      id = R.id.question_filter_sort_upload_des_rb;
      RadioButton sortUploadDesRb = rootView.findViewById(id);
      if (sortUploadDesRb == null) {
        break missingId;
      }

      id = R.id.question_filter_sure_btn;
      Button sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.question_filter_type_gv;
      EbagGridView typeGv = rootView.findViewById(id);
      if (typeGv == null) {
        break missingId;
      }

      id = R.id.question_filter_year_gv;
      EbagGridView yearGv = rootView.findViewById(id);
      if (yearGv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded, so no argument here is null.
      return new QuestionActivityMineFilterBinding((LinearLayout) rootView, leftView,
          chapterContentTv, chapterSwitchTv, pointContentTv, pointSwitchTv, applyGv, difficultyGv,
          gradeGv, resetBtn, sortApplyAscRb, sortApplyDesRb, sortGroup, sortUploadAscRb,
          sortUploadDesRb, sureBtn, typeGv, yearGv, tv1, tv2);
    }
    // getResourceName gives the full "package:type/entry" name, so the message points to the exact
    // view id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException here rather than a half-built binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
