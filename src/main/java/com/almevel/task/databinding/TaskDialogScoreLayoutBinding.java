/*
 * Binds layout task_dialog_score_layout, whose root must be a RelativeLayout containing a GridView
 * with id dialog_score_gv. inflate inflates detached and attaches to the parent only on request,
 * then calls bind. bind returns the binding or throws a NullPointerException that names the
 * missing id.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskDialogScoreLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView scoreGridView;

  private TaskDialogScoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView scoreGridView) {
    this.rootView = rootView;
    this.scoreGridView = scoreGridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDialogScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDialogScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the attach step under the flag below. parent must be non-null
    // when that flag is true.
    View root = inflater.inflate(R.layout.task_dialog_score_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDialogScoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view, so it is the only id that can appear in the error message.
      id = R.id.dialog_score_gv;
      GridView scoreGridView = rootView.findViewById(id);
      if (scoreGridView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a RelativeLayout.
      return new TaskDialogScoreLayoutBinding((RelativeLayout) rootView, scoreGridView);
    }
    // The lookup reached this point only through the break, so id names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
