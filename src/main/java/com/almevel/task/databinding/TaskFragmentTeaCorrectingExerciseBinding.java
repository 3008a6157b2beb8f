package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

/** Data binding for task_fragment_tea_correcting_exercise: the views its screen reads by id. */
public abstract class TaskFragmentTeaCorrectingExerciseBinding extends ViewDataBinding {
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

  protected TaskFragmentTeaCorrectingExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView listView, com.almevel.mumuview.view.TagViewPagerPhotos tagViewPager, android.widget.Button teaCorrectingCorrectBt, android.widget.Button teaCorrectingErrorBt, android.widget.Button teaCorrectingHalfCorrectBt, android.widget.TextView teaCorrectingLookTv, android.widget.TextView teaCorrectingPizhu, android.widget.TextView teaCorrectingRe, android.widget.TextView teaCorrectingRote) {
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
  public static TaskFragmentTeaCorrectingExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskFragmentTeaCorrectingExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaskFragmentTeaCorrectingExerciseBinding>inflateInternal(inflater, R.layout.task_fragment_tea_correcting_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static TaskFragmentTeaCorrectingExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskFragmentTeaCorrectingExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TaskFragmentTeaCorrectingExerciseBinding>inflateInternal(inflater, R.layout.task_fragment_tea_correcting_exercise, null, false, component);
  }

  public static TaskFragmentTeaCorrectingExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskFragmentTeaCorrectingExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    return (TaskFragmentTeaCorrectingExerciseBinding)bind(component, view, R.layout.task_fragment_tea_correcting_exercise);
  }
}
