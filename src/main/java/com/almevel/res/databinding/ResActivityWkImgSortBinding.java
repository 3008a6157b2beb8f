/*
 * Wraps the sort-screen layout, whose root is a LinearLayout holding a DragGrid, into typed
 * fields. Both inflate overloads funnel into bind, which looks up the grid and either builds the
 * binding or throws, so every instance holds non-null views.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;
import com.almevel.res.view.draggrid.DragGrid;

public final class ResActivityWkImgSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DragGrid dragGrid;

  private ResActivityWkImgSortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull DragGrid dragGrid) {
    this.rootView = rootView;
    this.container = container;
    this.dragGrid = dragGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResActivityWkImgSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResActivityWkImgSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind always sees the layout root itself. Attaching is
    // done by hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.res_activity_wk_img_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResActivityWkImgSortBinding bind(@NonNull View rootView) {
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.wk_img_sort_dg;
      DragGrid dragGrid = rootView.findViewById(id);
      if (dragGrid == null) {
        break missingId;
      }

      return new ResActivityWkImgSortBinding((LinearLayout) rootView, container, dragGrid);
    }
    // id still holds the lookup that failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
