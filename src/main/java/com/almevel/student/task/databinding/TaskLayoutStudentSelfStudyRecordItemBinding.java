/*
 * Connects the task_layout_student_self_study_record_item layout, whose root is a RelativeLayout,
 * to typed fields for its four TextViews and its MPAndroidChart PieChart. inflate creates the view
 * tree and passes it to bind. bind finds the five children in turn and either builds the instance
 * through the private constructor or throws a NullPointerException naming the first id it could
 * not find. Every field is final and set only after all lookups succeed, so a returned binding
 * never carries a null view.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.almevel.student.task.R;

public final class TaskLayoutStudentSelfStudyRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView selfStudyRecordItemChapterTv;

  @NonNull
  public final TextView selfStudyRecordItemNameTv;

  @NonNull
  public final TextView selfStudyRecordItemOverTv;

  /**
   * Typed as the charting library's PieChart, so a view of another class under this id fails the
   * assignment in bind with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PieChart selfStudyRecordItemPieChart;

  @NonNull
  public final TextView selfStudyRecordItemResTv;

  private TaskLayoutStudentSelfStudyRecordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView selfStudyRecordItemChapterTv, @NonNull TextView selfStudyRecordItemNameTv,
      @NonNull TextView selfStudyRecordItemOverTv, @NonNull PieChart selfStudyRecordItemPieChart,
      @NonNull TextView selfStudyRecordItemResTv) {
    this.rootView = rootView;
    this.selfStudyRecordItemChapterTv = selfStudyRecordItemChapterTv;
    this.selfStudyRecordItemNameTv = selfStudyRecordItemNameTv;
    this.selfStudyRecordItemOverTv = selfStudyRecordItemOverTv;
    this.selfStudyRecordItemPieChart = selfStudyRecordItemPieChart;
    this.selfStudyRecordItemResTv = selfStudyRecordItemResTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutStudentSelfStudyRecordItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutStudentSelfStudyRecordItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent but not attached to it; attaching happens only through
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.task_layout_student_self_study_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutStudentSelfStudyRecordItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Searches cover the root and all its descendants, and the sequence here fixes which id is
      // named when more than one view is absent, beginning with the chapter TextView.
      id = R.id.self_study_record_item_chapter_tv;
      TextView selfStudyRecordItemChapterTv = rootView.findViewById(id);
      if (selfStudyRecordItemChapterTv == null) {
        break missingId;
      }

      id = R.id.self_study_record_item_name_tv;
      TextView selfStudyRecordItemNameTv = rootView.findViewById(id);
      if (selfStudyRecordItemNameTv == null) {
        break missingId;
      }

      id = R.id.self_study_record_item_over_tv;
      TextView selfStudyRecordItemOverTv = rootView.findViewById(id);
      if (selfStudyRecordItemOverTv == null) {
        break missingId;
      }

      id = R.id.self_study_record_item_pieChart;
      PieChart selfStudyRecordItemPieChart = rootView.findViewById(id);
      if (selfStudyRecordItemPieChart == null) {
        break missingId;
      }

      id = R.id.self_study_record_item_res_tv;
      TextView selfStudyRecordItemResTv = rootView.findViewById(id);
      if (selfStudyRecordItemResTv == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      return new TaskLayoutStudentSelfStudyRecordItemBinding((RelativeLayout) rootView,
          selfStudyRecordItemChapterTv, selfStudyRecordItemNameTv, selfStudyRecordItemOverTv,
          selfStudyRecordItemPieChart, selfStudyRecordItemResTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
