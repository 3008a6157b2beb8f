/*
 * Wraps the task_item_colors layout, whose root is itself the only bound view, so getRoot and
 * colorsLayout return the same RelativeLayout.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskItemColorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout colorsLayout;

  private TaskItemColorsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout colorsLayout) {
    this.rootView = rootView;
    this.colorsLayout = colorsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_item_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemColorsBinding bind(@NonNull View rootView) {
    // No child lookup happens in this method. Without this check, the casts below would accept
    // null and build a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // colorsLayout is the root, not a descendant. A root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout colorsLayout = (RelativeLayout) rootView;

    return new TaskItemColorsBinding((RelativeLayout) rootView, colorsLayout);
  }
}
