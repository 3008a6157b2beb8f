/*
 * Holds the views of one row of the prepare_item_exercisepackage_choose_list layout, using plain
 * view binding with no observable state. inflate always inflates detached, adds the row to parent
 * itself when asked, and then hands the row to bind. bind looks up each required child by id and
 * fails fast, naming the first one not found. After construction the object only keeps the five
 * child references and the root.
 */
package com.almevel.prepare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.almevel.prepare.R;

public final class PrepareItemExercisepackageChooseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView exerciseIv;

  @NonNull
  public final TextView exercisesSocresTv;

  @NonNull
  public final TextView titleText;

  private PrepareItemExercisepackageChooseListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull TextView count, @NonNull ImageView exerciseIv,
      @NonNull TextView exercisesSocresTv, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.count = count;
    this.exerciseIv = exerciseIv;
    this.exercisesSocresTv = exercisesSocresTv;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepareItemExercisepackageChooseListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareItemExercisepackageChooseListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the row itself rather than parent, while parent
    // still supplies layout parameters. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.prepare_item_exercisepackage_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareItemExercisepackageChooseListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.exercise_iv;
      ImageView exerciseIv = rootView.findViewById(id);
      if (exerciseIv == null) {
        break missingId;
      }

      id = R.id.exercises_socres_tv;
      TextView exercisesSocresTv = rootView.findViewById(id);
      if (exercisesSocresTv == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the row root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new PrepareItemExercisepackageChooseListBinding((RelativeLayout) rootView, checkbox,
          count, exerciseIv, exercisesSocresTv, titleText);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
