/*
 * Binds the open_fragment_task_detial_task_open_task layout, a LinearLayout root with one
 * OpenTaskFlexibleLayout. inflate builds the tree, and bind finds that view or throws when it is
 * missing.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.open.R;
import com.almevel.open.view.OpenTaskFlexibleLayout;

public final class OpenFragmentTaskDetialTaskOpenTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from id tea_open_task_res_layout, and bind never stores null here.
   */
  @NonNull
  public final OpenTaskFlexibleLayout teaOpenTaskResLayout;

  private OpenFragmentTaskDetialTaskOpenTaskBinding(@NonNull LinearLayout rootView,
      @NonNull OpenTaskFlexibleLayout teaOpenTaskResLayout) {
    this.rootView = rootView;
    this.teaOpenTaskResLayout = teaOpenTaskResLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenFragmentTaskDetialTaskOpenTaskBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenFragmentTaskDetialTaskOpenTaskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view itself when asked, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.open_fragment_task_detial_task_open_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenFragmentTaskDetialTaskOpenTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tea_open_task_res_layout;
      OpenTaskFlexibleLayout teaOpenTaskResLayout = rootView.findViewById(id);
      if (teaOpenTaskResLayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the view handed to bind is
      // of another type.
      return new OpenFragmentTaskDetialTaskOpenTaskBinding((LinearLayout) rootView,
          teaOpenTaskResLayout);
    }
    // This is reached only when the single lookup fails, so the message always names
    // tea_open_task_res_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
