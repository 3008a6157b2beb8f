/*
 * Gives typed access to the task_layout_exercises_number_pager layout: a LinearLayout root holding
 * one EbagListView. bind looks that view up by task_mListView and either builds the binding or
 * throws a NullPointerException naming the id.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.comm.views.EbagListView;
import com.almevel.task.R;

public final class TaskLayoutExercisesNumberPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the id task_mListView, not an id matching this field's name.
   */
  @NonNull
  public final EbagListView taskListView;

  private TaskLayoutExercisesNumberPagerBinding(@NonNull LinearLayout rootView,
      @NonNull EbagListView taskListView) {
    this.rootView = rootView;
    this.taskListView = taskListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutExercisesNumberPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutExercisesNumberPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null unless attachToParent is true, because the root is added to it by hand.
    View root = inflater.inflate(R.layout.task_layout_exercises_number_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutExercisesNumberPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, a break always leaves id as R.id.task_mListView.
    missingId: {
      id = R.id.task_mListView;
      EbagListView taskListView = rootView.findViewById(id);
      if (taskListView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new TaskLayoutExercisesNumberPagerBinding((LinearLayout) rootView, taskListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
