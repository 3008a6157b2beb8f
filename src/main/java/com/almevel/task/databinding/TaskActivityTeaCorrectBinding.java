/*
 * Holds typed references to the views of the task_activity_tea_correct layout, among them a
 * RelativeLayout, a TextView, an ImageButton, a NiceSpinner, a FrameLayout and an AppCompat
 * Toolbar. The constructor stores each view passed in as a final field. The static inflate and
 * bind methods hand this layout's resource id to ViewDataBinding, filling in DataBindingUtil's
 * default component when none is given.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

import org.angmarch.views.NiceSpinner;

/**
 * Abstract; instances come from inflate or bind.
 */
public abstract class TaskActivityTeaCorrectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageButton backButton;

  /**
   * Plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final NiceSpinner spinner;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * This is the androidx.appcompat Toolbar, not the framework android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * A subclass supplies views that are already located, in field order. The base constructor
   * receives the component, the root and the observed field count before any field is set.
   */
  public TaskActivityTeaCorrectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerLayout, RelativeLayout headerLayout,
      TextView label, ImageButton backButton, View divider, NiceSpinner spinner,
      FrameLayout frameContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.headerLayout = headerLayout;
    this.label = label;
    this.backButton = backButton;
    this.divider = divider;
    this.spinner = spinner;
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default component; root gives layout parameters and, if attachToRoot is true, also
   * becomes the parent.
   */
  @NonNull
  public static TaskActivityTeaCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.task_activity_tea_correct and casts the binding to this type.
   */
  @Deprecated
  @NonNull
  public static TaskActivityTeaCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TaskActivityTeaCorrectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.task_activity_tea_correct, root, attachToRoot, component);
  }

  /**
   * Returns a view tree with no parent.
   */
  @NonNull
  public static TaskActivityTeaCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Matches the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static TaskActivityTeaCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TaskActivityTeaCorrectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.task_activity_tea_correct, null, false, component);
  }

  /**
   * Binds an existing view tree, using the default component.
   */
  public static TaskActivityTeaCorrectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be this layout's root for the cast to succeed.
   */
  @Deprecated
  public static TaskActivityTeaCorrectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TaskActivityTeaCorrectBinding) ViewDataBinding.bind(component, view, R.layout.task_activity_tea_correct);
  }
}
