/*
 * Gives typed access to six views of the mine_fragment_pad_personal_about layout: two LinearLayout
 * rows, two TextViews inside them, and an image and a name text at the top. The fields are fixed
 * once the constructor has run. The inflate overloads end in ViewDataBinding.inflateInternal and
 * the bind overloads in ViewDataBinding.bind, both keyed to
 * R.layout.mine_fragment_pad_personal_about. The library then decides which concrete subclass
 * supplies the views, and the overloads with no component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

public abstract class MineFragmentPadPersonalAboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutVersionCurrent;

  @NonNull
  public final LinearLayout layoutVersionNew;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView textVersionNew;

  @NonNull
  public final ImageView versionTopImg;

  @NonNull
  public final TextView versionTopNameTv;

  /**
   * The view arguments are stored in the fields with the same names, so every subclass must pass
   * them in this order. _localFieldCount is passed on to size ViewDataBinding's observable
   * tracking.
   */
  public MineFragmentPadPersonalAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutVersionCurrent, LinearLayout layoutVersionNew,
      TextView textVersion, TextView textVersionNew, ImageView versionTopImg,
      TextView versionTopNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutVersionCurrent = layoutVersionCurrent;
    this.layoutVersionNew = layoutVersionNew;
    this.textVersion = textVersion;
    this.textVersionNew = textVersionNew;
    this.versionTopImg = versionTopImg;
    this.versionTopNameTv = versionTopNameTv;
  }

  @NonNull
  public static MineFragmentPadPersonalAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the result is inflated with no parent and is left
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentPadPersonalAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller still adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentPadPersonalAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what lets the library pick the matching concrete binding.
    return ViewDataBinding.<MineFragmentPadPersonalAboutBinding>inflateInternal(inflater, R.layout.mine_fragment_pad_personal_about, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineFragmentPadPersonalAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return an unattached view hierarchy.
    return ViewDataBinding.<MineFragmentPadPersonalAboutBinding>inflateInternal(inflater, R.layout.mine_fragment_pad_personal_about, null, false, component);
  }

  public static MineFragmentPadPersonalAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentPadPersonalAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from mine_fragment_pad_personal_about,
    // because the lookup is keyed by that layout id.
    return (MineFragmentPadPersonalAboutBinding)bind(component, view, R.layout.mine_fragment_pad_personal_about);
  }
}
