/*
 * Binds wrong_item_wrong_filter_layout, a LinearLayout holding one TextView, through inflate and
 * bind into final fields.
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

public final class WrongItemWrongFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemWrongFilterTyeTv;

  private WrongItemWrongFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemWrongFilterTyeTv) {
    this.rootView = rootView;
    this.itemWrongFilterTyeTv = itemWrongFilterTyeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongItemWrongFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are generated for the root; the container that later adds it
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongItemWrongFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only shapes LayoutParams. addView attaches the root
    // afterwards when requested, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.wrong_item_wrong_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongItemWrongFilterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // This is the only lookup. Any missing-view error from this class therefore names
      // item_wrong_filter_tye_tv.
      id = R.id.item_wrong_filter_tye_tv;
      TextView itemWrongFilterTyeTv = rootView.findViewById(id);
      if (itemWrongFilterTyeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException once the child
      // has been found.
      return new WrongItemWrongFilterLayoutBinding((LinearLayout) rootView, itemWrongFilterTyeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
