/*
 * Binds the views of layout task_fragment_analysis_point to public final fields: an ErrorView, a
 * ListView and a submit Button. The static bind and inflate methods resolve to either
 * ViewDataBinding.bind with this layout id or ViewDataBinding.inflateInternal with it. They cast
 * the returned binding to this type. The overloads without a component argument add
 * DataBindingUtil's default component and then delegate. The constructor alone sets the three
 * fields, from views a subclass has already looked up and cast.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mumuview.view.ErrorView;
import com.almevel.task.R;

public abstract class TaskFragmentAnalysisPointBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button submitButton;

  /**
   * A subclass must pass the error view, list and button in this order after the local field
   * count.
   */
  public TaskFragmentAnalysisPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ErrorView errorView, ListView listView, Button submitButton) {
    // The superclass is set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.listView = listView;
    this.submitButton = submitButton;
  }

  public static TaskFragmentAnalysisPointBinding bind(@NonNull View view) {
    // Adds the default component and delegates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static TaskFragmentAnalysisPointBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding for this layout, and the cast assumes that binding is a
    // subtype of this class.
    return (TaskFragmentAnalysisPointBinding)bind(component, view, R.layout.task_fragment_analysis_point);
  }

  @NonNull
  public static TaskFragmentAnalysisPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskFragmentAnalysisPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null as long as attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TaskFragmentAnalysisPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it in one step, then casts the result to this type.
    return (TaskFragmentAnalysisPointBinding)ViewDataBinding.inflateInternal(inflater, R.layout.task_fragment_analysis_point, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TaskFragmentAnalysisPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree with no parent layout params.
    return (TaskFragmentAnalysisPointBinding)ViewDataBinding.inflateInternal(inflater, R.layout.task_fragment_analysis_point, null, false, component);
  }
}
