/*
 * Declares the data-binding holder for a home class row: two TextViews plus a bindable ClassesBean
 * variable whose setter is left abstract. The static inflate and bind methods delegate to
 * ViewDataBinding with the default binding component, or a given one, and cast the result to this
 * type.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.base.bean.ClassesBean;
import com.almevel.main.R;

public abstract class MainItemHomeClassBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView classNameTv;

  /**
   * Set it through setClassesBean rather than directly. The setter marks the binding dirty and
   * requests a rebind, while a direct write reaches the screen only when something else triggers a
   * rebind.
   */
  @Bindable
  public ClassesBean mClassesBean;

  public MainItemHomeClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTv, TextView classNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTv = countTv;
    this.classNameTv = classNameTv;
  }

  public abstract void setClassesBean(@Nullable ClassesBean classesBean);

  @Nullable
  public ClassesBean getClassesBean() {
    return mClassesBean;
  }

  @NonNull
  public static MainItemHomeClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemHomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MainItemHomeClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemHomeClassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the main_item_home_class layout id with the given component and
    // casts it to this type.
    return (MainItemHomeClassBinding) ViewDataBinding.bind(component, view, R.layout.main_item_home_class);
  }

  @Deprecated
  @NonNull
  public static MainItemHomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainItemHomeClassBinding)inflateInternal(inflater, R.layout.main_item_home_class, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemHomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainItemHomeClassBinding)inflateInternal(inflater, R.layout.main_item_home_class, null, false, component);
  }
}
