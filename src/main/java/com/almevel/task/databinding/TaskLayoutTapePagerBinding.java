/*
 * Gives typed access to the views of the task_layout_tape_pager layout: a SeekBar, an ImageView
 * and two TextViews under a RelativeLayout root. Both inflate overloads hand the root to bind,
 * which finds the four views by id in field order and builds the binding only when all exist, so
 * no public field is null. The first id not found is named in a NullPointerException.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskLayoutTapePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar tapePagerSeekBar;

  @NonNull
  public final ImageView tapePagerStopIv;

  @NonNull
  public final TextView timeCurrentTv;

  @NonNull
  public final TextView timeTotalTv;

  private TaskLayoutTapePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar tapePagerSeekBar, @NonNull ImageView tapePagerStopIv,
      @NonNull TextView timeCurrentTv, @NonNull TextView timeTotalTv) {
    this.rootView = rootView;
    this.tapePagerSeekBar = tapePagerSeekBar;
    this.tapePagerStopIv = tapePagerStopIv;
    this.timeCurrentTv = timeCurrentTv;
    this.timeTotalTv = timeTotalTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutTapePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutTapePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is only allowed when attachToParent is false, since the view is added by hand.
    View root = inflater.inflate(R.layout.task_layout_tape_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutTapePagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is recorded before its lookup; with time_current_tv absent, the seek bar and stop
    // image are found and the block exits holding R.id.time_current_tv.
    missingId: {
      id = R.id.tape_pager_seek_bar;
      SeekBar tapePagerSeekBar = rootView.findViewById(id);
      if (tapePagerSeekBar == null) {
        break missingId;
      }

      id = R.id.tape_pager_stop_iv;
      ImageView tapePagerStopIv = rootView.findViewById(id);
      if (tapePagerStopIv == null) {
        break missingId;
      }

      id = R.id.time_current_tv;
      TextView timeCurrentTv = rootView.findViewById(id);
      if (timeCurrentTv == null) {
        break missingId;
      }

      id = R.id.time_total_tv;
      TextView timeTotalTv = rootView.findViewById(id);
      if (timeTotalTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new TaskLayoutTapePagerBinding((RelativeLayout) rootView, tapePagerSeekBar,
          tapePagerStopIv, timeCurrentTv, timeTotalTv);
    }
    // The numeric id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
