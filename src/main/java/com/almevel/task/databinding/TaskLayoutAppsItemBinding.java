/*
 * Gives typed access to the views of the task_layout_apps_item layout under a RelativeLayout root.
 * Whether the layout is inflated here or already exists, bind finds four ImageViews and one
 * TextView by id in a fixed order and passes them to the private constructor, so no public field
 * is ever null. If any is missing, a NullPointerException carries the resource name of the first
 * one not found.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskLayoutAppsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appsAddImgIv;

  @NonNull
  public final ImageView appsAddIv;

  @NonNull
  public final ImageView ivAppsIcon;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvAppsName;

  private TaskLayoutAppsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appsAddImgIv, @NonNull ImageView appsAddIv, @NonNull ImageView ivAppsIcon,
      @NonNull ImageView ivCancel, @NonNull TextView tvAppsName) {
    this.rootView = rootView;
    this.appsAddImgIv = appsAddImgIv;
    this.appsAddIv = appsAddIv;
    this.ivAppsIcon = ivAppsIcon;
    this.ivCancel = ivCancel;
    this.tvAppsName = tvAppsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws from addView, since attaching is done by hand.
    View root = inflater.inflate(R.layout.task_layout_apps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutAppsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup; if ivCancel is absent, the three earlier views are
    // found and the block exits with id set to R.id.ivCancel.
    missingId: {
      id = R.id.apps_add_img_iv;
      ImageView appsAddImgIv = rootView.findViewById(id);
      if (appsAddImgIv == null) {
        break missingId;
      }

      id = R.id.apps_add_iv;
      ImageView appsAddIv = rootView.findViewById(id);
      if (appsAddIv == null) {
        break missingId;
      }

      id = R.id.ivAppsIcon;
      ImageView ivAppsIcon = rootView.findViewById(id);
      if (ivAppsIcon == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvAppsName;
      TextView tvAppsName = rootView.findViewById(id);
      if (tvAppsName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a RelativeLayout fails the
      // cast.
      return new TaskLayoutAppsItemBinding((RelativeLayout) rootView, appsAddImgIv, appsAddIv,
          ivAppsIcon, ivCancel, tvAppsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
