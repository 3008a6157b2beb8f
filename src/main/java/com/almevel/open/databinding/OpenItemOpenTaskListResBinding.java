/*
 * Holds the ImageView and TextView of the open_item_open_task_list_res layout under a
 * RelativeLayout root. inflate produces the view tree and hands it to bind. bind checks res_img
 * and res_name_tv in that order and either returns a fully populated binding or throws.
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

public final class OpenItemOpenTaskListResBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView resImg;

  @NonNull
  public final TextView resNameTv;

  private OpenItemOpenTaskListResBinding(@NonNull RelativeLayout rootView, @NonNull ImageView resImg,
      @NonNull TextView resNameTv) {
    this.rootView = rootView;
    this.resImg = resImg;
    this.resNameTv = resNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenItemOpenTaskListResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenItemOpenTaskListResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to the inflater. The caller's flag is honoured by the
    // addView call instead, which throws if parent is null.
    View root = inflater.inflate(R.layout.open_item_open_task_list_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenItemOpenTaskListResBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.res_img;
      // findViewById also searches descendants at any depth, so these views need not be direct
      // children of the root. A view found under this id but of another type fails here with
      // ClassCastException rather than the missing-view error.
      ImageView resImg = rootView.findViewById(id);
      if (resImg == null) {
        break missingId;
      }

      id = R.id.res_name_tv;
      TextView resNameTv = rootView.findViewById(id);
      if (resNameTv == null) {
        break missingId;
      }

      return new OpenItemOpenTaskListResBinding((RelativeLayout) rootView, resImg, resNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
