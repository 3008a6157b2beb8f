/*
 * Holds the four TextViews of one prepare_item_lesson row using plain view binding. inflate
 * inflates the row detached, adds it to parent only when asked, and passes it to bind. bind
 * resolves each child by id in a fixed order and throws, naming the first missing id. The
 * resulting object keeps only the root and the four view references.
 */
package com.almevel.prepare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.prepare.R;

public final class PrepareItemLessonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLessName;

  @NonNull
  public final TextView tvLessPeriod;

  @NonNull
  public final TextView tvLessStatus;

  @NonNull
  public final TextView tvLessTime;

  private PrepareItemLessonBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLessName,
      @NonNull TextView tvLessPeriod, @NonNull TextView tvLessStatus, @NonNull TextView tvLessTime) {
    this.rootView = rootView;
    this.tvLessName = tvLessName;
    this.tvLessPeriod = tvLessPeriod;
    this.tvLessStatus = tvLessStatus;
    this.tvLessTime = tvLessTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepareItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is created with no parent and not attached, so it has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the row as the returned view; the manual addView below does the
    // attaching. A true attachToParent with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.prepare_item_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareItemLessonBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it identifies the missing view.
      id = R.id.tv_less_name;
      TextView tvLessName = rootView.findViewById(id);
      if (tvLessName == null) {
        break missingId;
      }

      id = R.id.tv_less_reriod;
      TextView tvLessPeriod = rootView.findViewById(id);
      if (tvLessPeriod == null) {
        break missingId;
      }

      id = R.id.tv_less_status;
      TextView tvLessStatus = rootView.findViewById(id);
      if (tvLessStatus == null) {
        break missingId;
      }

      id = R.id.tv_less_time;
      TextView tvLessTime = rootView.findViewById(id);
      if (tvLessTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new PrepareItemLessonBinding((RelativeLayout) rootView, tvLessName, tvLessPeriod,
          tvLessStatus, tvLessTime);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
