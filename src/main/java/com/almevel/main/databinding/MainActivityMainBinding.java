/*
 * Exposes the views of the main_activity_main layout: a bottom PageNavigationView, the root
 * CoordinatorLayout, a CustomNoTouchViewPager for content and the FrameLayout oaLoginLayout.
 * Static factories inflate that layout or attach to a view already inflated from it. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward to overloads
 * that pass the layout id to the ViewDataBinding base and cast the returned binding.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.CustomNoTouchViewPager;
import com.almevel.main.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public abstract class MainActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final PageNavigationView bottomView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final CustomNoTouchViewPager contentViewPager;

  @NonNull
  public final FrameLayout oaLoginLayout;

  /**
   * Stores the view references in the order the subclass passes them; rootLayout is also the
   * layout's root view.
   */
  public MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageNavigationView bottomView, CoordinatorLayout rootLayout,
      CustomNoTouchViewPager contentViewPager, FrameLayout oaLoginLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.rootLayout = rootLayout;
    this.contentViewPager = contentViewPager;
    this.oaLoginLayout = oaLoginLayout;
  }

  public static MainActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base returning a binding for main_activity_main, which is the layout
    // id passed in here.
    return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainActivityMainBinding)inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
  }

  /**
   * A null parent with attach set to false means the caller must add the returned root to a view
   * group itself.
   */
  @Deprecated
  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainActivityMainBinding)inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
  }
}
