/*
 * Declares the four views of the teacher class-setting layout, an add button, an empty-state view,
 * a refresh container and a list, as public final fields. Its static factories inflate or bind
 * that layout. Overloads without a component pass DataBindingUtil's default component to the
 * matching overload that takes one, and those hand the layout ID to ViewDataBinding so that it
 * creates the concrete binding.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.mine.R;

public abstract class MineFragmentTeacherSetClassBinding extends ViewDataBinding {
  @NonNull
  public final Button addClassBt;

  @NonNull
  public final View emptyView;

  @NonNull
  public final SmartRefreshLayout refreshSrlClass;

  @NonNull
  public final ListView teaSetClassLv;

  /**
   * Called by the concrete subclass with views it has already located. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public MineFragmentTeacherSetClassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addClassBt, View emptyView, SmartRefreshLayout refreshSrlClass,
      ListView teaSetClassLv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addClassBt = addClassBt;
    this.emptyView = emptyView;
    this.refreshSrlClass = refreshSrlClass;
    this.teaSetClassLv = teaSetClassLv;
  }

  @NonNull
  public static MineFragmentTeacherSetClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentTeacherSetClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mine_fragment_teacher_set_class and returns the binding
    // created for it. attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<MineFragmentTeacherSetClassBinding>inflateInternal(inflater, R.layout.mine_fragment_teacher_set_class, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentTeacherSetClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentTeacherSetClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is not attached anywhere and the caller
    // must add it.
    return ViewDataBinding.<MineFragmentTeacherSetClassBinding>inflateInternal(inflater, R.layout.mine_fragment_teacher_set_class, null, false, component);
  }

  public static MineFragmentTeacherSetClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentTeacherSetClassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind uses the layout ID to pick the binding to create for an existing view already inflated
    // from this layout.
    return (MineFragmentTeacherSetClassBinding)bind(component, view, R.layout.mine_fragment_teacher_set_class);
  }
}
