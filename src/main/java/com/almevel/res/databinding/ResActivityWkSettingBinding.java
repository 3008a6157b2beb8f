/*
 * Typed handle for the settings layout under the data binding library. It exposes the title and
 * memo inputs, music text, book-and-dir selector, image views and the layout that hosts the image
 * picker. The static factories fall back to the default binding component and pass
 * res_activity_wk_setting to ViewDataBinding. ViewDataBinding does the inflating or binding and
 * returns the concrete subclass for that layout.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.res.R;

public abstract class ResActivityWkSettingBinding extends ViewDataBinding {
  /**
   * Named root but holds the layout's outermost LinearLayout, the same view the superclass keeps
   * as its root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final EditText memoText;

  @NonNull
  public final TextView musicText;

  @NonNull
  public final SelectBookAndDirView newResDirView;

  @NonNull
  public final ImageView selectImageView;

  @NonNull
  public final View titleBar;

  @NonNull
  public final EditText titleText;

  @NonNull
  public final RelativeLayout selectImageLayout;

  /**
   * The subclass supplies every view in this order. Swapping two arguments of the same type, such
   * as the two EditText or two ImageView slots, would still compile but wire the wrong views.
   */
  public ResActivityWkSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root, ImageView mainImageView, EditText memoText,
      TextView musicText, SelectBookAndDirView newResDirView, ImageView selectImageView,
      View titleBar, EditText titleText, RelativeLayout selectImageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.mainImageView = mainImageView;
    this.memoText = memoText;
    this.musicText = musicText;
    this.newResDirView = newResDirView;
    this.selectImageView = selectImageView;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.selectImageLayout = selectImageLayout;
  }

  @NonNull
  public static ResActivityWkSettingBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResActivityWkSettingBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument form still routes through the deprecated four-argument overload,
    // supplying the default component.
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResActivityWkSettingBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ResActivityWkSettingBinding>inflateInternal(inflater, R.layout.res_activity_wk_setting, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ResActivityWkSettingBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResActivityWkSettingBinding>inflateInternal(inflater, R.layout.res_activity_wk_setting, null, false, component);
  }

  /**
   * Binds an existing view hierarchy. The layout id handed to the library selects which binding
   * class is built for it.
   */
  public static ResActivityWkSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResActivityWkSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResActivityWkSettingBinding) ViewDataBinding.<ResActivityWkSettingBinding>bind(component, view, R.layout.res_activity_wk_setting);
  }
}
