/*
 * Declares the typed view fields and factory methods for the student task subject detail layout.
 * Inflating goes through ViewDataBinding.inflateInternal with
 * R.layout.task_activity_student_task_subject_detail, and binding an existing view goes through
 * ViewDataBinding.bind with the same layout. Each overload that lacks a component argument fills
 * in DataBindingUtil.getDefaultComponent(). The constructor stores the twenty views a subclass
 * hands it, so slot lookup and casting happen before this class sees them.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.EbagListView;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.question.view.StudentTaskListItemView;
import com.almevel.student.task.R;

public abstract class TaskActivityStudentTaskSubjectDetailBinding extends ViewDataBinding {

  @NonNull
  public final StudentTaskListItemView detailContentView;

  @NonNull
  public final SelectBookAndDirView detailDirView;

  @NonNull
  public final TextView detailHightTv;

  @NonNull
  public final TextView detailLowTv;

  @NonNull
  public final TextView detailMiddleTv;

  @NonNull
  public final LinearLayout detailPracticeLayout;

  @NonNull
  public final TextView detailTaskMoreTv;

  @NonNull
  public final LinearLayout detailTopCtbLayout;

  @NonNull
  public final TextView detailTopCtbTv;

  @NonNull
  public final TextView detailTopRatioTv;

  @NonNull
  public final LinearLayout detailTopTaskLayout;

  @NonNull
  public final TextView detailTopTaskTv;

  @NonNull
  public final LinearLayout detailTopXqLayout;

  /**
   * Holds an ImageView even though the name ends in Tv.
   */
  @NonNull
  public final ImageView detailTopXqTv;

  @NonNull
  public final LinearLayout detailTopZzxxLayout;

  @NonNull
  public final EbagListView resListView;

  @NonNull
  public final TextView resMoreTv;

  /**
   * The three divider fields view1, view2 and view4 are plain Views. There is no view3 field.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  /**
   * Parameters come in alphabetical order of the field names, from detailContentView to view4, and
   * each is stored unchanged; _localFieldCount goes to ViewDataBinding.
   */
  public TaskActivityStudentTaskSubjectDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StudentTaskListItemView detailContentView,
      SelectBookAndDirView detailDirView, TextView detailHightTv, TextView detailLowTv,
      TextView detailMiddleTv, LinearLayout detailPracticeLayout, TextView detailTaskMoreTv,
      LinearLayout detailTopCtbLayout, TextView detailTopCtbTv, TextView detailTopRatioTv,
      LinearLayout detailTopTaskLayout, TextView detailTopTaskTv, LinearLayout detailTopXqLayout,
      ImageView detailTopXqTv, LinearLayout detailTopZzxxLayout, EbagListView resListView,
      TextView resMoreTv, View view1, View view2, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailContentView = detailContentView;
    this.detailDirView = detailDirView;
    this.detailHightTv = detailHightTv;
    this.detailLowTv = detailLowTv;
    this.detailMiddleTv = detailMiddleTv;
    this.detailPracticeLayout = detailPracticeLayout;
    this.detailTaskMoreTv = detailTaskMoreTv;
    this.detailTopCtbLayout = detailTopCtbLayout;
    this.detailTopCtbTv = detailTopCtbTv;
    this.detailTopRatioTv = detailTopRatioTv;
    this.detailTopTaskLayout = detailTopTaskLayout;
    this.detailTopTaskTv = detailTopTaskTv;
    this.detailTopXqLayout = detailTopXqLayout;
    this.detailTopXqTv = detailTopXqTv;
    this.detailTopZzxxLayout = detailTopZzxxLayout;
    this.resListView = resListView;
    this.resMoreTv = resMoreTv;
    this.view1 = view1;
    this.view2 = view2;
    this.view4 = view4;
  }

  @NonNull
  public static TaskActivityStudentTaskSubjectDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is the shortest form: it delegates with the default component, which leads to a null
    // parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityStudentTaskSubjectDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, and the root's own
    // layout params are not resolved against any parent.
    return (TaskActivityStudentTaskSubjectDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.task_activity_student_task_subject_detail, null, false, component);
  }

  @NonNull
  public static TaskActivityStudentTaskSubjectDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through unchanged, adding only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityStudentTaskSubjectDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Makes the same inflateInternal call as the parentless overload but with the caller's parent,
    // so layout params can be resolved and, when attachToRoot is true, the view is added to that
    // parent.
    return (TaskActivityStudentTaskSubjectDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.task_activity_student_task_subject_detail, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout; nothing is inflated again.
   */
  public static TaskActivityStudentTaskSubjectDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityStudentTaskSubjectDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to produce for the view.
    return (TaskActivityStudentTaskSubjectDetailBinding) ViewDataBinding.bind(component, view, R.layout.task_activity_student_task_subject_detail);
  }
}
