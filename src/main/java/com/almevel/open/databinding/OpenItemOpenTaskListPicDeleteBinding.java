/*
 * Binds the open_item_open_task_list_pic_delete layout, a RelativeLayout root with two ImageViews.
 * Both inflate overloads route through bind, which resolves pic_delete_iv and then pic_img. It
 * returns a binding only when both are present; otherwise it throws, naming the first id that was
 * not found.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.open.R;

public final class OpenItemOpenTaskListPicDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView picDeleteIv;

  @NonNull
  public final ImageView picImg;

  private OpenItemOpenTaskListPicDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView picDeleteIv, @NonNull ImageView picImg) {
    this.rootView = rootView;
    this.picDeleteIv = picDeleteIv;
    this.picImg = picImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenItemOpenTaskListPicDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not generated from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenItemOpenTaskListPicDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_item_open_task_list_pic_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenItemOpenTaskListPicDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id is reported. If both views are absent, the message names
    // pic_delete_iv, since the block is left at the first null.
    missingId: {
      id = R.id.pic_delete_iv;
      ImageView picDeleteIv = rootView.findViewById(id);
      if (picDeleteIv == null) {
        break missingId;
      }

      id = R.id.pic_img;
      ImageView picImg = rootView.findViewById(id);
      if (picImg == null) {
        break missingId;
      }

      return new OpenItemOpenTaskListPicDeleteBinding((RelativeLayout) rootView, picDeleteIv,
          picImg);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
