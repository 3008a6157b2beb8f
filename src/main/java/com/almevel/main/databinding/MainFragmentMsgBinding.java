/*
 * Declares the data-binding base for the message fragment layout, with public final view fields
 * set once by the constructor and static factories. Every inflate overload ends in the library's
 * inflateInternal with R.layout.main_fragment_msg. bind maps an existing view through the
 * library's bind with the same layout id. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.main.R;

import net.zoneland.x.bpm.mobile.v1.zoneXBPM.widgets.CircleImageView;

public abstract class MainFragmentMsgBinding extends ViewDataBinding {
  @NonNull
  public final View empty;

  @NonNull
  public final CircleImageView imageO2InConAvatar;

  @NonNull
  public final LinearLayout llO2InstantMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvO2InConLastMessage;

  @NonNull
  public final TextView tvO2InConLastMessageTime;

  @NonNull
  public final TextView tvO2InConTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this, passing views already resolved from the tree. _localFieldCount is
   * the number of observed fields that the subclass tracks.
   */
  public MainFragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View empty, CircleImageView imageO2InConAvatar, LinearLayout llO2InstantMessage,
      RecyclerView recyclerView, RelativeLayout titleLayout, TextView tvO2InConLastMessage,
      TextView tvO2InConLastMessageTime, TextView tvO2InConTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.imageO2InConAvatar = imageO2InConAvatar;
    this.llO2InstantMessage = llO2InstantMessage;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvO2InConLastMessage = tvO2InConLastMessage;
    this.tvO2InConLastMessageTime = tvO2InConLastMessageTime;
    this.tvO2InConTitle = tvO2InConTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainFragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and hands the result to the library's binding lookup,
    // returning the binding typed by the explicit type argument.
    return ViewDataBinding.<MainFragmentMsgBinding>inflateInternal(inflater, R.layout.main_fragment_msg, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MainFragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return ViewDataBinding.<MainFragmentMsgBinding>inflateInternal(inflater, R.layout.main_fragment_msg, null, false, bindingComponent);
  }

  public static MainFragmentMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMsgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The library's bind is typed as a general ViewDataBinding, so the result is cast to this
    // type.
    return (MainFragmentMsgBinding)bind(bindingComponent, view, R.layout.main_fragment_msg);
  }
}
