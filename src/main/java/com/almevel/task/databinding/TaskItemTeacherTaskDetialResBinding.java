/*
 * Gives typed access to the three child views of the task_item_teacher_task_detial_res layout.
 * Inflating, with or without a parent, ends in bind, which finds res_name, status_tv and type_img
 * in that order and builds the binding only when all exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskItemTeacherTaskDetialResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resName;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ImageView typeImg;

  private TaskItemTeacherTaskDetialResBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resName, @NonNull TextView statusTv, @NonNull ImageView typeImg) {
    this.rootView = rootView;
    this.resName = resName;
    this.statusTv = statusTv;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemTeacherTaskDetialResBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemTeacherTaskDetialResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so a null parent with attachToParent true throws from
    // addView.
    View root = inflater.inflate(R.layout.task_item_teacher_task_detial_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemTeacherTaskDetialResBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so if status_tv is missing the block exits with id equal to
    // R.id.status_tv and type_img is never looked up.
    missingId: {
      id = R.id.res_name;
      TextView resName = rootView.findViewById(id);
      if (resName == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.type_img;
      ImageView typeImg = rootView.findViewById(id);
      if (typeImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new TaskItemTeacherTaskDetialResBinding((LinearLayout) rootView, resName, statusTv,
          typeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
