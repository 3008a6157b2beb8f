/*
 * Holds typed references to the semester picker layout: a RelativeLayout root with a current
 * school year label and two selection labels. inflate builds the tree and passes the root to bind,
 * which finds each label by id and throws, naming the id, if any is missing. Callers use getRoot
 * to place the view and the public fields to set text and listeners.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.mine.R;

public final class MineLayoutSemesterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nowSchoolYearTv;

  @NonNull
  public final TextView semesterSelectTv;

  @NonNull
  public final TextView xueqiSelectTv;

  /**
   * Private, so objects come only from bind with all three labels present.
   */
  private MineLayoutSemesterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nowSchoolYearTv, @NonNull TextView semesterSelectTv,
      @NonNull TextView xueqiSelectTv) {
    this.rootView = rootView;
    this.nowSchoolYearTv = nowSchoolYearTv;
    this.semesterSelectTv = semesterSelectTv;
    this.xueqiSelectTv = xueqiSelectTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutSemesterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutSemesterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually only when attachToParent is true; that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mine_layout_semester_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutSemesterViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the id that was not found. For
    // example, if xueqi_select_tv is missing, the message names that id.
    int id;
    missingId: {
      id = R.id.now_school_year_tv;
      TextView nowSchoolYearTv = rootView.findViewById(id);
      if (nowSchoolYearTv == null) {
        break missingId;
      }

      id = R.id.semester_select_tv;
      TextView semesterSelectTv = rootView.findViewById(id);
      if (semesterSelectTv == null) {
        break missingId;
      }

      id = R.id.xueqi_select_tv;
      TextView xueqiSelectTv = rootView.findViewById(id);
      if (xueqiSelectTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new MineLayoutSemesterViewBinding((RelativeLayout) rootView, nowSchoolYearTv,
          semesterSelectTv, xueqiSelectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
