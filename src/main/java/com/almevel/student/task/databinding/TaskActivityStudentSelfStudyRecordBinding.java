/*
 * Gives typed access to the single RefreshListLayout of task_activity_student_self_study_record.
 * The static bindView and inflateView methods hand that layout id to ViewDataBinding, with
 * DataBindingUtil's default component used when none is given.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mumuview.view.RefreshListLayout;
import com.almevel.student.task.R;

/**
 * Abstract because the subclass finds the view and passes it in.
 */
public abstract class TaskActivityStudentSelfStudyRecordBinding extends ViewDataBinding {
  /**
   * Filled from the view with id self_study_record_listview.
   */
  @NonNull
  public final RefreshListLayout selfStudyRecordList;

  /**
   * The subclass passes 0 for _localFieldCount, so no fields are observed.
   */
  public TaskActivityStudentSelfStudyRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RefreshListLayout selfStudyRecordList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selfStudyRecordList = selfStudyRecordList;
  }

  /**
   * Binds an already inflated root of this layout with the default component.
   */
  public static TaskActivityStudentSelfStudyRecordBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityStudentSelfStudyRecordBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class, which is why the cast holds.
    return (TaskActivityStudentSelfStudyRecordBinding)ViewDataBinding.<TaskActivityStudentSelfStudyRecordBinding>bind(bindingComponent, view, R.layout.task_activity_student_self_study_record);
  }

  @NonNull
  public static TaskActivityStudentSelfStudyRecordBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so parent layout params from the XML root are not applied.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskActivityStudentSelfStudyRecordBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityStudentSelfStudyRecordBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (TaskActivityStudentSelfStudyRecordBinding)ViewDataBinding.<TaskActivityStudentSelfStudyRecordBinding>inflateInternal(inflater, R.layout.task_activity_student_self_study_record, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TaskActivityStudentSelfStudyRecordBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (TaskActivityStudentSelfStudyRecordBinding)ViewDataBinding.<TaskActivityStudentSelfStudyRecordBinding>inflateInternal(inflater, R.layout.task_activity_student_self_study_record, null, false, bindingComponent);
  }
}
