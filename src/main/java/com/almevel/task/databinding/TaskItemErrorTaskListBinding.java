/*
 * Binds the task_item_error_task_list layout, giving direct references to an AppCompatCheckBox and
 * two TextViews under a LinearLayout root. inflate turns the layout into a view tree and passes it
 * to bind. bind looks up checkbox, name_tv and score_tv in that order and builds the binding only
 * when all three exist.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskItemErrorTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView scoreTv;

  private TaskItemErrorTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView nameTv, @NonNull TextView scoreTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.nameTv = nameTv;
    this.scoreTv = scoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemErrorTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemErrorTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false whatever the flag says. Attachment happens in the next step,
    // so the root is added at most once.
    View root = inflater.inflate(R.layout.task_item_error_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemErrorTaskListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      // findViewById returns whatever view has this id. If that view is not an AppCompatCheckBox,
      // the cast at this assignment throws ClassCastException instead of breaking out.
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      return new TaskItemErrorTaskListBinding((LinearLayout) rootView, checkBox, nameTv, scoreTv);
    }
    // Only the first absent id is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
