/*
 * Holds typed references to the views of the task_activity_task_list_error layout: a LinearLayout
 * container, a plain View, a ListView, a SmartRefreshLayout, two NiceSpinner views with their
 * LinearLayout, and a Button. The constructor stores each located view in a final field. The
 * static inflate and bind methods pass this layout's resource id to ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.task.R;

import org.angmarch.views.NiceSpinner;

/**
 * Abstract; obtain instances from inflate or bind.
 */
public abstract class TaskActivityTaskListErrorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NiceSpinner spinner1;

  @NonNull
  public final NiceSpinner spinner2;

  @NonNull
  public final LinearLayout spinnerLayout;

  /**
   * The concrete binding takes this Button from the view with id submit.
   */
  @NonNull
  public final Button submitButton;

  /**
   * Parameter order follows the fields. spinner1 and spinner2 share a type, so a swapped argument
   * would compile without any warning.
   */
  public TaskActivityTaskListErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, View emptyView, ListView listView,
      SmartRefreshLayout refreshLayout, NiceSpinner spinner1, NiceSpinner spinner2,
      LinearLayout spinnerLayout, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinnerLayout = spinnerLayout;
    this.submitButton = submitButton;
  }

  /**
   * Uses the default component; root supplies layout parameters and becomes the parent only if
   * attachToRoot is true.
   */
  @NonNull
  public static TaskActivityTaskListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.task_activity_task_list_error and casts the result to this type.
   */
  @Deprecated
  @NonNull
  public static TaskActivityTaskListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TaskActivityTaskListErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.task_activity_task_list_error, root, attachToRoot, component);
  }

  /**
   * Returns a view tree with no parent.
   */
  @NonNull
  public static TaskActivityTaskListErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as passing root null and attachToRoot false to the four-argument form.
   */
  @Deprecated
  @NonNull
  public static TaskActivityTaskListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TaskActivityTaskListErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.task_activity_task_list_error, null, false, component);
  }

  /**
   * Binds an existing view tree, using the default component.
   */
  public static TaskActivityTaskListErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout, or the cast fails.
   */
  @Deprecated
  public static TaskActivityTaskListErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TaskActivityTaskListErrorBinding) ViewDataBinding.bind(component, view, R.layout.task_activity_task_list_error);
  }
}
