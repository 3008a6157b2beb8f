/*
 * Gives typed access to the views of the task_item_upload_res_pic_list layout, whose root is a
 * RelativeLayout. Both inflate overloads pass the inflated root to bind, which finds one TextView
 * and two ImageViews by id and builds the binding only when all three exist; the first id not
 * found is reported by name in a NullPointerException.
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

public final class TaskItemUploadResPicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemImageGridText;

  @NonNull
  public final ImageView uploadResPicImage;

  /**
   * Bound to the id upload_res_pic_selected_img, whose name differs from this field's.
   */
  @NonNull
  public final ImageView uploadResPicSelectedImage;

  private TaskItemUploadResPicListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemImageGridText, @NonNull ImageView uploadResPicImage,
      @NonNull ImageView uploadResPicSelectedImage) {
    this.rootView = rootView;
    this.itemImageGridText = itemImageGridText;
    this.uploadResPicImage = uploadResPicImage;
    this.uploadResPicSelectedImage = uploadResPicSelectedImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemUploadResPicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemUploadResPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachToParent true requires it to be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.task_item_upload_res_pic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemUploadResPicListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss; e.g. with upload_res_pic_image
    // absent, the text view is found, then id stays R.id.upload_res_pic_image.
    missingId: {
      id = R.id.item_image_grid_text;
      TextView itemImageGridText = rootView.findViewById(id);
      if (itemImageGridText == null) {
        break missingId;
      }

      id = R.id.upload_res_pic_image;
      ImageView uploadResPicImage = rootView.findViewById(id);
      if (uploadResPicImage == null) {
        break missingId;
      }

      id = R.id.upload_res_pic_selected_img;
      ImageView uploadResPicSelectedImage = rootView.findViewById(id);
      if (uploadResPicSelectedImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new TaskItemUploadResPicListBinding((RelativeLayout) rootView, itemImageGridText,
          uploadResPicImage, uploadResPicSelectedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
