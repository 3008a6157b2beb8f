/*
 * Binds layout task_dialog_create_task_layout, whose root must be a ScrollView holding a
 * LinearLayout with id content_layout. inflate always inflates without attaching, then adds the
 * root to the parent only if asked. After that it hands off to bind. bind looks the child up and
 * fails fast with a NullPointerException that names the missing id.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskDialogCreateTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  private TaskDialogCreateTaskLayoutBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDialogCreateTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDialogCreateTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching. The optional
    // attach happens below.
    View root = inflater.inflate(R.layout.task_dialog_create_task_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDialogCreateTaskLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the labeled block to the error path. A found view returns from
    // inside the block.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new TaskDialogCreateTaskLayoutBinding((ScrollView) rootView, contentLayout);
    }
    // id still holds the id that failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
