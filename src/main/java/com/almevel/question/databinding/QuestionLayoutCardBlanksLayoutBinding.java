/*
 * Wraps one inflated card-blanks layout, whose root is a LinearLayout, and hands out typed
 * references to its two required children, a TextView and a nested LinearLayout. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing view to bind. Both
 * routes end in bind, which looks each child up once, so later code reads the fields instead of
 * searching the view tree again.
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

public final class QuestionLayoutCardBlanksLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blankChildCountTv;

  @NonNull
  public final LinearLayout blankChildLayout;

  /**
   * Private, so instances come only from bind, which has already checked every child for null.
   */
  private QuestionLayoutCardBlanksLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blankChildCountTv, @NonNull LinearLayout blankChildLayout) {
    this.rootView = rootView;
    this.blankChildCountTv = blankChildCountTv;
    this.blankChildLayout = blankChildLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionLayoutCardBlanksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionLayoutCardBlanksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params from it. False keeps
    // attachment under this method's control, so the inflated root is returned and not the parent.
    View root = inflater.inflate(R.layout.question_layout_card_blanks_layout, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionLayoutCardBlanksLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.blank_child_count_tv;
      TextView blankChildCountTv = (TextView) rootView.findViewById(id);
      if (blankChildCountTv == null) {
        break missingId;
      }

      // Example: if blank_child_count_tv is present but no view carries blank_child_layout, the
      // break leaves id set to blank_child_layout and the thrown message names that resource.
      id = R.id.blank_child_layout;
      LinearLayout blankChildLayout = (LinearLayout) rootView.findViewById(id);
      if (blankChildLayout == null) {
        break missingId;
      }

      return new QuestionLayoutCardBlanksLayoutBinding((LinearLayout) rootView, blankChildCountTv,
          blankChildLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
