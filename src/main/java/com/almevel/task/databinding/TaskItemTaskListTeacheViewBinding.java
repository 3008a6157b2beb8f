/*
 * Wraps the task_item_task_list_teache_view layout, whose LinearLayout root holds one
 * TeacherTaskItemView found under item_view. inflate builds the tree and passes it to bind, which
 * either returns an instance holding both views or throws a NullPointerException naming item_view.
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
import com.almevel.task.view.TeacherTaskItemView;

public final class TaskItemTaskListTeacheViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TeacherTaskItemView itemView;

  private TaskItemTaskListTeacheViewBinding(@NonNull LinearLayout root,
      @NonNull TeacherTaskItemView itemView) {
    this.root = root;
    this.itemView = itemView;
  }

  @NonNull
  public static TaskItemTaskListTeacheViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_view;
      // There is only one lookup, so on failure the reported id is always item_view.
      TeacherTaskItemView itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new TaskItemTaskListTeacheViewBinding((LinearLayout) rootView, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TaskItemTaskListTeacheViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemTaskListTeacheViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens through addView below,
    // so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.task_item_task_list_teache_view, parent, false);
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
