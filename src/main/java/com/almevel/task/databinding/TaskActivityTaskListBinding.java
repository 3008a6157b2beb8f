/*
 * Holds typed references to the views of the task_activity_task_list layout: a ListView, a
 * SmartRefreshLayout, a SelectBookAndDirView, three NiceSpinner views, and several containers and
 * text views. A subclass locates the views and passes them to the constructor, which stores each
 * one in a final field. The static inflate and bind methods fill in the default component when
 * none is given and return the binding cast to this type.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.task.R;

import org.angmarch.views.NiceSpinner;

/**
 * Abstract; instances come from inflate or bind.
 */
public abstract class TaskActivityTaskListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SelectBookAndDirView selectBookDir;

  @NonNull
  public final LinearLayout selectYearLayout;

  @NonNull
  public final TextView selectYearText;

  @NonNull
  public final NiceSpinner spinner1;

  @NonNull
  public final NiceSpinner spinner2;

  @NonNull
  public final NiceSpinner spinner3;

  /**
   * Parameters follow the field order. spinner1, spinner2 and spinner3 share a type, so swapping
   * their arguments would still compile but would bind the wrong spinner.
   */
  public TaskActivityTaskListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, View emptyView, ListView listView,
      SmartRefreshLayout refreshLayout, SelectBookAndDirView selectBookDir,
      LinearLayout selectYearLayout, TextView selectYearText, NiceSpinner spinner1,
      NiceSpinner spinner2, NiceSpinner spinner3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.selectBookDir = selectBookDir;
    this.selectYearLayout = selectYearLayout;
    this.selectYearText = selectYearText;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
  }

  /**
   * Uses the default component; root gives layout parameters and, if attachToRoot is true, also
   * becomes the parent.
   */
  @NonNull
  public static TaskActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands R.layout.task_activity_task_list to ViewDataBinding.inflateInternal and casts the
   * returned binding.
   */
  @Deprecated
  @NonNull
  public static TaskActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TaskActivityTaskListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.task_activity_task_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view tree is returned unattached.
   */
  @NonNull
  public static TaskActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static TaskActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TaskActivityTaskListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.task_activity_task_list, null, false, component);
  }

  /**
   * Binds an existing view tree of this layout, using the default component.
   */
  public static TaskActivityTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of task_activity_task_list for the cast to succeed.
   */
  @Deprecated
  public static TaskActivityTaskListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TaskActivityTaskListBinding) ViewDataBinding.bind(component, view, R.layout.task_activity_task_list);
  }
}
