/*
 * Holds references to the views of the task_item_classcontacts_group_head_choose layout, which are
 * a CheckBox, an ImageView, a TextView and a plain View inside a LinearLayout root. inflate
 * creates the tree and passes it to bind. bind looks up the four ids in a fixed order and either
 * returns a fully populated binding or throws, so every public field is non-null once an instance
 * exists.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskItemClasscontactsGroupHeadChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView groupIndicatorIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View vLine;

  private TaskItemClasscontactsGroupHeadChooseBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView groupIndicatorIv, @NonNull TextView nameTv,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.groupIndicatorIv = groupIndicatorIv;
    this.nameTv = nameTv;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemClasscontactsGroupHeadChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemClasscontactsGroupHeadChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The view is added to it
    // separately, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.task_item_classcontacts_group_head_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemClasscontactsGroupHeadChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order. If both checkbox and groupIndicator_iv were absent, the
      // error would name checkbox, the first one checked.
      id = R.id.checkbox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.groupIndicator_iv;
      ImageView groupIndicatorIv = rootView.findViewById(id);
      if (groupIndicatorIv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new TaskItemClasscontactsGroupHeadChooseBinding((LinearLayout) rootView, checkBox,
          groupIndicatorIv, nameTv, vLine);
    }
    // The NullPointerException carries the resource name of the id whose lookup failed, which the
    // break leaves in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
