/*
 * Wraps a list row layout whose LinearLayout root holds a check box, three TextViews and an
 * ImageView. The inflate overloads build the tree and pass the root to bind, which fetches the
 * five children by id in a fixed order. bind keeps them in public final fields beside the root, so
 * callers get either a holder with all five views or an exception.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskItemResChooseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView typeIv;

  private TaskItemResChooseListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView time, @NonNull TextView titleText,
      @NonNull TextView type, @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.time = time;
    this.titleText = titleText;
    this.type = type;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemResChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemResChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the root's layout params while bind
    // still receives the row root itself.
    View root = inflater.inflate(R.layout.task_item_res_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemResChooseListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The result is cast to AppCompatCheckBox on assignment, so a plain CheckBox under this id
      // throws ClassCastException instead of being reported as missing.
      AppCompatCheckBox checkBox = rootView.findViewById(R.id.checkbox);
      if (checkBox == null) {
        id = R.id.checkbox;
        break missingId;
      }
      // The ids time and checkbox are only looked up under rootView, so other layouts that reuse
      // them do not interfere.
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        id = R.id.title_text;
        break missingId;
      }
      TextView type = rootView.findViewById(R.id.type);
      if (type == null) {
        id = R.id.type;
        break missingId;
      }
      ImageView typeIv = rootView.findViewById(R.id.type_iv);
      if (typeIv == null) {
        id = R.id.type_iv;
        break missingId;
      }
      return new TaskItemResChooseListBinding((LinearLayout) rootView, checkBox, time, titleText,
          type, typeIv);
    }
    // If several views are missing, only the earliest in lookup order is named; with type and
    // type_iv both absent, the message names type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
