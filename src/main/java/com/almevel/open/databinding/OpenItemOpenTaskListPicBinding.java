/*
 * Gives typed access to the single ImageView in the open_item_open_task_list_pic layout, whose
 * root is a FrameLayout. The inflate overloads inflate that layout and pass the root to bind,
 * which finds the image by id and refuses to build a binding without it.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.open.R;

public final class OpenItemOpenTaskListPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView picImg;

  private OpenItemOpenTaskListPicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView picImg) {
    this.rootView = rootView;
    this.picImg = picImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenItemOpenTaskListPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenItemOpenTaskListPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the layout parameters come from it even when
    // nothing is added. Only a true flag adds the root, and then parent must not be null.
    View root = inflater.inflate(R.layout.open_item_open_task_list_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenItemOpenTaskListPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pic_img;
      ImageView picImg = rootView.findViewById(id);
      if (picImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a FrameLayout.
      return new OpenItemOpenTaskListPicBinding((FrameLayout) rootView, picImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
