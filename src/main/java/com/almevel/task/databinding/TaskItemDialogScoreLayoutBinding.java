/*
 * Binds the task_item_dialog_score_layout layout, exposing its LinearLayout root and the TextView
 * with id dialog_score_tv. Both inflate overloads end in bind, which makes the only findViewById
 * call and fails at once if that view is absent.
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

import com.almevel.task.R;

public final class TaskItemDialogScoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogScoreTv;

  private TaskItemDialogScoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogScoreTv) {
    this.rootView = rootView;
    this.dialogScoreTv = dialogScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemDialogScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemDialogScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_item_dialog_score_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemDialogScoreLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_score_tv;
      TextView dialogScoreTv = rootView.findViewById(id);
      if (dialogScoreTv == null) {
        break missingId;
      }

      // Reached only when dialog_score_tv was found. The root must also be a LinearLayout, or the
      // cast throws.
      return new TaskItemDialogScoreLayoutBinding((LinearLayout) rootView, dialogScoreTv);
    }
    // Converts the failed id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
