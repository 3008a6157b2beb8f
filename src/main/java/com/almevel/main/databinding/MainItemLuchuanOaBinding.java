/*
 * Holds the ImageView and TextView of one main_item_luchuan_oa row under a LinearLayout root.
 * inflate loads the layout, and bind looks up both children, throwing NullPointerException if
 * either is absent.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.main.R;

public final class MainItemLuchuanOaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView oaItemImg;

  @NonNull
  public final TextView oaNameTv;

  private MainItemLuchuanOaBinding(@NonNull LinearLayout rootView, @NonNull ImageView oaItemImg,
      @NonNull TextView oaNameTv) {
    this.rootView = rootView;
    this.oaItemImg = oaItemImg;
    this.oaNameTv = oaNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemLuchuanOaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemLuchuanOaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Adding happens below when attachToParent is true, so
    // a null parent then fails.
    View root = inflater.inflate(R.layout.main_item_luchuan_oa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemLuchuanOaBinding bind(@NonNull View rootView) {
    int id;
    // oa_item_img is checked before oa_name_tv, so when both are missing the message names
    // oa_item_img. Neither view is kept unless both are found.
    missingId: {
      id = R.id.oa_item_img;
      ImageView oaItemImg = rootView.findViewById(id);
      if (oaItemImg == null) {
        break missingId;
      }

      id = R.id.oa_name_tv;
      TextView oaNameTv = rootView.findViewById(id);
      if (oaNameTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new MainItemLuchuanOaBinding((LinearLayout) rootView, oaItemImg, oaNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
