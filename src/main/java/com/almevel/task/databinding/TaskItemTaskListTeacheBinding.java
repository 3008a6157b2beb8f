/*
 * Wraps a list row whose root is a SwipeView holding eleven TextViews, two LinearLayouts and one
 * ImageView. Both inflate overloads create the tree and pass its root to bind, which finds the
 * fourteen children by id in a fixed order. bind stores them with the root in public final fields
 * through a constructor whose parameter order matches that lookup order. Callers read the fields
 * to fill the row and use getRoot, typed as SwipeView, to place it. When any child is missing, no
 * holder is built and the first missing id is reported instead.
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
import com.almevel.task.view.SwipeView;

public final class TaskItemTaskListTeacheBinding implements ViewBinding {
  /**
   * Typed as SwipeView rather than View, so getRoot hands callers the root's own class without a
   * cast.
   */
  @NonNull
  private final SwipeView rootView;

  @NonNull
  public final TextView chapterNameTv;

  @NonNull
  public final TextView classes;

  @NonNull
  public final TextView correctStatusTv;

  @NonNull
  public final LinearLayout finishCountParent;

  @NonNull
  public final TextView finishCountTv;

  @NonNull
  public final TextView memoTv;

  @NonNull
  public final TextView resTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ImageView subjectImg;

  @NonNull
  public final LinearLayout teacherTaskSubjectDetailContentLayout;

  @NonNull
  public final TextView teacherTaskSubjectDetailDeleteTv;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView typeTv;

  /**
   * Parameters must stay in the same order as the arguments passed in bind, since eleven of them
   * share the TextView type and a swap would still compile.
   */
  private TaskItemTaskListTeacheBinding(@NonNull SwipeView rootView,
      @NonNull TextView chapterNameTv, @NonNull TextView classes, @NonNull TextView correctStatusTv,
      @NonNull LinearLayout finishCountParent, @NonNull TextView finishCountTv,
      @NonNull TextView memoTv, @NonNull TextView resTv, @NonNull TextView statusTv,
      @NonNull ImageView subjectImg, @NonNull LinearLayout teacherTaskSubjectDetailContentLayout,
      @NonNull TextView teacherTaskSubjectDetailDeleteTv, @NonNull TextView time,
      @NonNull TextView titleTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.chapterNameTv = chapterNameTv;
    this.classes = classes;
    this.correctStatusTv = correctStatusTv;
    this.finishCountParent = finishCountParent;
    this.finishCountTv = finishCountTv;
    this.memoTv = memoTv;
    this.resTv = resTv;
    this.statusTv = statusTv;
    this.subjectImg = subjectImg;
    this.teacherTaskSubjectDetailContentLayout = teacherTaskSubjectDetailContentLayout;
    this.teacherTaskSubjectDetailDeleteTv = teacherTaskSubjectDetailDeleteTv;
    this.time = time;
    this.titleTv = titleTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public SwipeView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemTaskListTeacheBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemTaskListTeacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the SwipeView root itself; a true value here would
    // return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.task_item_task_list_teache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemTaskListTeacheBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Each findViewById walks the subtree under rootView, so binding once per inflated row and
      // keeping the holder avoids repeating fourteen searches.
      TextView chapterNameTv = rootView.findViewById(R.id.chapterNameTv);
      if (chapterNameTv == null) {
        id = R.id.chapterNameTv;
        break missingId;
      }
      TextView classes = rootView.findViewById(R.id.classes);
      if (classes == null) {
        id = R.id.classes;
        break missingId;
      }
      TextView correctStatusTv = rootView.findViewById(R.id.correct_status_tv);
      if (correctStatusTv == null) {
        id = R.id.correct_status_tv;
        break missingId;
      }
      // The generic lookup casts on assignment, so a view of another class under
      // finish_count_parent throws ClassCastException rather than being treated as missing.
      LinearLayout finishCountParent = rootView.findViewById(R.id.finish_count_parent);
      if (finishCountParent == null) {
        id = R.id.finish_count_parent;
        break missingId;
      }
      TextView finishCountTv = rootView.findViewById(R.id.finish_count_tv);
      if (finishCountTv == null) {
        id = R.id.finish_count_tv;
        break missingId;
      }
      TextView memoTv = rootView.findViewById(R.id.memo_tv);
      if (memoTv == null) {
        id = R.id.memo_tv;
        break missingId;
      }
      TextView resTv = rootView.findViewById(R.id.res_tv);
      if (resTv == null) {
        id = R.id.res_tv;
        break missingId;
      }
      TextView statusTv = rootView.findViewById(R.id.status_tv);
      if (statusTv == null) {
        id = R.id.status_tv;
        break missingId;
      }
      ImageView subjectImg = rootView.findViewById(R.id.subjectImg);
      if (subjectImg == null) {
        id = R.id.subjectImg;
        break missingId;
      }
      LinearLayout teacherTaskSubjectDetailContentLayout = rootView.findViewById(R.id.teacher_task_subject_detail_content_layout);
      if (teacherTaskSubjectDetailContentLayout == null) {
        id = R.id.teacher_task_subject_detail_content_layout;
        break missingId;
      }
      TextView teacherTaskSubjectDetailDeleteTv = rootView.findViewById(R.id.teacher_task_subject_detail_delete_tv);
      if (teacherTaskSubjectDetailDeleteTv == null) {
        id = R.id.teacher_task_subject_detail_delete_tv;
        break missingId;
      }
      // The id time is resolved only within this row, so its reuse in other layouts has no effect
      // here.
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        id = R.id.title_tv;
        break missingId;
      }
      TextView typeTv = rootView.findViewById(R.id.type_tv);
      if (typeTv == null) {
        id = R.id.type_tv;
        break missingId;
      }
      // The cast throws ClassCastException if bind was given a view that is not a SwipeView, even
      // after all fourteen children were found.
      return new TaskItemTaskListTeacheBinding((SwipeView) rootView, chapterNameTv, classes,
          correctStatusTv, finishCountParent, finishCountTv, memoTv, resTv, statusTv, subjectImg,
          teacherTaskSubjectDetailContentLayout, teacherTaskSubjectDetailDeleteTv, time, titleTv,
          typeTv);
    }
    // Only one id is ever named: with both subjectImg and time missing, the lookup stops at
    // subjectImg, the ninth check, and the message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
