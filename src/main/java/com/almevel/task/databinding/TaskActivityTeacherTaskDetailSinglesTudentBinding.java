/*
 * Declares the data-binding type for the single-student task detail layout and holds eleven of its
 * views as final fields: a pie chart, a scroll view, two navigation text views, other text views
 * and several containers. The static factories supply DataBindingUtil's default component when
 * none is passed, and leave inflating and binding to ViewDataBinding. A subclass such as
 * TaskActivityTeacherTaskDetailSinglesTudentBindingImpl reads the views from its mapped array and
 * passes them to the constructor.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.almevel.task.R;

public abstract class TaskActivityTeacherTaskDetailSinglesTudentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  /**
   * A PieChart from MPAndroidChart. Nothing in this binding gives it data, so callers must fill
   * it.
   */
  @NonNull
  public final PieChart chart;

  /**
   * In TaskActivityTeacherTaskDetailSinglesTudentBindingImpl this field is filled from the view
   * whose id is content, not from a view named scrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout exerciseContent;

  @NonNull
  public final TextView lastBtn;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final LinearLayout piechatLayout;

  @NonNull
  public final TextView questionComplateTimeTv;

  @NonNull
  public final TextView resComplateTv;

  @NonNull
  public final FrameLayout studentContentFl;

  /**
   * Stores the views in the order given. TaskActivityTeacherTaskDetailSinglesTudentBindingImpl
   * passes them from array slots whose order differs from this parameter order.
   */
  public TaskActivityTeacherTaskDetailSinglesTudentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, PieChart chart, ScrollView scrollView,
      LinearLayout exerciseContent, TextView lastBtn, LinearLayout linearLayout1, TextView nextBtn,
      LinearLayout piechatLayout, TextView questionComplateTimeTv, TextView resComplateTv,
      FrameLayout studentContentFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.chart = chart;
    this.scrollView = scrollView;
    this.exerciseContent = exerciseContent;
    this.lastBtn = lastBtn;
    this.linearLayout1 = linearLayout1;
    this.nextBtn = nextBtn;
    this.piechatLayout = piechatLayout;
    this.questionComplateTimeTv = questionComplateTimeTv;
    this.resComplateTv = resComplateTv;
    this.studentContentFl = studentContentFl;
  }

  @NonNull
  public static TaskActivityTeacherTaskDetailSinglesTudentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskActivityTeacherTaskDetailSinglesTudentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged along with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityTeacherTaskDetailSinglesTudentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the detail layout and returns its binding, narrowed to this type through the
    // generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.task_activity_teacher_task_detail_singles_tudent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TaskActivityTeacherTaskDetailSinglesTudentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.task_activity_teacher_task_detail_singles_tudent, null, false, component);
  }

  public static TaskActivityTeacherTaskDetailSinglesTudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityTeacherTaskDetailSinglesTudentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view that already holds this layout. The cast narrows the general
    // result to this type.
    return (TaskActivityTeacherTaskDetailSinglesTudentBinding)bind(component, view, R.layout.task_activity_teacher_task_detail_singles_tudent);
  }
}
