/*
 * Binds the open_fragment_task_detial_task_open_student layout: a LinearLayout root with ten
 * required views, including a PieChart with its container, an EbagListView and several text views.
 * bind resolves each view by id in a fixed order and constructs the binding only once all are
 * found. Otherwise it throws, naming the first missing id. inflate only builds the view tree and
 * defers to bind.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.almevel.comm.views.EbagListView;
import com.almevel.open.R;

public final class OpenFragmentTaskDetialTaskOpenStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completeCountTv;

  @NonNull
  public final TextView finishTimeMomeTv;

  @NonNull
  public final TextView finishTimeTv;

  /**
   * The field name drops the digit of its id, linearLayout1, so a search by field name will not
   * match the layout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EbagListView openTaskTeacherCompletedLv;

  @NonNull
  public final PieChart piechat;

  @NonNull
  public final LinearLayout piechatLayout;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView titleTv;

  /**
   * The constructor is private, so every instance comes from bind with all ten views already
   * confirmed non-null.
   */
  private OpenFragmentTaskDetialTaskOpenStudentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completeCountTv, @NonNull TextView finishTimeMomeTv,
      @NonNull TextView finishTimeTv, @NonNull LinearLayout linearLayout,
      @NonNull EbagListView openTaskTeacherCompletedLv, @NonNull PieChart piechat,
      @NonNull LinearLayout piechatLayout, @NonNull TextView statusTv, @NonNull TextView textView1,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.completeCountTv = completeCountTv;
    this.finishTimeMomeTv = finishTimeMomeTv;
    this.finishTimeTv = finishTimeTv;
    this.linearLayout = linearLayout;
    this.openTaskTeacherCompletedLv = openTaskTeacherCompletedLv;
    this.piechat = piechat;
    this.piechatLayout = piechatLayout;
    this.statusTv = statusTv;
    this.textView1 = textView1;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenFragmentTaskDetialTaskOpenStudentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenFragmentTaskDetialTaskOpenStudentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the view is added to it directly
    // after inflation.
    View root = inflater.inflate(R.layout.open_fragment_task_detial_task_open_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenFragmentTaskDetialTaskOpenStudentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. If piechat is absent, for example, the lookups for
    // piechat_layout onward never run, and id still holds R.id.piechat when the block is left.
    missingId: {
      id = R.id.complete_count_tv;
      TextView completeCountTv = rootView.findViewById(id);
      if (completeCountTv == null) {
        break missingId;
      }

      id = R.id.finish_time_mome_tv;
      TextView finishTimeMomeTv = rootView.findViewById(id);
      if (finishTimeMomeTv == null) {
        break missingId;
      }

      id = R.id.finish_time_tv;
      TextView finishTimeTv = rootView.findViewById(id);
      if (finishTimeTv == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.open_task_teacher_completed_lv;
      EbagListView openTaskTeacherCompletedLv = rootView.findViewById(id);
      if (openTaskTeacherCompletedLv == null) {
        break missingId;
      }

      id = R.id.piechat;
      // Assigning to PieChart casts the found view, so any other view type under piechat throws
      // ClassCastException here.
      PieChart piechat = rootView.findViewById(id);
      if (piechat == null) {
        break missingId;
      }

      id = R.id.piechat_layout;
      LinearLayout piechatLayout = rootView.findViewById(id);
      if (piechatLayout == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which sorts the fields by name. Swapping two of
      // the same type, such as statusTv and titleTv, would compile but bind the wrong views.
      return new OpenFragmentTaskDetialTaskOpenStudentBinding((LinearLayout) rootView,
          completeCountTv, finishTimeMomeTv, finishTimeTv, linearLayout,
          openTaskTeacherCompletedLv, piechat, piechatLayout, statusTv, textView1, titleTv);
    }
    // The message carries the resource name, so a missing status_tv gives one ending in
    // id/status_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
