/*
 * Binds the two views of an R.layout.res_item_upload_res_doc_group_list row, an image and a text
 * view under a LinearLayout root. The inflate overloads create the row and call bind, which throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResItemUploadResDocGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.upload_res_doc_group_image; uploadDocGroupTv below comes from
   * upload_res_doc_group_tv.
   */
  @NonNull
  public final ImageView uploadDocGroupImage;

  @NonNull
  public final TextView uploadDocGroupTv;

  private ResItemUploadResDocGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView uploadDocGroupImage, @NonNull TextView uploadDocGroupTv) {
    this.rootView = rootView;
    this.uploadDocGroupImage = uploadDocGroupImage;
    this.uploadDocGroupTv = uploadDocGroupTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResItemUploadResDocGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResItemUploadResDocGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here. addView attaches afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.res_item_upload_res_doc_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResItemUploadResDocGroupListBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // The image is searched first, so if both ids are absent the message names
    // upload_res_doc_group_image.
    missingId: {
      id = R.id.upload_res_doc_group_image;
      ImageView uploadDocGroupImage = rootView.findViewById(id);
      if (uploadDocGroupImage == null) {
        break missingId;
      }

      id = R.id.upload_res_doc_group_tv;
      TextView uploadDocGroupTv = rootView.findViewById(id);
      if (uploadDocGroupTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new ResItemUploadResDocGroupListBinding((LinearLayout) rootView, uploadDocGroupImage,
          uploadDocGroupTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
