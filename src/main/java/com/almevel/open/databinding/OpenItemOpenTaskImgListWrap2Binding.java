/*
 * Wraps the views of the open_item_open_task_img_list_wrap_2 layout: a RelativeLayout root holding
 * one TextView and two ImageViews. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or hand an already inflated root straight to bind. bind looks up
 * each child by id and builds an instance only when all three are found, so every public field is
 * non-null once an object exists.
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

public final class OpenItemOpenTaskImgListWrap2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemImageGridText;

  @NonNull
  public final ImageView resPicDeteleImg;

  @NonNull
  public final ImageView resPicImage;

  private OpenItemOpenTaskImgListWrap2Binding(@NonNull RelativeLayout rootView,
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
  public static OpenItemOpenTaskImgListWrap2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenItemOpenTaskImgListWrap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve the root's layout parameters against
    // it. Attaching is left to the explicit addView below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.open_item_open_task_img_list_wrap_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenItemOpenTaskImgListWrap2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the id being tried. When a lookup returns null, the break
    // leaves id naming the missing view for the message below.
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

      return new OpenItemOpenTaskImgListWrap2Binding((RelativeLayout) rootView, itemImageGridText,
          resPicDeteleImg, resPicImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
