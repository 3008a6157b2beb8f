/*
 * Binds wrong_item_wrong_question_point_tv_layout, a RelativeLayout holding an ImageView and a
 * TextView. inflate loads the layout and delegates to bind, which looks up both children and also
 * exposes the root a second time as rootCopy. Unlike bindings that cast the root after every
 * lookup, this bind casts it between the two lookups, which changes which error a malformed root
 * produces.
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

public final class WrongItemWrongQuestionPointTvLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemPointImg;

  /**
   * Refers to the same RelativeLayout as rootView, since both come from the single root passed to
   * bind.
   */
  @NonNull
  public final RelativeLayout rootCopy;

  @NonNull
  public final TextView itemPointTv;

  private WrongItemWrongQuestionPointTvLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemPointImg, @NonNull RelativeLayout rootCopy,
      @NonNull TextView itemPointTv) {
    this.rootView = rootView;
    this.itemPointImg = itemPointImg;
    this.rootCopy = rootCopy;
    this.itemPointTv = itemPointTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongItemWrongQuestionPointTvLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongItemWrongQuestionPointTvLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies LayoutParams; addView below attaches the root
    // only when asked. A true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.wrong_item_wrong_question_point_tv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongItemWrongQuestionPointTvLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.item_point_img;
      ImageView itemPointImg = rootView.findViewById(id);
      if (itemPointImg == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A non-RelativeLayout root without item_point_img
      // gets the missing-view NullPointerException, while one that has the image gets
      // ClassCastException here before item_point_tv is even checked.
      RelativeLayout rootCopy = (RelativeLayout) rootView;

      id = R.id.item_point_tv;
      TextView itemPointTv = rootView.findViewById(id);
      if (itemPointTv == null) {
        break missingId;
      }

      return new WrongItemWrongQuestionPointTvLayoutBinding((RelativeLayout) rootView, itemPointImg,
          rootCopy, itemPointTv);
    }
    // The message uses the full package:id/name resource name of whichever lookup failed,
    // item_point_img or item_point_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
