/*
 * Gives typed access to main_activity_my_subject_home, which exposes its root LinearLayout and a
 * TagViewPager from the shared views package. The inflate overloads create the tree and the bind
 * overloads wrap an existing one. Both kinds fall back to DataBindingUtil's default component when
 * the caller gives none. The library picks the concrete subclass, which fills both final fields in
 * the constructor.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.TagViewPager;
import com.almevel.main.R;

public abstract class MainActivityMySubjectHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A custom view from another package; the subclass casts bindings[1] to it, so the layout must
   * hold that type under the tagViewPager id.
   */
  @NonNull
  public final TagViewPager tagViewPager;

  /**
   * The subclass supplies root first and pager second.
   */
  public MainActivityMySubjectHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TagViewPager tagViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tagViewPager = tagViewPager;
  }

  /**
   * The tree is created detached, so placing it on screen is up to the caller.
   */
  @NonNull
  public static MainActivityMySubjectHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot true requires a root to add the new tree to.
   */
  @NonNull
  public static MainActivityMySubjectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMySubjectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Supplying the layout id is what makes the library build this screen's binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_my_subject_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityMySubjectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_my_subject_home, null, false, component);
  }

  /**
   * For a tree already inflated from this layout, this creates only the binding.
   */
  public static MainActivityMySubjectHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMySubjectHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainActivityMySubjectHomeBinding)bind(component, view, R.layout.main_activity_my_subject_home);
  }
}
