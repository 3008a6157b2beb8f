/*
 * Gives typed access to the views of the prepare_fragment_prelesson3 layout through Android data
 * binding. Every inflate and bind entry point ends in a ViewDataBinding base-class call with this
 * layout's resource id. The library then builds the concrete subclass, which passes the nine views
 * found in the tree to this constructor. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and delegate to their deprecated siblings, so both paths
 * reach the same library call.
 */
package com.almevel.prepare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.prepare.R;

public abstract class PrepareFragmentPrelesson3Binding extends ViewDataBinding {
  @NonNull
  public final View collectImg;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final View createImg;

  @NonNull
  public final LinearLayout createLayout;

  @NonNull
  public final View layoutEmptyView;

  @NonNull
  public final ListView lvExercise;

  @NonNull
  public final SmartRefreshLayout refreshSrlClass;

  @NonNull
  public final View shareImg;

  @NonNull
  public final LinearLayout shareLayout;

  /**
   * Each view argument is stored as given, and _localFieldCount goes to the base class, which
   * sizes its observed-field tracking from it. The subclass decides which view from the inflated
   * tree goes to which field.
   */
  public PrepareFragmentPrelesson3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View collectImg, LinearLayout collectLayout, View createImg, LinearLayout createLayout,
      View layoutEmptyView, ListView lvExercise, SmartRefreshLayout refreshSrlClass,
      View shareImg, LinearLayout shareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectImg = collectImg;
    this.collectLayout = collectLayout;
    this.createImg = createImg;
    this.createLayout = createLayout;
    this.layoutEmptyView = layoutEmptyView;
    this.lvExercise = lvExercise;
    this.refreshSrlClass = refreshSrlClass;
    this.shareImg = shareImg;
    this.shareLayout = shareLayout;
  }

  @NonNull
  public static PrepareFragmentPrelesson3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root still
    // supplies layout parameters, following the usual LayoutInflater rule.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrepareFragmentPrelesson3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to build; the type argument only fixes
    // the static return type.
    return ViewDataBinding.<PrepareFragmentPrelesson3Binding>inflateInternal(inflater, R.layout.prepare_fragment_prelesson3, root, attachToRoot, component);
  }

  @NonNull
  public static PrepareFragmentPrelesson3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrepareFragmentPrelesson3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the view is created with no parent and no parent layout parameters,
    // and the caller must add getRoot() itself.
    return ViewDataBinding.<PrepareFragmentPrelesson3Binding>inflateInternal(inflater, R.layout.prepare_fragment_prelesson3, null, false, component);
  }

  public static PrepareFragmentPrelesson3Binding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrepareFragmentPrelesson3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind returns a general ViewDataBinding chosen by layout id, so the cast
    // narrows it to this type.
    return (PrepareFragmentPrelesson3Binding)bind(component, view, R.layout.prepare_fragment_prelesson3);
  }
}
