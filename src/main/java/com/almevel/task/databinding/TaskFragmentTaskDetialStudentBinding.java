/*
 * Binds the views of layout task_fragment_task_detial_student to two public final fields, a
 * ListView and a TextView. The static bind and inflate methods resolve to either
 * ViewDataBinding.bind with this layout id or ViewDataBinding.inflateInternal with it. They cast
 * the returned binding to this type. The overloads without a component add DataBindingUtil's
 * default component before delegating. The constructor alone sets the fields, from views a
 * subclass has already looked up.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

public abstract class TaskFragmentTaskDetialStudentBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView wightTextView;

  /**
   * A subclass must pass the list first and the text view second.
   */
  public TaskFragmentTaskDetialStudentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listView, TextView wightTextView) {
    // The superclass is set up before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.wightTextView = wightTextView;
  }

  public static TaskFragmentTaskDetialStudentBinding bind(@NonNull View view) {
    // Supplies the default component and delegates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static TaskFragmentTaskDetialStudentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding for this layout, and the cast assumes it belongs to this
    // class.
    return (TaskFragmentTaskDetialStudentBinding)bind(component, view, R.layout.task_fragment_task_detial_student);
  }

  @NonNull
  public static TaskFragmentTaskDetialStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in an inflate with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskFragmentTaskDetialStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is fine while attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TaskFragmentTaskDetialStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds the layout in one call, then casts the result.
    return (TaskFragmentTaskDetialStudentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.task_fragment_task_detial_student, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TaskFragmentTaskDetialStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree.
    return (TaskFragmentTaskDetialStudentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.task_fragment_task_detial_student, null, false, component);
  }
}
