/*
 * Binds a LinearLayout row from task_item_tea_look_exercise to an MPAndroidChart PieChart found
 * under chart_tea_oper and a TextView found under tv_tea_num. Whether a caller goes through
 * inflate or calls bind directly, it gets either both views or a NullPointerException naming the
 * missing id.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.almevel.task.R;

public final class TaskItemTeaLookExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final TextView teaNumTv;

  private TaskItemTeaLookExerciseBinding(@NonNull LinearLayout root, @NonNull PieChart chart,
      @NonNull TextView teaNumTv) {
    this.root = root;
    this.chart = chart;
    this.teaNumTv = teaNumTv;
  }

  @NonNull
  public static TaskItemTeaLookExerciseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chart is checked first, so when both views are missing the message names
      // chart_tea_oper and tv_tea_num is never searched.
      id = R.id.chart_tea_oper;
      PieChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.tv_tea_num;
      TextView teaNumTv = rootView.findViewById(id);
      if (teaNumTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with any other root type throws
      // ClassCastException here.
      return new TaskItemTeaLookExerciseBinding((LinearLayout) rootView, chart, teaNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TaskItemTeaLookExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemTeaLookExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by addView so bind always
    // gets the row's own root.
    View root = inflater.inflate(R.layout.task_item_tea_look_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
