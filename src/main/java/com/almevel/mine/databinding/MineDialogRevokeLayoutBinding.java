/*
 * Holds the views for the mine_dialog_revoke_layout layout: two buttons, a close ImageView and a
 * top RelativeLayout. It declares no bindable variable. A subclass passes the views to the
 * constructor. The static inflate and bind overloads fill in the default binding component when
 * none is given and let ViewDataBinding inflate or bind R.layout.mine_dialog_revoke_layout.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

public abstract class MineDialogRevokeLayoutBinding extends ViewDataBinding {

  @NonNull
  public final Button btn1;
  @NonNull
  public final Button btn2;
  @NonNull
  public final ImageView closeImg;
  @NonNull
  public final RelativeLayout topLayout;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots; the subclass
   * passes 0 because this binding has no variables.
   */
  public MineDialogRevokeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btn1, Button btn2, ImageView closeImg,
      RelativeLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.closeImg = closeImg;
    this.topLayout = topLayout;
  }

  @NonNull

  public static MineDialogRevokeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  public static MineDialogRevokeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull

  public static MineDialogRevokeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MineDialogRevokeLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_revoke_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull

  public static MineDialogRevokeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, matching the one-argument inflate that calls it.
    return ViewDataBinding.<MineDialogRevokeLayoutBinding>inflateInternal(inflater, R.layout.mine_dialog_revoke_layout, null, false, component);
  }

  public static MineDialogRevokeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDialogRevokeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind returns the binding for this layout id, and the cast assumes that binding is of this
    // type.
    return (MineDialogRevokeLayoutBinding)bind(component, view, R.layout.mine_dialog_revoke_layout);
  }
}
