/*
 * Gives typed access to main_activity_my_class: the root LinearLayout, a plain View field named
 * empty, and a ListView. Instances come from the inflate overloads, which create the tree, or from
 * the bind overloads, which wrap an existing one. The overloads without a component argument
 * forward DataBindingUtil's default component to the deprecated overloads, and those overloads ask
 * the library for the concrete subclass.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.main.R;

public abstract class MainActivityMyClassBinding extends ViewDataBinding {
  /**
   * Public here because the root itself is one of the exposed views; the subclass fills it from
   * bindings[0].
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Held as a plain View, so using a widget-specific method needs a cast.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final ListView myClassListview;

  /**
   * The subclass passes root, empty and list view in exactly this order.
   */
  public MainActivityMyClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, View empty, ListView myClassListview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.empty = empty;
    this.myClassListview = myClassListview;
  }

  /**
   * Returns a tree with no parent, built with the default component.
   */
  @NonNull
  public static MainActivityMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static MainActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates main_activity_my_class and returns the binding subclass for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_my_class, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_my_class, null, false, component);
  }

  /**
   * Wraps views inflated elsewhere from this layout instead of inflating new ones.
   */
  public static MainActivityMyClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMyClassBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainActivityMyClassBinding)bind(component, view, R.layout.main_activity_my_class);
  }
}
