/*
 * Binds the option-rate item layout: a LinearLayout root holding a TextView and a plain View, each
 * found by id in bind. inflate creates the tree from R.layout.wrong_item_option_rate_layout and
 * passes it to bind, which returns the binding or throws naming the first absent id.
 */
package com.almevel.wrong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.wrong.R;

public final class WrongItemOptionRateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rateTv;

  /**
   * Kept as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View rateView;

  private WrongItemOptionRateLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView rateTv,
      @NonNull View rateView) {
    this.rootView = rootView;
    this.rateTv = rateTv;
    this.rateView = rateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongItemOptionRateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongItemOptionRateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root is returned; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.wrong_item_option_rate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongItemOptionRateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_option_rate_tv;
      TextView rateTv = (TextView) rootView.findViewById(id);
      if (rateTv == null) {
        break missingId;
      }

      // No cast here, unlike rateTv. If rateTv was found but this id is absent, the exception
      // names item_option_rate_view.
      id = R.id.item_option_rate_view;
      View rateView = rootView.findViewById(id);
      if (rateView == null) {
        break missingId;
      }

      return new WrongItemOptionRateLayoutBinding((LinearLayout) rootView, rateTv, rateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
