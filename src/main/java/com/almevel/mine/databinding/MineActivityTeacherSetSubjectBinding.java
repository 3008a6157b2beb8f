/*
 * Wraps the mine_activity_teacher_set_subject layout in a view binding that has no data variables.
 * inflate always inflates without attaching, adds the root to parent itself only when
 * attachToParent is true, and then hands the root to bind. bind looks up each required child by id
 * in turn and keeps the id it is checking in a local. If a lookup fails, the exception names that
 * first missing view; the binding is built only when every lookup succeeds. The root itself is
 * used as contentLayout, so getRoot() and contentLayout refer to the same view.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.almevel.mine.R;
import com.almevel.mumuview.view.SemesterTypeView;

public final class MineActivityTeacherSetSubjectBinding implements ViewBinding {
  @NonNull

  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton menuBack;

  @NonNull
  public final RadioGroup radioGroupGreen;

  @NonNull
  public final RadioGroup radioGroupTitle;

  /**
   * bind casts the found view to this custom class, so the view at semester_type_view must be a
   * SemesterTypeView, or the cast throws ClassCastException.
   */
  @NonNull
  public final SemesterTypeView semesterTypeView;

  @NonNull
  public final RadioButton setClassRb;

  @NonNull
  public final RadioButton setSubjectRb;

  @NonNull
  public final FrameLayout teaSetSubjectFl;

  @NonNull
  public final RadioButton teaSetSubjectLeft;

  @NonNull
  public final RadioButton teaSetSubjectRight;

  @NonNull
  public final Toolbar titleBar;

  private MineActivityTeacherSetSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageButton menuBack,
      @NonNull RadioGroup radioGroupGreen, @NonNull RadioGroup radioGroupTitle,
      @NonNull SemesterTypeView semesterTypeView, @NonNull RadioButton setClassRb,
      @NonNull RadioButton setSubjectRb, @NonNull FrameLayout teaSetSubjectFl,
      @NonNull RadioButton teaSetSubjectLeft, @NonNull RadioButton teaSetSubjectRight,
      @NonNull Toolbar titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.menuBack = menuBack;
    this.radioGroupGreen = radioGroupGreen;
    this.radioGroupTitle = radioGroupTitle;
    this.semesterTypeView = semesterTypeView;
    this.setClassRb = setClassRb;
    this.setSubjectRb = setSubjectRb;
    this.teaSetSubjectFl = teaSetSubjectFl;
    this.teaSetSubjectLeft = teaSetSubjectLeft;
    this.teaSetSubjectRight = teaSetSubjectRight;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull

  public static MineActivityTeacherSetSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no parent layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull

  public static MineActivityTeacherSetSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than parent, which bind
    // needs; when attachment is requested, the next lines do it.
    View root = inflater.inflate(R.layout.mine_activity_teacher_set_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static MineActivityTeacherSetSubjectBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      // The root view is taken as contentLayout without any lookup, so it can never be the
      // reported missing view.
      LinearLayout contentLayout = (LinearLayout) rootView;
      id = R.id.menu_back;
      // findViewById searches the root and its descendants and returns null when no view has the
      // id.
      ImageButton menuBack = (ImageButton) rootView.findViewById(id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.radio_group_green;
      RadioGroup radioGroupGreen = (RadioGroup) rootView.findViewById(id);
      if (radioGroupGreen == null) {
        break missingId;
      }

      id = R.id.radio_group_title;
      RadioGroup radioGroupTitle = (RadioGroup) rootView.findViewById(id);
      if (radioGroupTitle == null) {
        break missingId;
      }

      id = R.id.semester_type_view;
      SemesterTypeView semesterTypeView = (SemesterTypeView) rootView.findViewById(id);
      if (semesterTypeView == null) {
        break missingId;
      }

      id = R.id.set_class_rb;
      RadioButton setClassRb = (RadioButton) rootView.findViewById(id);
      if (setClassRb == null) {
        break missingId;
      }

      id = R.id.set_subject_rb;
      RadioButton setSubjectRb = (RadioButton) rootView.findViewById(id);
      if (setSubjectRb == null) {
        break missingId;
      }

      id = R.id.tea_set_subject_fl;
      FrameLayout teaSetSubjectFl = (FrameLayout) rootView.findViewById(id);
      if (teaSetSubjectFl == null) {
        break missingId;
      }

      id = R.id.tea_set_subject_left;
      RadioButton teaSetSubjectLeft = (RadioButton) rootView.findViewById(id);
      if (teaSetSubjectLeft == null) {
        break missingId;
      }

      id = R.id.tea_set_subject_right;
      RadioButton teaSetSubjectRight = (RadioButton) rootView.findViewById(id);
      if (teaSetSubjectRight == null) {
        break missingId;
      }

      id = R.id.title_bar;
      Toolbar titleBar = (Toolbar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new MineActivityTeacherSetSubjectBinding((LinearLayout) rootView, contentLayout,
          menuBack, radioGroupGreen, radioGroupTitle, semesterTypeView, setClassRb, setSubjectRb,
          teaSetSubjectFl, teaSetSubjectLeft, teaSetSubjectRight, titleBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
