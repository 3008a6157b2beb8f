/*
 * Wraps the mine_dialog_semester_layout layout in a view binding that holds a LinearLayout and a
 * GridView found by id. inflate inflates without attaching, adds the root to parent only when
 * attachToParent is true, and passes the root to bind. bind checks each id in order and throws an
 * exception naming the first one it cannot find.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.mine.R;

public final class MineDialogSemesterLayoutBinding implements ViewBinding {
  @NonNull

  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final GridView semesterGridView;

  private MineDialogSemesterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContent, @NonNull GridView semesterGridView) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.semesterGridView = semesterGridView;
  }

  @Override
  @NonNull

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull

  public static MineDialogSemesterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull

  public static MineDialogSemesterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself, which bind needs;
    // attaching here would return parent instead.
    View root = inflater.inflate(R.layout.mine_dialog_semester_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static MineDialogSemesterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lin_content is found as a descendant by id, so it is a view separate from rootView.
      id = R.id.lin_content;
      LinearLayout linContent = (LinearLayout) rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.semester_grid_view;
      GridView semesterGridView = (GridView) rootView.findViewById(id);
      if (semesterGridView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's root must be one.
      return new MineDialogSemesterLayoutBinding((LinearLayout) rootView, linContent,
          semesterGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
