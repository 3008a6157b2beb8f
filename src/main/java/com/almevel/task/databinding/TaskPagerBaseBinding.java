/*
 * Binds a layout with no child views to expose, so the binding holds just its LinearLayout root.
 * inflate creates the tree against an optional parent, attaches it on request and passes the root
 * to bind.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskPagerBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TaskPagerBaseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskPagerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskPagerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_pager_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskPagerBaseBinding bind(@NonNull View rootView) {
    // With no child ids to look up there is no missing-id path. A null root is the one failure
    // checked here, and a root that is not a LinearLayout fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TaskPagerBaseBinding((LinearLayout) rootView);
  }
}
