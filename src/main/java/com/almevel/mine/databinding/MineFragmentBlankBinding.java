/*
 * Gives typed access to the thirteen views of the mine_fragment_blank layout, so callers can reach
 * them without looking each one up by id. The fields are set once, by the constructor, from views
 * a subclass has already located. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.mine_fragment_blank. Both bind overloads end in ViewDataBinding.bind with the same
 * layout id, so the library chooses which concrete binding object is returned. Overloads with no
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.base.view.HeadView;
import com.almevel.mine.R;

public abstract class MineFragmentBlankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fragmentMineIntegralLayout;

  @NonNull
  public final TextView fragmentMineIntegralTv;

  @NonNull
  public final ImageView fragmentQrCodeIv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout myClass;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final LinearLayout studentDownLoad;

  @NonNull
  public final LinearLayout teachingSetting;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final HeadView userIcon;

  @NonNull
  public final TextView userLocation;

  @NonNull
  public final TextView userName;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its observable-field
   * tracking. A subclass must pass the views in this exact order, because each parameter is stored
   * in the field with the same name and nothing checks the types beyond the casts the caller
   * makes.
   */
  public MineFragmentBlankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fragmentMineIntegralLayout, TextView fragmentMineIntegralTv,
      ImageView fragmentQrCodeIv, TextView infoTv, LinearLayout linearLayout, LinearLayout myClass,
      LinearLayout setting, LinearLayout studentDownLoad, LinearLayout teachingSetting,
      RelativeLayout topLayout, HeadView userIcon, TextView userLocation, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMineIntegralLayout = fragmentMineIntegralLayout;
    this.fragmentMineIntegralTv = fragmentMineIntegralTv;
    this.fragmentQrCodeIv = fragmentQrCodeIv;
    this.infoTv = infoTv;
    this.linearLayout = linearLayout;
    this.myClass = myClass;
    this.setting = setting;
    this.studentDownLoad = studentDownLoad;
    this.teachingSetting = teachingSetting;
    this.topLayout = topLayout;
    this.userIcon = userIcon;
    this.userLocation = userLocation;
    this.userName = userName;
  }

  @NonNull
  public static MineFragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the layout is inflated with no parent and is not
    // attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, root only supplies layout parameters for the
    // inflated view, and the caller still has to add that view to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what lets the library build the matching concrete binding and
    // fill its view fields.
    return ViewDataBinding.<MineFragmentBlankBinding>inflateInternal(inflater, R.layout.mine_fragment_blank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineFragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the binding's root view comes back detached and the
    // caller is responsible for placing it in a hierarchy.
    return ViewDataBinding.<MineFragmentBlankBinding>inflateInternal(inflater, R.layout.mine_fragment_blank, null, false, component);
  }

  public static MineFragmentBlankBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBlankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from mine_fragment_blank, because ViewDataBinding.bind looks
    // up the binding by this layout id.
    return (MineFragmentBlankBinding)bind(component, view, R.layout.mine_fragment_blank);
  }
}
