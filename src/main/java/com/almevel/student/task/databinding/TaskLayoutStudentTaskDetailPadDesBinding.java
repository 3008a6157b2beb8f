/*
 * Exposes eleven views of the task_layout_student_task_detail_pad_des layout, including a
 * StudentTaskDesView, as typed final fields under a LinearLayout root. inflate builds the tree
 * against an optional parent and passes it to bind. bind checks each id in turn and aborts with a
 * NullPointerException naming the first one not found. Only when all eleven resolve does the
 * private constructor run, so the fields are never null and getRoot returns the bound
 * LinearLayout. Views are looked up once here, and later reads are plain field accesses.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.student.task.R;
import com.almevel.student.task.view.StudentTaskDesView;

public final class TaskLayoutStudentTaskDetailPadDesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout studentTaskDesContentLayout;

  /**
   * Typed as StudentTaskDesView, so the layout must declare that class, or a subclass, for this
   * id, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final StudentTaskDesView studentTaskDesLayout;

  @NonNull
  public final RelativeLayout studentTaskDetailChapterLayout;

  @NonNull
  public final TextView studentTaskDetailChapterTv;

  @NonNull
  public final TextView studentTaskDetailNameTv;

  @NonNull
  public final LinearLayout studentTaskDetailPassInfoLayout;

  @NonNull
  public final TextView studentTaskDetailPassInfoTv;

  @NonNull
  public final LinearLayout studentTaskDetailRwdLayout;

  @NonNull
  public final TextView studentTaskDetailRwdTv;

  @NonNull
  public final TextView studentTaskDetailTasknameTv;

  /**
   * Declared as View, so bind accepts any widget type under this id.
   */
  @NonNull
  public final View studentTaskDetailView1;

  private TaskLayoutStudentTaskDetailPadDesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout studentTaskDesContentLayout,
      @NonNull StudentTaskDesView studentTaskDesLayout,
      @NonNull RelativeLayout studentTaskDetailChapterLayout,
      @NonNull TextView studentTaskDetailChapterTv, @NonNull TextView studentTaskDetailNameTv,
      @NonNull LinearLayout studentTaskDetailPassInfoLayout,
      @NonNull TextView studentTaskDetailPassInfoTv,
      @NonNull LinearLayout studentTaskDetailRwdLayout,
      @NonNull TextView studentTaskDetailRwdTv, @NonNull TextView studentTaskDetailTasknameTv,
      @NonNull View studentTaskDetailView1) {
    this.rootView = rootView;
    this.studentTaskDesContentLayout = studentTaskDesContentLayout;
    this.studentTaskDesLayout = studentTaskDesLayout;
    this.studentTaskDetailChapterLayout = studentTaskDetailChapterLayout;
    this.studentTaskDetailChapterTv = studentTaskDetailChapterTv;
    this.studentTaskDetailNameTv = studentTaskDetailNameTv;
    this.studentTaskDetailPassInfoLayout = studentTaskDetailPassInfoLayout;
    this.studentTaskDetailPassInfoTv = studentTaskDetailPassInfoTv;
    this.studentTaskDetailRwdLayout = studentTaskDetailRwdLayout;
    this.studentTaskDetailRwdTv = studentTaskDetailRwdTv;
    this.studentTaskDetailTasknameTv = studentTaskDetailTasknameTv;
    this.studentTaskDetailView1 = studentTaskDetailView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutStudentTaskDetailPadDesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView step is skipped and no
    // container is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutStudentTaskDetailPadDesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater while passing false lets the root receive parent-based layout
    // parameters without being added; the explicit addView then attaches it once, and only when
    // requested.
    View root = inflater.inflate(R.layout.task_layout_student_task_detail_pad_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutStudentTaskDetailPadDesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup sequence decides which id is reported when several are absent; a missing
      // content layout is named before anything later in the list.
      id = R.id.student_task_des_content_layout;
      LinearLayout studentTaskDesContentLayout = rootView.findViewById(id);
      if (studentTaskDesContentLayout == null) {
        break missingId;
      }

      id = R.id.student_task_des_layout;
      StudentTaskDesView studentTaskDesLayout = rootView.findViewById(id);
      if (studentTaskDesLayout == null) {
        break missingId;
      }

      id = R.id.student_task_detail_chapter_layout;
      RelativeLayout studentTaskDetailChapterLayout = rootView.findViewById(id);
      if (studentTaskDetailChapterLayout == null) {
        break missingId;
      }

      id = R.id.student_task_detail_chapter_tv;
      TextView studentTaskDetailChapterTv = rootView.findViewById(id);
      if (studentTaskDetailChapterTv == null) {
        break missingId;
      }

      id = R.id.student_task_detail_name_tv;
      TextView studentTaskDetailNameTv = rootView.findViewById(id);
      if (studentTaskDetailNameTv == null) {
        break missingId;
      }

      id = R.id.student_task_detail_pass_info_layout;
      LinearLayout studentTaskDetailPassInfoLayout = rootView.findViewById(id);
      if (studentTaskDetailPassInfoLayout == null) {
        break missingId;
      }

      id = R.id.student_task_detail_pass_info_tv;
      TextView studentTaskDetailPassInfoTv = rootView.findViewById(id);
      if (studentTaskDetailPassInfoTv == null) {
        break missingId;
      }

      id = R.id.student_task_detail_rwd_layout;
      LinearLayout studentTaskDetailRwdLayout = rootView.findViewById(id);
      if (studentTaskDetailRwdLayout == null) {
        break missingId;
      }

      id = R.id.student_task_detail_rwd_tv;
      TextView studentTaskDetailRwdTv = rootView.findViewById(id);
      if (studentTaskDetailRwdTv == null) {
        break missingId;
      }

      id = R.id.student_task_detail_taskname_tv;
      TextView studentTaskDetailTasknameTv = rootView.findViewById(id);
      if (studentTaskDetailTasknameTv == null) {
        break missingId;
      }

      // This is the last required view, and passing this check is what lets control reach the
      // constructor call.
      id = R.id.student_task_detail_view1;
      View studentTaskDetailView1 = rootView.findViewById(id);
      if (studentTaskDetailView1 == null) {
        break missingId;
      }

      // Every local is non-null by this point, which matches the @NonNull contract on the
      // constructor parameters and on the public fields.
      return new TaskLayoutStudentTaskDetailPadDesBinding((LinearLayout) rootView,
          studentTaskDesContentLayout, studentTaskDesLayout, studentTaskDetailChapterLayout,
          studentTaskDetailChapterTv, studentTaskDetailNameTv, studentTaskDetailPassInfoLayout,
          studentTaskDetailPassInfoTv, studentTaskDetailRwdLayout, studentTaskDetailRwdTv,
          studentTaskDetailTasknameTv, studentTaskDetailView1);
    }
    // The failure surfaces as a NullPointerException carrying the resource name, so callers that
    // catch that type also catch missing-view errors from bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
