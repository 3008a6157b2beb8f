/*
 * Exposes the views of the activity_select_year layout, an included view and a list of years, as
 * typed final fields. Static factories inflate the layout or attach to an existing tree. Each
 * inflate overload without a component supplies DataBindingUtil's default component and forwards
 * to the overload that takes one. That overload calls inflateInternal with
 * R.layout.activity_select_year and casts the result. bind follows the same route through
 * ViewDataBinding.bind, and ActivitySelectYearBindingImpl provides the views.
 */
package com.almevel.mumuview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.mumuview.R;

public abstract class ActivitySelectYearBinding extends ViewDataBinding {
  @NonNull
  public final View includeView;

  @NonNull
  public final ListView selectYearListView;

  /**
   * includeView is typed as a plain View, so callers must cast it themselves to reach anything
   * inside the included layout.
   */
  public ActivitySelectYearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeView, ListView selectYearListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeView = includeView;
    this.selectYearListView = selectYearListView;
  }

  @NonNull
  public static ActivitySelectYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySelectYearBinding)inflateInternal(inflater, R.layout.activity_select_year, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the tree unattached. The caller places getRoot() itself.
    return (ActivitySelectYearBinding)inflateInternal(inflater, R.layout.activity_select_year, null, false, component);
  }

  public static ActivitySelectYearBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectYearBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_select_year, because the binding is resolved from that
    // layout id.
    return (ActivitySelectYearBinding)ViewDataBinding.bind(component, view, R.layout.activity_select_year);
  }
}
