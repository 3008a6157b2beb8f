/*
 * Binds the card-detail child layout into one object with a field per child: a LinearLayout root
 * containing a nested LinearLayout and two TextViews. inflate builds the tree from the layout
 * resource and can append it to a parent. bind then resolves answerLayout, chipsTv and titleTv in
 * that order and stops at the first one that is absent, so a layout missing several of them
 * reports only the first.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

public final class QuestionLayoutCardDetailChildLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView chipsTv;

  @NonNull
  public final TextView titleTv;

  private QuestionLayoutCardDetailChildLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerLayout, @NonNull TextView chipsTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.chipsTv = chipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionLayoutCardDetailChildLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionLayoutCardDetailChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_layout_card_detail_child_layout, parent, false);
    // Needs a non-null parent when attachToParent is true; the root is added after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionLayoutCardDetailChildLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card_detail_child_answer_layout;
      LinearLayout answerLayout = (LinearLayout) rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.card_detail_child_chips_tv;
      TextView chipsTv = (TextView) rootView.findViewById(id);
      if (chipsTv == null) {
        break missingId;
      }

      // Example: if the answer and chips views are present but no view carries
      // card_detail_child_title_tv, id still holds that ID when the block is left, and the
      // exception message ends with its full resource name.
      id = R.id.card_detail_child_title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new QuestionLayoutCardDetailChildLayoutBinding((LinearLayout) rootView, answerLayout,
          chipsTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
