/*
 * Ties the prepare_tablayout_choose_res layout to typed fields: the FrameLayout root, exposed
 * again as container, plus a tab layout and its text view. inflate loads the layout unattached,
 * optionally adds it to the parent, and delegates to bind. bind finds the two children by ID and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.almevel.prepare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.prepare.R;

public final class PrepareTablayoutChooseResBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tabText;

  private PrepareTablayoutChooseResBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout tabLayout, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepareTablayoutChooseResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareTablayoutChooseResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prepare_tablayout_choose_res, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareTablayoutChooseResBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      // container is not looked up by ID; it is the root itself cast to FrameLayout, so container
      // and getRoot() return the same view, and a root of another type fails here before any
      // lookup.
      FrameLayout container = (FrameLayout) rootView;

      // id already holds R.id.tabLayout, so a missing tab layout is reported under that name.
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      return new PrepareTablayoutChooseResBinding((FrameLayout) rootView, container, tabLayout,
          tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
