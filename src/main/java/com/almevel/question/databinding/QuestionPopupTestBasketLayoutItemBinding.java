/*
 * Wraps one row of the basket list: a RelativeLayout root with a name TextView and a count
 * TextView, exposed as final fields. The inflate overloads inflate the row without attaching,
 * optionally add it to parent, and pass it to bind. bind checks the name view first and then the
 * count view, and throws naming whichever is missing first.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

public final class QuestionPopupTestBasketLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numTv;

  private QuestionPopupTestBasketLayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nameTv, @NonNull TextView numTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.numTv = numTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionPopupTestBasketLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionPopupTestBasketLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the row root, as bind expects, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.question_popup_test_basket_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionPopupTestBasketLayoutItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.popup_test_basket_item_name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.popup_test_basket_item_num_tv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      return new QuestionPopupTestBasketLayoutItemBinding((RelativeLayout) rootView, nameTv, numTv);
    }
    // getResourceName converts the failing numeric id into its full resource name, so the
    // exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
