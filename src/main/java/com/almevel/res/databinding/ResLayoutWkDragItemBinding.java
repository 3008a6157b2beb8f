/*
 * Holds typed references to the four child views of an item layout whose root is a RelativeLayout:
 * a cancel image, a name text view, and two further image views. The inflate overloads create it
 * from its layout resource and hand the root to bind. bind finds each child by id and throws on
 * the first absent one, so an instance always has all four views.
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

public final class ResLayoutWkDragItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvAppsName;

  @NonNull
  public final ImageView wkDragImage;

  @NonNull
  public final ImageView wkEndItemIv;

  private ResLayoutWkDragItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull TextView tvAppsName, @NonNull ImageView wkDragImage,
      @NonNull ImageView wkEndItemIv) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvAppsName = tvAppsName;
    this.wkDragImage = wkDragImage;
    this.wkEndItemIv = wkEndItemIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResLayoutWkDragItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResLayoutWkDragItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the root is added below
    // and parent must not be null.
    View root = inflater.inflate(R.layout.res_layout_wk_drag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResLayoutWkDragItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search in the order ivCancel, tvAppsName, wk_drag_image,
    // wk_end_item_iv, so the exception names the first missing view in that order.
    missingId: {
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

      id = R.id.wk_drag_image;
      ImageView wkDragImage = rootView.findViewById(id);
      if (wkDragImage == null) {
        break missingId;
      }

      id = R.id.wk_end_item_iv;
      ImageView wkEndItemIv = rootView.findViewById(id);
      if (wkEndItemIv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a RelativeLayout root.
      return new ResLayoutWkDragItemBinding((RelativeLayout) rootView, ivCancel, tvAppsName,
          wkDragImage, wkEndItemIv);
    }
    // The numeric id left by the break is turned into its resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
