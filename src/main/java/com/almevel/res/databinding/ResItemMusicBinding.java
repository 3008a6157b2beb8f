/*
 * Wraps the layout res_item_music, a LinearLayout row with an ImageView and a TextView. inflate
 * builds the row, and bind finds R.id.imageView and then R.id.name, returning both with the root.
 * If a view is missing, bind throws NullPointerException with the resource name of the first id
 * that has no view.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResItemMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound from R.id.name.
   */
  @NonNull
  public final TextView nameText;

  private ResItemMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only its layout parameters here. With attachToParent true, it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.res_item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResItemMusicBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // If imageView is absent, the name lookup never runs and the error reports R.id.imageView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ResItemMusicBinding((LinearLayout) rootView, imageView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
