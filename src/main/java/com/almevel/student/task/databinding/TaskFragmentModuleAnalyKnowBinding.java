/*
 * Declares the data-binding holder for the task_fragment_module_analy_know layout and exposes four
 * views from it as final fields set by a subclass through the constructor. The static inflate and
 * bind methods route through ViewDataBinding, using either a given binding component or
 * DataBindingUtil's default one, and cast the result to this type.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.student.task.R;

public abstract class TaskFragmentModuleAnalyKnowBinding extends ViewDataBinding {
  @NonNull
  public final Button btnImprove;

  @NonNull
  public final LinearLayout btnImproveLl;

  @NonNull
  public final View empty;

  @NonNull
  public final ExpandableListView lvKnowledge;

  /**
   * The int passed on is the number of observable local fields ViewDataBinding tracks; the
   * concrete subclass passes 0.
   */
  public TaskFragmentModuleAnalyKnowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnImprove, LinearLayout btnImproveLl, View empty,
      ExpandableListView lvKnowledge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImprove = btnImprove;
    this.btnImproveLl = btnImproveLl;
    this.empty = empty;
    this.lvKnowledge = lvKnowledge;
  }

  @NonNull
  public static TaskFragmentModuleAnalyKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated inflate overloads fill in the default component and delegate to the
    // deprecated ones, so all inflation ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskFragmentModuleAnalyKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskFragmentModuleAnalyKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id with the given parent and attach flag and returns
    // the binding created for it.
    return ViewDataBinding.<TaskFragmentModuleAnalyKnowBinding>inflateInternal(inflater, R.layout.task_fragment_module_analy_know, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaskFragmentModuleAnalyKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TaskFragmentModuleAnalyKnowBinding>inflateInternal(inflater, R.layout.task_fragment_module_analy_know, null, false, component);
  }

  public static TaskFragmentModuleAnalyKnowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskFragmentModuleAnalyKnowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is a
    // TaskFragmentModuleAnalyKnowBinding; any other type throws ClassCastException here.
    return (TaskFragmentModuleAnalyKnowBinding)bind(component, view, R.layout.task_fragment_module_analy_know);
  }
}
