/*
 * Holds the ImageView and TextView of one prepare_item_personal_lessons_list_layout row using
 * plain view binding. inflate creates the row detached, optionally adds it to parent, and then
 * calls bind. bind looks up the two children by id and throws, naming the first one missing.
 */
package com.almevel.prepare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.prepare.R;

public final class PrepareItemPersonalLessonsListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView personalImageView;

  @NonNull
  public final TextView personalTextView;

  private PrepareItemPersonalLessonsListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView personalImageView, @NonNull TextView personalTextView) {
    this.rootView = rootView;
    this.personalImageView = personalImageView;
    this.personalTextView = personalTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepareItemPersonalLessonsListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The row has no parent and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareItemPersonalLessonsListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row itself; parent only lends layout parameters, and
    // addView below attaches it on request. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.prepare_item_personal_lessons_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareItemPersonalLessonsListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id tracks the current lookup so a break leaves it on the missing view.
      id = R.id.personal_image_view;
      ImageView personalImageView = rootView.findViewById(id);
      if (personalImageView == null) {
        break missingId;
      }

      id = R.id.personal_text_view;
      TextView personalTextView = rootView.findViewById(id);
      if (personalTextView == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or this cast throws ClassCastException.
      return new PrepareItemPersonalLessonsListLayoutBinding((LinearLayout) rootView,
          personalImageView, personalTextView);
    }
    // Turns the id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
