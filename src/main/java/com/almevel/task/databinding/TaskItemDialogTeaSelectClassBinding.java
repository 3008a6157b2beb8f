/*
 * Binds the task_item_dialog_tea_select_class layout, a LinearLayout root holding one TextView
 * that is found under the id item_dialog_class_name_tv and exposed as classNameTv.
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

public final class TaskItemDialogTeaSelectClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classNameTv;

  private TaskItemDialogTeaSelectClassBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classNameTv) {
    this.rootView = rootView;
    this.classNameTv = classNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemDialogTeaSelectClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemDialogTeaSelectClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the binding is built the same way in both cases. parent, when
    // given, only informs layout params, and the addView below requires it to be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.task_item_dialog_tea_select_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemDialogTeaSelectClassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The field name classNameTv and the id item_dialog_class_name_tv differ, so renaming the id
      // in the layout means changing this constant, not the field.
      id = R.id.item_dialog_class_name_tv;
      TextView classNameTv = rootView.findViewById(id);
      if (classNameTv == null) {
        break missingId;
      }

      return new TaskItemDialogTeaSelectClassBinding((LinearLayout) rootView, classNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
