/*
 * Binds the views of the select-point layout to typed fields, so callers can reach its two
 * LinearLayouts and four TextViews without their own lookups. An instance comes either from
 * inflate, which builds the layout and hands its root to bind, or from bind on a view tree that
 * already exists. bind looks up each required id in a fixed order and fails on the first one
 * absent, so every field of a returned instance holds a view.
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

/**
 * Holds one looked-up view per id; only bind creates instances, since the constructor is private.
 */
public final class QuestionLayoutSelectPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectPeriodLayout;

  @NonNull
  public final TextView selectPeriodLeftTv;

  @NonNull
  public final TextView selectPeriodTv;

  @NonNull
  public final LinearLayout selectPointLayout;

  @NonNull
  public final TextView selectPointLeftTv;

  @NonNull
  public final TextView selectPointTv;

  private QuestionLayoutSelectPointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectPeriodLayout, @NonNull TextView selectPeriodLeftTv,
      @NonNull TextView selectPeriodTv, @NonNull LinearLayout selectPointLayout,
      @NonNull TextView selectPointLeftTv, @NonNull TextView selectPointTv) {
    this.rootView = rootView;
    this.selectPeriodLayout = selectPeriodLayout;
    this.selectPeriodLeftTv = selectPeriodLeftTv;
    this.selectPeriodTv = selectPeriodTv;
    this.selectPointLayout = selectPointLayout;
    this.selectPointLeftTv = selectPointLeftTv;
    this.selectPointTv = selectPointTv;
  }

  /**
   * Returns the same view that was passed to bind, as the LinearLayout it was cast to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionLayoutSelectPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionLayoutSelectPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters for the root, but always with
    // attach set to false; the addView below does the attaching, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.question_layout_select_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionLayoutSelectPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.select_period_layout;
      LinearLayout selectPeriodLayout = rootView.findViewById(id);
      if (selectPeriodLayout == null) {
        break missingId;
      }

      id = R.id.select_period_left_tv;
      TextView selectPeriodLeftTv = rootView.findViewById(id);
      if (selectPeriodLeftTv == null) {
        break missingId;
      }

      id = R.id.select_period_tv;
      TextView selectPeriodTv = rootView.findViewById(id);
      if (selectPeriodTv == null) {
        break missingId;
      }

      id = R.id.select_point_layout;
      LinearLayout selectPointLayout = rootView.findViewById(id);
      if (selectPointLayout == null) {
        break missingId;
      }

      id = R.id.select_point_left_tv;
      TextView selectPointLeftTv = rootView.findViewById(id);
      if (selectPointLeftTv == null) {
        break missingId;
      }

      id = R.id.select_point_tv;
      TextView selectPointTv = rootView.findViewById(id);
      if (selectPointTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree is not a LinearLayout, even
      // when every child id was found.
      return new QuestionLayoutSelectPointBinding((LinearLayout) rootView, selectPeriodLayout,
          selectPeriodLeftTv, selectPeriodTv, selectPointLayout, selectPointLeftTv, selectPointTv);
    }
    // Example: if select_period_layout is found but select_period_left_tv is not, id still holds
    // the second id here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
