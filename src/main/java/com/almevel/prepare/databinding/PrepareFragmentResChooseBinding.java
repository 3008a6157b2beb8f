/*
 * Gives typed access to the five views of prepare_fragment_res_choose, including an ImageButton, a
 * ResChooseTypeView, a refresh container and a ListView. Each inflate or bind entry point reaches
 * ViewDataBinding with this layout id, and the library builds the concrete subclass that fills the
 * fields through the constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.almevel.prepare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.mumuview.view.ResChooseTypeView;
import com.almevel.prepare.R;

public abstract class PrepareFragmentResChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCamare;

  @NonNull
  public final ResChooseTypeView chooseType;

  @NonNull
  public final View layoutEmptyView;

  @NonNull
  public final SmartRefreshLayout refreshSrlClass;

  @NonNull
  public final ListView resChooseListView;

  /**
   * The given views are stored unchanged, and _localFieldCount is passed to the base class for its
   * observed-field tracking.
   */
  public PrepareFragmentResChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnCamare, ResChooseTypeView chooseType,
      View layoutEmptyView, SmartRefreshLayout refreshSrlClass, ListView resChooseListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamare = btnCamare;
    this.chooseType = chooseType;
    this.layoutEmptyView = layoutEmptyView;
    this.refreshSrlClass = refreshSrlClass;
    this.resChooseListView = resChooseListView;
  }

  @NonNull
  public static PrepareFragmentResChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; with false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrepareFragmentResChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines which binding class the library creates; the type argument only
    // fixes the return type.
    return ViewDataBinding.<PrepareFragmentResChooseBinding>inflateInternal(inflater, R.layout.prepare_fragment_res_choose, root, attachToRoot, component);
  }

  @NonNull
  public static PrepareFragmentResChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrepareFragmentResChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and left unattached, so the caller places getRoot()
    // itself.
    return ViewDataBinding.<PrepareFragmentResChooseBinding>inflateInternal(inflater, R.layout.prepare_fragment_res_choose, null, false, component);
  }

  public static PrepareFragmentResChooseBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrepareFragmentResChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general binding that the base-class bind returns for this layout id.
    return (PrepareFragmentResChooseBinding)bind(component, view, R.layout.prepare_fragment_res_choose);
  }
}
