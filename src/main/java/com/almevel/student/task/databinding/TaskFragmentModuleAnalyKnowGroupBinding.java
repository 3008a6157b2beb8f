/*
 * Holds typed references to the views of the task_fragment_module_analy_know_group layout: a
 * LinearLayout root, an AppCompatCheckBox and two TextViews. Inflation ends in bind, which checks
 * the three ids in order and throws naming the first one that is absent.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.almevel.student.task.R;

public final class TaskFragmentModuleAnalyKnowGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Declared as AppCompatCheckBox, so the view under cb_check must be that class or a subclass; a
   * view of another class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView groupTvKnow;

  @NonNull
  public final TextView tvPoint;

  private TaskFragmentModuleAnalyKnowGroupBinding(@NonNull LinearLayout root,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView groupTvKnow,
      @NonNull TextView tvPoint) {
    this.root = root;
    this.checkBox = checkBox;
    this.groupTvKnow = groupTvKnow;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskFragmentModuleAnalyKnowGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFragmentModuleAnalyKnowGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; attaching, when asked, is a
    // separate addView on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.task_fragment_module_analy_know_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFragmentModuleAnalyKnowGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with cb_check and group_tv_know present but tv_point absent, the block is left with
    // id equal to R.id.tv_point, and the exception names that resource.
    missingId: {
      id = R.id.cb_check;
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.group_tv_know;
      TextView groupTvKnow = rootView.findViewById(id);
      if (groupTvKnow == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      return new TaskFragmentModuleAnalyKnowGroupBinding((LinearLayout) rootView, checkBox,
          groupTvKnow, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
