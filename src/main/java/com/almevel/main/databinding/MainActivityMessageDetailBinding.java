/*
 * Holds the RefreshListLayout of the main_activity_message_detail layout and provides static
 * factories that inflate that layout or attach to a view already inflated from it. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward to overloads
 * that pass the layout id to the ViewDataBinding base and cast the returned binding.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.main.R;
import com.almevel.mumuview.view.RefreshListLayout;

public abstract class MainActivityMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final RefreshListLayout msgDetailList;

  /**
   * The list is the only view this type keeps; the root is reached through the base class's
   * getRoot.
   */
  public MainActivityMessageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RefreshListLayout msgDetailList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgDetailList = msgDetailList;
  }

  public static MainActivityMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMessageDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes main_activity_message_detail as the expected layout of the given view, and casts the
    // result to this type.
    return (MainActivityMessageDetailBinding)bind(component, view, R.layout.main_activity_message_detail);
  }

  @NonNull
  public static MainActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainActivityMessageDetailBinding)inflateInternal(inflater, R.layout.main_activity_message_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving placement of the root to the caller.
   */
  @Deprecated
  @NonNull
  public static MainActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainActivityMessageDetailBinding)inflateInternal(inflater, R.layout.main_activity_message_detail, null, false, component);
  }
}
