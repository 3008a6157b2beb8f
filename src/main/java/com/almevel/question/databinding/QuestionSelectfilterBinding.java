/*
 * Binds the filter screen layout: a LinearLayout root, a back view, three EbagGridView grids,
 * reset and confirm buttons, and a RadioGroup with four RadioButton sort choices, all exposed as
 * final fields. Inflation follows the same path as the other bindings: inflate unattached,
 * optionally add to parent, then bind. bind looks the eleven children up one by one in the order
 * written and stops at the first missing id, so only that id appears in the exception even when
 * several are absent.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.question.R;

public final class QuestionSelectfilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying the left_view id satisfies the lookup.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final EbagGridView applyGv;

  @NonNull
  public final EbagGridView gradeGv;

  @NonNull
  public final Button resetBtn;

  /**
   * The four sort buttons are bound separately from sortRg; findViewById searches the whole tree
   * from the root, so they are found whether or not they sit directly inside the group.
   */
  @NonNull
  public final RadioButton sortApplyAscRb;

  @NonNull
  public final RadioButton sortApplyDesRb;

  /**
   * The activity reads the sort choice from this group's checked-button callback rather than from
   * the individual buttons.
   */
  @NonNull
  public final RadioGroup sortRg;

  @NonNull
  public final RadioButton sortUploadAscRb;

  @NonNull
  public final RadioButton sortUploadDesRb;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final EbagGridView yearGv;

  private QuestionSelectfilterBinding(@NonNull LinearLayout rootView, @NonNull View leftView,
      @NonNull EbagGridView applyGv, @NonNull EbagGridView gradeGv, @NonNull Button resetBtn,
      @NonNull RadioButton sortApplyAscRb, @NonNull RadioButton sortApplyDesRb,
      @NonNull RadioGroup sortRg, @NonNull RadioButton sortUploadAscRb,
      @NonNull RadioButton sortUploadDesRb, @NonNull Button sureBtn, @NonNull EbagGridView yearGv) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.applyGv = applyGv;
    this.gradeGv = gradeGv;
    this.resetBtn = resetBtn;
    this.sortApplyAscRb = sortApplyAscRb;
    this.sortApplyDesRb = sortApplyDesRb;
    this.sortRg = sortRg;
    this.sortUploadAscRb = sortUploadAscRb;
    this.sortUploadDesRb = sortUploadDesRb;
    this.sureBtn = sureBtn;
    this.yearGv = yearGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionSelectfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionSelectfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflated view, not parent, is what bind receives; parent
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.question_selectfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionSelectfilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.left_view;
      View leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.question_filter_apply_gv;
      EbagGridView applyGv = rootView.findViewById(id);
      if (applyGv == null) {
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

      // Lookup order decides which id is reported: if both the group and one of the apply sort
      // buttons before it were absent, the earlier button's id is the one named.
      id = R.id.question_filter_sort_rg;
      RadioGroup sortRg = rootView.findViewById(id);
      if (sortRg == null) {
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

      id = R.id.question_filter_year_gv;
      EbagGridView yearGv = rootView.findViewById(id);
      if (yearGv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast then requires the root to be a
      // LinearLayout.
      return new QuestionSelectfilterBinding((LinearLayout) rootView, leftView, applyGv, gradeGv,
          resetBtn, sortApplyAscRb, sortApplyDesRb, sortRg, sortUploadAscRb, sortUploadDesRb,
          sureBtn, yearGv);
    }
    // getResourceName turns that numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
