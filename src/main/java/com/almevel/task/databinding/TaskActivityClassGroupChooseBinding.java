/*
 * Holds typed references to the four views of the task_activity_class_group_choose layout: a count
 * label, an expandable list, a submit container and a text label. The static inflate methods build
 * a new view tree from that layout, and the bind methods wrap a tree that already exists. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the overload that takes one, which hands the layout id to ViewDataBinding. Callers then reach
 * each view through the public final fields instead of looking it up by id.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

/**
 * Abstract, and its fields are final, so every view reference is fixed once, when a subclass
 * passes the whole set to the constructor.
 */
public abstract class TaskActivityClassGroupChooseBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final ExpandableListView expListView;

  @NonNull
  public final RelativeLayout submit;

  @NonNull
  public final TextView textView;

  /**
   * Parameters arrive in the order a subclass passes them, so that order must stay in step with
   * the casts in the subclass or views land in the wrong fields.
   */
  public TaskActivityClassGroupChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView count, ExpandableListView expListView,
      RelativeLayout submit, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.expListView = expListView;
    this.submit = submit;
    this.textView = textView;
  }

  @NonNull
  public static TaskActivityClassGroupChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TaskActivityClassGroupChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<TaskActivityClassGroupChooseBinding>inflateInternal(inflater, R.layout.task_activity_class_group_choose, null, false, bindingComponent);
  }

  @NonNull
  public static TaskActivityClassGroupChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TaskActivityClassGroupChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TaskActivityClassGroupChooseBinding>inflateInternal(inflater, R.layout.task_activity_class_group_choose, root, attachToRoot, bindingComponent);
  }

  public static TaskActivityClassGroupChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TaskActivityClassGroupChooseBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (TaskActivityClassGroupChooseBinding)bind(bindingComponent, view, R.layout.task_activity_class_group_choose);
  }
}
