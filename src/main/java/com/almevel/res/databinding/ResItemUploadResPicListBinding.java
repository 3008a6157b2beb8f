/*
 * Keeps the three views of one R.layout.res_item_upload_res_pic_list item under a RelativeLayout
 * root. The inflate overloads inflate that layout and hand the root to bind. bind finds each view
 * by id and throws a NullPointerException naming the first one missing; otherwise it builds the
 * binding.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResItemUploadResPicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gridText;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final ImageView selectedImg;

  private ResItemUploadResPicListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gridText, @NonNull ImageView picImage, @NonNull ImageView selectedImg) {
    this.rootView = rootView;
    this.gridText = gridText;
    this.picImage = picImage;
    this.selectedImg = selectedImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResItemUploadResPicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResItemUploadResPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams. addView below does the attaching and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.res_item_upload_res_pic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResItemUploadResPicListBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // These are the same three ids that ResItemUploadModuleResPicListBinding looks up. bind checks
    // only them and the root's class, so either binding accepts the other's tree when it has all
    // three ids and a RelativeLayout root.
    missingId: {
      // gridText is found under item_image_grid_text, not under an id matching its name.
      id = R.id.item_image_grid_text;
      TextView gridText = rootView.findViewById(id);
      if (gridText == null) {
        break missingId;
      }

      id = R.id.upload_res_pic_image;
      ImageView picImage = rootView.findViewById(id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.upload_res_pic_selected_img;
      ImageView selectedImg = rootView.findViewById(id);
      if (selectedImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ResItemUploadResPicListBinding((RelativeLayout) rootView, gridText, picImage,
          selectedImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
