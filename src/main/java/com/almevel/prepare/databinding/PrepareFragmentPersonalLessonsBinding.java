/*
 * Abstract data-binding type for the prepare_fragment_personal_lessons layout, exposing its
 * ErrorView, ListView and SwipeRefreshLayout as final fields. Factories without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with this layout's id. The concrete instance is
 * PrepareFragmentPersonalLessonsBindingImpl, which DataBinderMapperImpl creates when the root tag
 * matches "layout/prepare_fragment_personal_lessons_0".
 */
package com.almevel.prepare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.almevel.mumuview.view.ErrorView;
import com.almevel.prepare.R;

public abstract class PrepareFragmentPersonalLessonsBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView errorEv;

  @NonNull
  public final ListView fragmentPersonalLessonsListView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The subclass supplies the three views from its mapped array and passes 0 as the local field
   * count.
   */
  public PrepareFragmentPersonalLessonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ErrorView errorEv, ListView fragmentPersonalLessonsListView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorEv = errorEv;
    this.fragmentPersonalLessonsListView = fragmentPersonalLessonsListView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static PrepareFragmentPersonalLessonsBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrepareFragmentPersonalLessonsBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The root is attached only if a non-null root is given together with attachToRoot true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.prepare_fragment_personal_lessons, root, attachToRoot, component);
  }

  @NonNull
  public static PrepareFragmentPersonalLessonsBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrepareFragmentPersonalLessonsBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always detached; the caller is responsible for placing the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.prepare_fragment_personal_lessons, null, false, component);
  }

  public static PrepareFragmentPersonalLessonsBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrepareFragmentPersonalLessonsBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // A root tagged for a different layout makes the mapper throw IllegalArgumentException, so the
    // cast sees only the matching Impl.
    return (PrepareFragmentPersonalLessonsBinding)ViewDataBinding.bind(component, view, R.layout.prepare_fragment_personal_lessons);
  }
}
