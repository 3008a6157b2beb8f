/*
 * Holds typed references to the five child views of one upload video list row whose root is a
 * LinearLayout: date, name and size text views, a preview image and a selection image. The inflate
 * overloads build the row from its layout resource and pass the root to bind, and bind can also be
 * called on a root inflated elsewhere. An instance exists only after bind has found every child,
 * so none of its fields is null.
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

public final class ResItemUploadResVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView uploadResVideoDateTv;

  @NonNull
  public final ImageView uploadResVideoImage;

  @NonNull
  public final TextView uploadResVideoNameTv;

  @NonNull
  public final ImageView uploadResVideoSelectedImg;

  @NonNull
  public final TextView uploadResVideoSizeTv;

  private ResItemUploadResVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView uploadResVideoDateTv, @NonNull ImageView uploadResVideoImage,
      @NonNull TextView uploadResVideoNameTv, @NonNull ImageView uploadResVideoSelectedImg,
      @NonNull TextView uploadResVideoSizeTv) {
    this.rootView = rootView;
    this.uploadResVideoDateTv = uploadResVideoDateTv;
    this.uploadResVideoImage = uploadResVideoImage;
    this.uploadResVideoNameTv = uploadResVideoNameTv;
    this.uploadResVideoSelectedImg = uploadResVideoSelectedImg;
    this.uploadResVideoSizeTv = uploadResVideoSizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResItemUploadResVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResItemUploadResVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, the root is added by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.res_item_upload_res_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResItemUploadResVideoListBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each search, so the labeled block exits with the id of whichever
    // child was missing first in this order: date, image, name, selected image, size.
    missingId: {
      id = R.id.upload_res_video_date_tv;
      TextView uploadResVideoDateTv = rootView.findViewById(id);
      if (uploadResVideoDateTv == null) {
        break missingId;
      }

      id = R.id.upload_res_video_image;
      ImageView uploadResVideoImage = rootView.findViewById(id);
      if (uploadResVideoImage == null) {
        break missingId;
      }

      id = R.id.upload_res_video_name_tv;
      TextView uploadResVideoNameTv = rootView.findViewById(id);
      if (uploadResVideoNameTv == null) {
        break missingId;
      }

      id = R.id.upload_res_video_selected_img;
      ImageView uploadResVideoSelectedImg = rootView.findViewById(id);
      if (uploadResVideoSelectedImg == null) {
        break missingId;
      }

      id = R.id.upload_res_video_size_tv;
      TextView uploadResVideoSizeTv = rootView.findViewById(id);
      if (uploadResVideoSizeTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires a LinearLayout root.
      return new ResItemUploadResVideoListBinding((LinearLayout) rootView, uploadResVideoDateTv,
          uploadResVideoImage, uploadResVideoNameTv, uploadResVideoSelectedImg,
          uploadResVideoSizeTv);
    }
    // getResourceName turns the stored numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
