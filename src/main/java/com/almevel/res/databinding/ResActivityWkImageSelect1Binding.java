/*
 * Binds the image-select screen's root LinearLayout to a FrameLayout and a submit button. inflate
 * creates the layout without attaching, adds it to the parent only when asked, and passes it to
 * bind. bind checks frameLayout and then submit_btn, and throws naming the first one missing.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResActivityWkImageSelect1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Button submitBtn;

  private ResActivityWkImageSelect1Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResActivityWkImageSelect1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResActivityWkImageSelect1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; attaching happens below, so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.res_activity_wk_image_select1, parent, false);
    // When true, the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResActivityWkImageSelect1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides which id the error names when several views are missing.
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast to LinearLayout.
      return new ResActivityWkImageSelect1Binding((LinearLayout) rootView, frameLayout, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
