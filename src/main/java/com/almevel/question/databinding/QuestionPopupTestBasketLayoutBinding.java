/*
 * Holds the popup layout's root LinearLayout together with its clear TextView, ListView and count
 * TextView, so callers reach them as final fields instead of repeated lookups. Both inflate
 * overloads inflate the layout unattached, add the root to parent only when asked, and hand it to
 * bind. bind finds each child by id in a fixed order and throws on the first one absent, so an
 * instance exists only when all three children were found.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

public final class QuestionPopupTestBasketLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView numTv;

  private QuestionPopupTestBasketLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearTv, @NonNull ListView listView, @NonNull TextView numTv) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.listView = listView;
    this.numTv = numTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionPopupTestBasketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionPopupTestBasketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind must receive; attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.question_popup_test_basket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionPopupTestBasketLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.popup_test_basket_clear_tv;
      TextView clearTv = rootView.findViewById(id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.popup_test_basket_list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.popup_test_basket_num_tv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, so a different root that contains all
      // three ids still fails with ClassCastException.
      return new QuestionPopupTestBasketLayoutBinding((LinearLayout) rootView, clearTv, listView,
          numTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
