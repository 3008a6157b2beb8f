/*
 * Holds the five views of an R.layout.res_item_upload_res_doc_child_list row: two images and three
 * text views under a LinearLayout root. Both inflate overloads create the row and pass it to bind,
 * which looks the views up in a fixed order. bind either throws a NullPointerException naming the
 * first id it cannot find or builds the binding through the private constructor.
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

public final class ResItemUploadResDocChildListBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView uploadResDocChildImage;

  @NonNull
  public final TextView uploadResDocChildNameTv;

  @NonNull
  public final ImageView uploadResDocChildSelectedImage;

  @NonNull
  public final TextView uploadResDocChildSizeTv;

  @NonNull
  public final TextView uploadResDocChildTimeTv;

  private ResItemUploadResDocChildListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView uploadResDocChildImage, @NonNull TextView uploadResDocChildNameTv,
      @NonNull ImageView uploadResDocChildSelectedImage, @NonNull TextView uploadResDocChildSizeTv,
      @NonNull TextView uploadResDocChildTimeTv) {
    this.rootView = rootView;
    this.uploadResDocChildImage = uploadResDocChildImage;
    this.uploadResDocChildNameTv = uploadResDocChildNameTv;
    this.uploadResDocChildSelectedImage = uploadResDocChildSelectedImage;
    this.uploadResDocChildSizeTv = uploadResDocChildSizeTv;
    this.uploadResDocChildTimeTv = uploadResDocChildTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResItemUploadResDocChildListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes give no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResItemUploadResDocChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's LayoutParams. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.res_item_upload_res_doc_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResItemUploadResDocChildListBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // Each lookup sets id first, so a break leaves the failing id in it. If
    // upload_res_doc_child_selected_image is absent, the message names it, and the size and time
    // text views are never searched.
    missingId: {
      id = R.id.upload_res_doc_child_image;
      ImageView uploadResDocChildImage = rootView.findViewById(id);
      if (uploadResDocChildImage == null) {
        break missingId;
      }

      id = R.id.upload_res_doc_child_name_tv;
      TextView uploadResDocChildNameTv = rootView.findViewById(id);
      if (uploadResDocChildNameTv == null) {
        break missingId;
      }

      id = R.id.upload_res_doc_child_selected_image;
      ImageView uploadResDocChildSelectedImage = rootView.findViewById(id);
      if (uploadResDocChildSelectedImage == null) {
        break missingId;
      }

      id = R.id.upload_res_doc_child_size_tv;
      TextView uploadResDocChildSizeTv = rootView.findViewById(id);
      if (uploadResDocChildSizeTv == null) {
        break missingId;
      }

      id = R.id.upload_res_doc_child_time_tv;
      TextView uploadResDocChildTimeTv = rootView.findViewById(id);
      if (uploadResDocChildTimeTv == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout, even though all five
      // lookups passed.
      return new ResItemUploadResDocChildListBinding((LinearLayout) rootView, uploadResDocChildImage,
          uploadResDocChildNameTv, uploadResDocChildSelectedImage, uploadResDocChildSizeTv,
          uploadResDocChildTimeTv);
    }
    // getResourceName turns id into package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
