/*
 * Holds typed references to the task_item_module_gonggu_title_layout layout. Its RelativeLayout
 * root doubles as the titleLayout field, and the layout contains one TextView found by id. bind
 * casts the root, looks up group_name, and either builds the holder or throws naming the missing
 * id.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.student.task.R;

public final class TaskItemModuleGongguTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object that getRoot returns, because bind assigns rootView to both fields.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView groupName;

  private TaskItemModuleGongguTitleLayoutBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout titleLayout, @NonNull TextView groupName) {
    this.root = root;
    this.titleLayout = titleLayout;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskItemModuleGongguTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemModuleGongguTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_item_module_gonggu_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemModuleGongguTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is the title view, so it needs no lookup; the cast runs first, so a root
      // that is not a RelativeLayout throws ClassCastException before group_name is checked.
      RelativeLayout titleLayout = (RelativeLayout) rootView;

      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      // This is the only break out of the block, so the NullPointerException thrown below can only
      // name group_name.
      if (groupName == null) {
        break missingId;
      }

      return new TaskItemModuleGongguTitleLayoutBinding((RelativeLayout) rootView, titleLayout,
          groupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
