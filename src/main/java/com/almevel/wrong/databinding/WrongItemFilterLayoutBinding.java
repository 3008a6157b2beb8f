/*
 * Binds the filter item layout: a LinearLayout root with one TextView found by
 * R.id.item_filter_tye_tv. inflate creates the view tree, and bind either wraps it or throws a
 * NullPointerException naming that id.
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

public final class WrongItemFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeTv;

  private WrongItemFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongItemFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongItemFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so root stays the item view; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wrong_item_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongItemFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_filter_tye_tv;
      TextView typeTv = (TextView) rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout, else
      // ClassCastException.
      return new WrongItemFilterLayoutBinding((LinearLayout) rootView, typeTv);
    }
    // Reached only when the single lookup failed, so the message always names item_filter_tye_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
