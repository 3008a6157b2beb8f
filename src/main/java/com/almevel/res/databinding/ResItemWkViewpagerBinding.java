/*
 * Holds typed references to the views of one pager item whose root is a RelativeLayout: three
 * image views, two nested RelativeLayouts, and the root again as rootLayout. The inflate overloads
 * create the item from its layout resource and delegate to bind. bind finds the five child views
 * by id and throws on the first one missing. The root itself is not looked up, so rootLayout needs
 * no missing-view check.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResItemWkViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView recordDelete;

  @NonNull
  public final ImageView recordImageview;

  @NonNull
  public final RelativeLayout recordRel;

  @NonNull
  public final RelativeLayout viewpagerRel;

  // The root layout itself, exposed as a public view reference.
  @NonNull
  public final RelativeLayout rootLayout;

  private ResItemWkViewpagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView recordDelete, @NonNull ImageView recordImageview,
      @NonNull RelativeLayout recordRel, @NonNull RelativeLayout viewpagerRel,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recordDelete = recordDelete;
    this.recordImageview = recordImageview;
    this.recordRel = recordRel;
    this.viewpagerRel = viewpagerRel;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResItemWkViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResItemWkViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.res_item_wk_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResItemWkViewpagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imageView, record_delete, record_imageview, record_rel,
    // viewpager_rel. id always holds the one being searched, so a break reports the first missing
    // view.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.record_delete;
      ImageView recordDelete = rootView.findViewById(id);
      if (recordDelete == null) {
        break missingId;
      }

      id = R.id.record_imageview;
      ImageView recordImageview = rootView.findViewById(id);
      if (recordImageview == null) {
        break missingId;
      }

      id = R.id.record_rel;
      RelativeLayout recordRel = rootView.findViewById(id);
      if (recordRel == null) {
        break missingId;
      }

      id = R.id.viewpager_rel;
      RelativeLayout viewpagerRel = rootView.findViewById(id);
      if (viewpagerRel == null) {
        break missingId;
      }

      // rootLayout is the root view itself cast to RelativeLayout, so rootLayout and getRoot()
      // return the same object. A root of any other type throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      return new ResItemWkViewpagerBinding((RelativeLayout) rootView, imageView, recordDelete,
          recordImageview, recordRel, viewpagerRel, rootLayout);
    }
    // Reached only through a break from one of the five lookups; the message carries the resource
    // name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
