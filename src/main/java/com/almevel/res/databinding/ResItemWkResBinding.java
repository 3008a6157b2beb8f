/*
 * Holds typed references to the four child views of one item whose root is a RelativeLayout: two
 * image views, a LinearLayout container and a name text view. The inflate overloads create the
 * item from its layout resource and delegate to bind. bind looks up each child by id and throws if
 * one is absent, so a built instance has all four views.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResItemWkResBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to the view whose id is choosed, so the field name and the id name differ; layout edits
   * must keep the id choosed for bind to find it.
   */
  @NonNull
  public final ImageView chosen;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the LinearLayout found by id ivAppsIcon, so code using this field gets a container, not
   * an ImageView.
   */
  @NonNull
  public final LinearLayout ivAppsIcon;

  @NonNull
  public final TextView tvAppsName;

  private ResItemWkResBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chosen,
      @NonNull ImageView imageView, @NonNull LinearLayout ivAppsIcon,
      @NonNull TextView tvAppsName) {
    this.rootView = rootView;
    this.chosen = chosen;
    this.imageView = imageView;
    this.ivAppsIcon = ivAppsIcon;
    this.tvAppsName = tvAppsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResItemWkResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResItemWkResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.res_item_wk_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResItemWkResBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id the exception reports when several views are
      // missing at once.
      id = R.id.choosed;
      ImageView chosen = rootView.findViewById(id);
      if (chosen == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivAppsIcon;
      LinearLayout ivAppsIcon = rootView.findViewById(id);
      if (ivAppsIcon == null) {
        break missingId;
      }

      id = R.id.tvAppsName;
      TextView tvAppsName = rootView.findViewById(id);
      if (tvAppsName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new ResItemWkResBinding((RelativeLayout) rootView, chosen, imageView, ivAppsIcon,
          tvAppsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
