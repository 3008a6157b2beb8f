/*
 * Binds wrong_pop_chapter_list_item_layout, a RelativeLayout row with an ImageView and a TextView,
 * to final fields. Every inflate path ends in bind, which finds both children by id, casts the
 * root once, and passes it both as rootView and as the public rootCopy. If either child is
 * missing, bind throws before any instance exists, so callers never see a binding with null
 * fields.
 */
package com.almevel.wrong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.wrong.R;

public final class WrongPopChapterListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popChapterItemImg;

  @NonNull
  public final TextView popChapterItemTv;

  /**
   * Publicly exposes the very object held in rootView, so either reference reaches the same row.
   */
  @NonNull
  public final RelativeLayout rootCopy;

  private WrongPopChapterListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popChapterItemImg, @NonNull TextView popChapterItemTv,
      @NonNull RelativeLayout rootCopy) {
    this.rootView = rootView;
    this.popChapterItemImg = popChapterItemImg;
    this.popChapterItemTv = popChapterItemTv;
    this.rootCopy = rootCopy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongPopChapterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater creates no LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongPopChapterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only determines the root's LayoutParams. The root is
    // attached by the explicit addView only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wrong_pop_chapter_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongPopChapterListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The image is looked up before the text. When both are missing, pop_chapter_item_img is the
      // id reported.
      id = R.id.pop_chapter_item_img;
      ImageView popChapterItemImg = rootView.findViewById(id);
      if (popChapterItemImg == null) {
        break missingId;
      }

      id = R.id.pop_chapter_item_tv;
      TextView popChapterItemTv = rootView.findViewById(id);
      if (popChapterItemTv == null) {
        break missingId;
      }

      // The cast comes after both lookups. A root of the wrong type therefore throws
      // ClassCastException only when both children exist.
      RelativeLayout rootCopy = (RelativeLayout) rootView;

      return new WrongPopChapterListItemLayoutBinding((RelativeLayout) rootView, popChapterItemImg,
          popChapterItemTv, rootCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
