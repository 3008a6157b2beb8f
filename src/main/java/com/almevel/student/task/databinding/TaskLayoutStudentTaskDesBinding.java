/*
 * Binds the task_layout_student_task_des layout, rooted in a LinearLayout, to typed fields for an
 * ImageView, two TextViews, a plain View and a RelativeLayout. Both inflate overloads end in bind.
 * bind resolves the five ids in declaration order and throws a NullPointerException naming the
 * first absent one. Otherwise the private constructor stores all references, and getRoot hands
 * back the LinearLayout.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.student.task.R;

public final class TaskLayoutStudentTaskDesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView studentTaskDetailDesCloseImg;

  @NonNull
  public final TextView studentTaskDetailDesContentTv;

  @NonNull
  public final TextView studentTaskDetailDesTv;

  /**
   * Kept as a plain View, so any widget class placed under this id satisfies bind.
   */
  @NonNull
  public final View studentTaskDetailView1;

  @NonNull
  public final RelativeLayout topLayout;

  private TaskLayoutStudentTaskDesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView studentTaskDetailDesCloseImg,
      @NonNull TextView studentTaskDetailDesContentTv, @NonNull TextView studentTaskDetailDesTv,
      @NonNull View studentTaskDetailView1, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.studentTaskDetailDesCloseImg = studentTaskDetailDesCloseImg;
    this.studentTaskDetailDesContentTv = studentTaskDetailDesContentTv;
    this.studentTaskDetailDesTv = studentTaskDetailDesTv;
    this.studentTaskDetailView1 = studentTaskDetailView1;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutStudentTaskDesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and never attaches, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutStudentTaskDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_layout_student_task_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutStudentTaskDesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A complete run of lookups returns from inside this block, so the statements after it execute
    // only when a break has fired.
    missingId: {
      id = R.id.student_task_detail_des_close_img;
      ImageView studentTaskDetailDesCloseImg = rootView.findViewById(id);
      if (studentTaskDetailDesCloseImg == null) {
        break missingId;
      }

      id = R.id.student_task_detail_des_content_tv;
      TextView studentTaskDetailDesContentTv = rootView.findViewById(id);
      if (studentTaskDetailDesContentTv == null) {
        break missingId;
      }

      id = R.id.student_task_detail_des_tv;
      TextView studentTaskDetailDesTv = rootView.findViewById(id);
      if (studentTaskDetailDesTv == null) {
        break missingId;
      }

      id = R.id.student_task_detail_view1;
      View studentTaskDetailView1 = rootView.findViewById(id);
      if (studentTaskDetailView1 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is checked only at this point, after all five
      // children were found.
      return new TaskLayoutStudentTaskDesBinding((LinearLayout) rootView,
          studentTaskDetailDesCloseImg, studentTaskDetailDesContentTv, studentTaskDetailDesTv,
          studentTaskDetailView1, topLayout);
    }
    // Only reached through a break, so id here refers to a view for which findViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
