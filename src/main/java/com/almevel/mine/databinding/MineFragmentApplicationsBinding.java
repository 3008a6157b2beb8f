/*
 * Holds the views for the mine_fragment_applications layout: a ListView, a view held as emptyView,
 * a title RelativeLayout and a title TextView. It declares no bindable variables. The inflate and
 * bind overloads that take no component use DataBindingUtil.getDefaultComponent() and pass the
 * call on. ViewDataBinding then inflates or binds R.layout.mine_fragment_applications and returns
 * its concrete binding.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

public abstract class MineFragmentApplicationsBinding extends ViewDataBinding {

  @NonNull
  public final ListView applicationListview;
  /**
   * Typed as a plain View, so callers need a cast before using any widget-specific methods.
   */
  @NonNull
  public final View emptyView;
  @NonNull
  public final RelativeLayout titleLayout;
  @NonNull
  public final TextView tvTitle;

  public MineFragmentApplicationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView applicationListview, View emptyView,
      RelativeLayout titleLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applicationListview = applicationListview;
    this.emptyView = emptyView;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull

  public static MineFragmentApplicationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  public static MineFragmentApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull

  public static MineFragmentApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to parent when attachToParent is true, and
    // returns the binding for it.
    return ViewDataBinding.<MineFragmentApplicationsBinding>inflateInternal(inflater, R.layout.mine_fragment_applications, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull

  public static MineFragmentApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineFragmentApplicationsBinding>inflateInternal(inflater, R.layout.mine_fragment_applications, null, false, component);
  }

  public static MineFragmentApplicationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentApplicationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MineFragmentApplicationsBinding)bind(component, view, R.layout.mine_fragment_applications);
  }
}
