/*
 * Declares the data-binding holder for res_fragment_share_res: six public view fields that a
 * concrete subclass fills through the constructor, plus static factories. Every inflate overload
 * routes to ViewDataBinding.inflateInternal with this layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() instead of an explicit component. bind goes
 * through ViewDataBinding.bind with the same layout id and casts its result to this type.
 */
package com.almevel.res.databinding;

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
import com.almevel.mumuview.view.ResChooseTypeView;
import com.almevel.res.R;
import com.almevel.res.view.ResChooseMostView;

public abstract class ResFragmentShareResBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutChoice;

  @NonNull
  public final View layoutEmptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ListView shareListView;

  @NonNull
  public final ResChooseMostView selectView;

  @NonNull
  public final ResChooseTypeView typeView;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the binding
   * tracks.
   */
  public ResFragmentShareResBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutChoice, View layoutEmptyView, SmartRefreshLayout refreshLayout,
      ListView shareListView, ResChooseMostView selectView, ResChooseTypeView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutChoice = layoutChoice;
    this.layoutEmptyView = layoutEmptyView;
    this.refreshLayout = refreshLayout;
    this.shareListView = shareListView;
    this.selectView = selectView;
    this.typeView = typeView;
  }

  @NonNull
  public static ResFragmentShareResBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResFragmentShareResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResFragmentShareResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. With
    // attachToParent true, the root is also added to parent.
    return ViewDataBinding.<ResFragmentShareResBinding>inflateInternal(inflater, R.layout.res_fragment_share_res, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ResFragmentShareResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResFragmentShareResBinding>inflateInternal(inflater, R.layout.res_fragment_share_res, null, false, component);
  }

  public static ResFragmentShareResBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResFragmentShareResBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding class registered for
    // R.layout.res_fragment_share_res.
    return (ResFragmentShareResBinding)bind(component, view, R.layout.res_fragment_share_res);
  }
}
