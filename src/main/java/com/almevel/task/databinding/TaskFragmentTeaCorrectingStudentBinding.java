package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

/** Data binding for task_fragment_tea_correcting_student: the views its screen reads by id. */
public abstract class TaskFragmentTeaCorrectingStudentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  @NonNull
  public final com.almevel.mumuview.view.TagViewPagerPhotos tagViewPager;

  @NonNull
  public final android.widget.Button teaCorrectingCorrectBt;

  @NonNull
  public final android.widget.Button teaCorrectingErrorBt;

  @NonNull
  public final android.widget.Button teaCorrectingHalfCorrectBt;

  @NonNull
  public final android.widget.TextView teaCorrectingLookTv;

  @NonNull
  public final android.widget.TextView teaCorrectingPizhu;

  @NonNull
  public final android.widget.TextView teaCorrectingRe;

  @NonNull
  public final android.widget.TextView teaCorrectingRote;

  protected TaskFragmentTeaCorrectingStudentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView listView, com.almevel.mumuview.view.TagViewPagerPhotos tagViewPager, android.widget.Button teaCorrectingCorrectBt, android.widget.Button teaCorrectingErrorBt, android.widget.Button teaCorrectingHalfCorrectBt, android.widget.TextView teaCorrectingLookTv, android.widget.TextView teaCorrectingPizhu, android.widget.TextView teaCorrectingRe, android.widget.TextView teaCorrectingRote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.tagViewPager = tagViewPager;
    this.teaCorrectingCorrectBt = teaCorrectingCorrectBt;
    this.teaCorrectingErrorBt = teaCorrectingErrorBt;
    this.teaCorrectingHalfCorrectBt = teaCorrectingHalfCorrectBt;
    this.teaCorrectingLookTv = teaCorrectingLookTv;
    this.teaCorrectingPizhu = teaCorrectingPizhu;
    this.teaCorrectingRe = teaCorrectingRe;
    this.teaCorrectingRote = teaCorrectingRote;
  }

  @NonNull
  public static TaskFragmentTeaCorrectingStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskFragmentTeaCorrectingStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaskFragmentTeaCorrectingStudentBinding>inflateInternal(inflater, R.layout.task_fragment_tea_correcting_student, root, attachToRoot, component);
  }

  @NonNull
  public static TaskFragmentTeaCorrectingStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskFragmentTeaCorrectingStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TaskFragmentTeaCorrectingStudentBinding>inflateInternal(inflater, R.layout.task_fragment_tea_correcting_student, null, false, component);
  }

  public static TaskFragmentTeaCorrectingStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskFragmentTeaCorrectingStudentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TaskFragmentTeaCorrectingStudentBinding)bind(component, view, R.layout.task_fragment_tea_correcting_student);
  }
}
