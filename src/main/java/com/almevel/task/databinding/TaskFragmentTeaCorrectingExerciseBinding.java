/*
 * Holds the nine views of task_fragment_tea_correcting_exercise: three Buttons, a RecyclerView,
 * four TextViews and a TagViewPagerPhotos. Its static factories either inflate the layout or wrap
 * a view inflated from it. Every path ends in ViewDataBinding with this layout id, and the binding
 * that comes back is returned typed as this class.
 */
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
  public final android.widget.Button correctButton;

  @NonNull
  public final android.widget.Button errorButton;

  @NonNull
  public final android.widget.Button halfCorrectButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  @NonNull
  public final android.widget.TextView lookTv;

  /**
   * These field names do not match the layout ids. pizhuTv, reTv, roteTv and lookTv are tied to
   * tea_correcting_pizhu, tea_correcting_re, tea_correcting_rote and tea_correcting_look_tv only
   * through the slots the subclass passes.
   */
  @NonNull
  public final android.widget.TextView pizhuTv;

  @NonNull
  public final android.widget.TextView reTv;

  @NonNull
  public final android.widget.TextView roteTv;

  /**
   * Declared as TagViewPagerPhotos, so the view at tag_view_pager must be that class or a
   * subclass.
   */
  @NonNull
  public final com.almevel.mumuview.view.TagViewPagerPhotos tagViewPager;

  /**
   * Arguments come in alphabetical field order. The subclass supplies slot 7, from
   * tea_correcting_correct_bt, first as correctButton, and slot 1 last as tagViewPager.
   */
  protected TaskFragmentTeaCorrectingExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button correctButton, android.widget.Button errorButton, android.widget.Button halfCorrectButton, androidx.recyclerview.widget.RecyclerView listView, android.widget.TextView lookTv, android.widget.TextView pizhuTv, android.widget.TextView reTv, android.widget.TextView roteTv, com.almevel.mumuview.view.TagViewPagerPhotos tagViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.correctButton = correctButton;
    this.errorButton = errorButton;
    this.halfCorrectButton = halfCorrectButton;
    this.listView = listView;
    this.lookTv = lookTv;
    this.pizhuTv = pizhuTv;
    this.reTv = reTv;
    this.roteTv = roteTv;
    this.tagViewPager = tagViewPager;
  }

  @NonNull
  public static TaskFragmentTeaCorrectingExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskFragmentTeaCorrectingExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only takes layout parameters from root.
    return ViewDataBinding.<TaskFragmentTeaCorrectingExerciseBinding>inflateInternal(inflater, R.layout.task_fragment_tea_correcting_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static TaskFragmentTeaCorrectingExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskFragmentTeaCorrectingExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<TaskFragmentTeaCorrectingExerciseBinding>inflateInternal(inflater, R.layout.task_fragment_tea_correcting_exercise, null, false, component);
  }

  public static TaskFragmentTeaCorrectingExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskFragmentTeaCorrectingExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from task_fragment_tea_correcting_exercise.
    return (TaskFragmentTeaCorrectingExerciseBinding)bind(component, view, R.layout.task_fragment_tea_correcting_exercise);
  }
}
