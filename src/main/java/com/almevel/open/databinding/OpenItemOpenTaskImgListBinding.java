/*
 * Binds the open_item_open_task_img_list layout, a RelativeLayout root with a text view and two
 * image views. bind looks up the three ids in turn and builds the binding only when all are
 * present; otherwise it throws, naming the first missing one. inflate builds the tree and passes
 * it to bind.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.open.R;

public final class OpenItemOpenTaskImgListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemImageGridText;

  @NonNull
  public final ImageView resPicDeteleImg;

  @NonNull
  public final ImageView resPicImage;

  private OpenItemOpenTaskImgListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemImageGridText, @NonNull ImageView resPicDeteleImg,
      @NonNull ImageView resPicImage) {
    this.rootView = rootView;
    this.itemImageGridText = itemImageGridText;
    this.resPicDeteleImg = resPicDeteleImg;
    this.resPicImage = resPicImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenItemOpenTaskImgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenItemOpenTaskImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params while attaching stays a separate
    // step. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.open_item_open_task_img_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenItemOpenTaskImgListBinding bind(@NonNull View rootView) {
    int id;
    // If res_pic_detele_img is missing, the lookup for res_pic_image is skipped, and id still
    // holds res_pic_detele_img when the block exits.
    missingId: {
      id = R.id.item_image_grid_text;
      TextView itemImageGridText = rootView.findViewById(id);
      if (itemImageGridText == null) {
        break missingId;
      }

      id = R.id.res_pic_detele_img;
      ImageView resPicDeteleImg = rootView.findViewById(id);
      if (resPicDeteleImg == null) {
        break missingId;
      }

      id = R.id.res_pic_image;
      ImageView resPicImage = rootView.findViewById(id);
      if (resPicImage == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout. Any other root type throws ClassCastException
      // even after all three lookups succeed.
      return new OpenItemOpenTaskImgListBinding((RelativeLayout) rootView, itemImageGridText,
          resPicDeteleImg, resPicImage);
    }
    // getResourceName gives the full resource name, so a missing res_pic_image produces a message
    // ending in id/res_pic_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
