/*
 * Gives typed access to the two views of the main_activity_guide layout, a start TextView and a
 * BannerViewPager, and provides static factories that either inflate that layout or attach to a
 * view already inflated from it. Each bind or inflate overload without a component argument
 * fetches DataBindingUtil's default component and forwards to an overload that takes one. That
 * overload passes the layout id to the ViewDataBinding base and casts the returned binding to this
 * type.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.main.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class MainActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView mainGuideStartTv;

  @NonNull
  public final BannerViewPager viewpager;

  /**
   * Subclasses pass in the views found in the layout; both fields are final, so these view
   * references stay fixed for the life of the binding.
   */
  public MainActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mainGuideStartTv, BannerViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainGuideStartTv = mainGuideStartTv;
    this.viewpager = viewpager;
  }

  /**
   * Binds to a view already inflated from main_activity_guide instead of inflating a new
   * hierarchy.
   */
  public static MainActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainActivityGuideBinding)bind(component, view, R.layout.main_activity_guide);
  }

  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainActivityGuideBinding)inflateInternal(inflater, R.layout.main_activity_guide, root, attachToRoot, component);
  }

  /**
   * With no parent, inflation uses a null root and does not attach, so the caller must add the
   * returned root view to a view group itself.
   */
  @Deprecated
  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainActivityGuideBinding)inflateInternal(inflater, R.layout.main_activity_guide, null, false, component);
  }
}
