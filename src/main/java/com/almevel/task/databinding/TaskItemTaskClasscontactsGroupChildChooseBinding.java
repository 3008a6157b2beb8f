/*
 * Wraps a row layout whose RelativeLayout root holds a CheckBox, a HeadView, a TextView and a
 * plain View. The inflate overloads build the tree and hand the root to bind, which resolves the
 * four children by id in that order and keeps them in public final fields. A holder is returned
 * only when every lookup succeeds; otherwise an exception names the first missing id.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.base.view.HeadView;
import com.almevel.task.R;

public final class TaskItemTaskClasscontactsGroupChildChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final HeadView itemIvIcon;

  @NonNull
  public final TextView itemTvName;

  /**
   * Kept as a plain View, so any view class under id v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private TaskItemTaskClasscontactsGroupChildChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull HeadView itemIvIcon, @NonNull TextView itemTvName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemIvIcon = itemIvIcon;
    this.itemTvName = itemTvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemTaskClasscontactsGroupChildChooseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemTaskClasscontactsGroupChildChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.task_item_task_classcontacts_group_child_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemTaskClasscontactsGroupChildChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      CheckBox checkBox = rootView.findViewById(R.id.checkbox);
      if (checkBox == null) {
        id = R.id.checkbox;
        break missingId;
      }
      // Assigning to HeadView casts the found view, so a view of another class under item_iv_icon
      // throws ClassCastException rather than being reported missing.
      HeadView itemIvIcon = rootView.findViewById(R.id.item_iv_icon);
      if (itemIvIcon == null) {
        id = R.id.item_iv_icon;
        break missingId;
      }
      TextView itemTvName = rootView.findViewById(R.id.item_tv_name);
      if (itemTvName == null) {
        id = R.id.item_tv_name;
        break missingId;
      }
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        id = R.id.v_line;
        break missingId;
      }
      return new TaskItemTaskClasscontactsGroupChildChooseBinding((RelativeLayout) rootView,
          checkBox, itemIvIcon, itemTvName, vLine);
    }
    // For instance, a layout lacking both item_tv_name and v_line fails naming item_tv_name, the
    // earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
