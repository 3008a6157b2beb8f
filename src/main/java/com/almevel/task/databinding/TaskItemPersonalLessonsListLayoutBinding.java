/*
 * Wraps a layout whose LinearLayout root holds an ImageView with id personal_image_view and a
 * TextView with id personal_text_view. The inflate overloads create the tree and hand its root to
 * bind. bind resolves both children by id, image first, and stores them beside the root in final
 * fields for callers to fill in.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskItemPersonalLessonsListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView personalImageView;

  @NonNull
  public final TextView personalTextView;

  private TaskItemPersonalLessonsListLayoutBinding(@NonNull LinearLayout rootView,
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
  public static TaskItemPersonalLessonsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemPersonalLessonsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself rather than the parent,
    // which is what bind has to receive.
    View root = inflater.inflate(R.layout.task_item_personal_lessons_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemPersonalLessonsListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants only, so ids declared in other layouts
      // do not affect the result.
      ImageView personalImageView = rootView.findViewById(R.id.personal_image_view);
      if (personalImageView == null) {
        id = R.id.personal_image_view;
        break missingId;
      }
      TextView personalTextView = rootView.findViewById(R.id.personal_text_view);
      if (personalTextView == null) {
        id = R.id.personal_text_view;
        break missingId;
      }
      return new TaskItemPersonalLessonsListLayoutBinding((LinearLayout) rootView,
          personalImageView, personalTextView);
    }
    // When both children are absent, the message names personal_image_view, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
