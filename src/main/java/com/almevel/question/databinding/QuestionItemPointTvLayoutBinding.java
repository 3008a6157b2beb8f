/*
 * Binds question_item_point_tv_layout, whose RelativeLayout root holds an ImageView and a
 * TextView. inflate builds the tree and passes it to bind, which looks up the two children and
 * throws for the first one missing. The root itself also serves as itemPointLayout.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

public final class QuestionItemPointTvLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemPointImg;

  /**
   * Holds the same object as rootView; bind takes it from the root rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout itemPointLayout;

  @NonNull
  public final TextView itemPointTv;

  private QuestionItemPointTvLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemPointImg, @NonNull RelativeLayout itemPointLayout,
      @NonNull TextView itemPointTv) {
    this.rootView = rootView;
    this.itemPointImg = itemPointImg;
    this.itemPointLayout = itemPointLayout;
    this.itemPointTv = itemPointTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemPointTvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemPointTvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that bind gets the layout's root; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.question_item_point_tv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemPointTvLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_point_img;
      ImageView itemPointImg = rootView.findViewById(id);
      if (itemPointImg == null) {
        break missingId;
      }

      // No lookup or null check: the root is reused as itemPointLayout, so this step cannot raise
      // the missing-view exception, only ClassCastException when the root is not a RelativeLayout.
      RelativeLayout itemPointLayout = (RelativeLayout) rootView;

      id = R.id.item_point_tv;
      TextView itemPointTv = rootView.findViewById(id);
      if (itemPointTv == null) {
        break missingId;
      }

      return new QuestionItemPointTvLayoutBinding((RelativeLayout) rootView, itemPointImg,
          itemPointLayout, itemPointTv);
    }
    // Only item_point_img and item_point_tv are ever assigned to id, so the message names one of
    // those two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
