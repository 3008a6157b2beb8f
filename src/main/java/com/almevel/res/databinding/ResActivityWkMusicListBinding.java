/*
 * Declares the typed handle for the music-list layout under the data binding library: a ListView
 * and a title bar view. The static factories pick the default binding component when none is
 * given. They then delegate to ViewDataBinding, which inflates or binds res_activity_wk_music_list
 * and returns the concrete subclass the library maps to that layout.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.res.R;

public abstract class ResActivityWkMusicListBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @NonNull
  public final View titleBar;

  /**
   * Called by the concrete subclass, which passes the views it found. _localFieldCount is the
   * number of observed fields the superclass tracks.
   */
  public ResActivityWkMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ResActivityWkMusicListBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResActivityWkMusicListBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResActivityWkMusicListBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ResActivityWkMusicListBinding>inflateInternal(inflater, R.layout.res_activity_wk_music_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ResActivityWkMusicListBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResActivityWkMusicListBinding>inflateInternal(inflater, R.layout.res_activity_wk_music_list, null, false, component);
  }

  /**
   * Binds an already-inflated view instead of inflating. The layout id passed along tells the
   * library which binding class to build for the view.
   */
  public static ResActivityWkMusicListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResActivityWkMusicListBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ResActivityWkMusicListBinding) ViewDataBinding.<ResActivityWkMusicListBinding>bind(component, view, R.layout.res_activity_wk_music_list);
  }
}
