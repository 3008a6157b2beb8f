/*
 * Binds wrong_preview_pdf_list_item_layout, a LinearLayout holding one PreferImageView, through
 * inflate and bind into final fields.
 */
package com.almevel.wrong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.mumuview.view.PreferImageView;
import com.almevel.wrong.R;

public final class WrongPreviewPdfListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view type from the com.almevel.mumuview package. findViewById is assigned to it directly, so
   * the view under pdf_img must be of this type.
   */
  @NonNull
  public final PreferImageView pdfImg;

  private WrongPreviewPdfListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PreferImageView pdfImg) {
    this.rootView = rootView;
    this.pdfImg = pdfImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongPreviewPdfListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongPreviewPdfListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only provides LayoutParams. Attachment happens through
    // addView when attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.wrong_preview_pdf_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongPreviewPdfListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // This is the single lookup, so every missing-view error from this class names pdf_img.
      id = R.id.pdf_img;
      PreferImageView pdfImg = rootView.findViewById(id);
      if (pdfImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A root of another type that contains pdf_img throws
      // ClassCastException here.
      return new WrongPreviewPdfListItemLayoutBinding((LinearLayout) rootView, pdfImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
