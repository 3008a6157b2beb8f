/*
 * Wraps a list row layout whose RelativeLayout root holds four TextViews with ids tv_less_name,
 * tv_less_reriod, tv_less_status and tv_less_time. Each inflate overload builds the tree and
 * passes its root to bind, which looks the views up in that order and keeps them in public final
 * fields next to the root. A holder is only returned when all four lookups succeed, so callers can
 * use every field without null checks.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskItemLessonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lessName;

  @NonNull
  public final TextView lessPeriod;

  @NonNull
  public final TextView lessStatus;

  @NonNull
  public final TextView lessTime;

  private TaskItemLessonBinding(@NonNull RelativeLayout rootView, @NonNull TextView lessName,
      @NonNull TextView lessPeriod, @NonNull TextView lessStatus, @NonNull TextView lessTime) {
    this.rootView = rootView;
    this.lessName = lessName;
    this.lessPeriod = lessPeriod;
    this.lessStatus = lessStatus;
    this.lessTime = lessTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the call returns the row's own root rather than the parent,
    // and that root is what bind needs to receive.
    View root = inflater.inflate(R.layout.task_item_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemLessonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      TextView lessName = rootView.findViewById(R.id.tv_less_name);
      if (lessName == null) {
        id = R.id.tv_less_name;
        break missingId;
      }
      TextView lessPeriod = rootView.findViewById(R.id.tv_less_reriod);
      if (lessPeriod == null) {
        id = R.id.tv_less_reriod;
        break missingId;
      }
      TextView lessStatus = rootView.findViewById(R.id.tv_less_status);
      if (lessStatus == null) {
        id = R.id.tv_less_status;
        break missingId;
      }
      TextView lessTime = rootView.findViewById(R.id.tv_less_time);
      if (lessTime == null) {
        id = R.id.tv_less_time;
        break missingId;
      }
      // The cast throws ClassCastException when bind is handed a view that is not a
      // RelativeLayout, even if every child was found.
      return new TaskItemLessonBinding((RelativeLayout) rootView, lessName, lessPeriod, lessStatus,
          lessTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
