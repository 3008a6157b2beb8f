/*
 * Ties the views of the prepare_layout_apps_item layout to typed fields: four image views and the
 * app name text, under a RelativeLayout root. inflate loads the layout unattached, adds it to the
 * parent only when attachToParent is true, and hands the root to bind. bind resolves each child by
 * ID in declaration order and builds the instance only when all five are found; the first missing
 * one raises a NullPointerException carrying its resource name.
 */
package com.almevel.prepare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.prepare.R;

public final class PrepareLayoutAppsItemBinding implements ViewBinding {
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

  private PrepareLayoutAppsItemBinding(@NonNull RelativeLayout rootView,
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
  public static PrepareLayoutAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareLayoutAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the returned root as the item itself;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.prepare_layout_apps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareLayoutAppsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was missing, e.g.
    // R.id.ivCancel when only that child is absent.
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

      // The root is cast to RelativeLayout, so the layout must keep that root type or this line
      // throws ClassCastException.
      return new PrepareLayoutAppsItemBinding((RelativeLayout) rootView, appsAddImgIv, appsAddIv,
          ivAppsIcon, ivCancel, tvAppsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
