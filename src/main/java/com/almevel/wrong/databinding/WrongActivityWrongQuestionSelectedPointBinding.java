/*
 * Declares the typed view references of the point-selection layout, which uses a ListView,
 * together with the static factories that create them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.wrong_activity_wrong_question_selected_point, and
 * every bind overload ends in ViewDataBinding.bind with that same id. Overloads lacking a
 * component argument substitute DataBindingUtil.getDefaultComponent(). The four fields are final
 * and set once by the constructor, which a subclass calls with views already located.
 */
package com.almevel.wrong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.wrong.R;

public abstract class WrongActivityWrongQuestionSelectedPointBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final ListView selectPointLv;

  @NonNull
  public final TextView selectPointNumTv;

  @NonNull
  public final Button selectPointSureTv;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments are positional, so their
   * order must match what the subclass passes from its slot array.
   */
  public WrongActivityWrongQuestionSelectedPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View emptyView, ListView selectPointLv, TextView selectPointNumTv,
      Button selectPointSureTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.selectPointLv = selectPointLv;
    this.selectPointNumTv = selectPointNumTv;
    this.selectPointSureTv = selectPointSureTv;
  }

  @NonNull
  public static WrongActivityWrongQuestionSelectedPointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WrongActivityWrongQuestionSelectedPointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with a null root it is only
    // inflated.
    return ViewDataBinding.<WrongActivityWrongQuestionSelectedPointBinding>inflateInternal(inflater, R.layout.wrong_activity_wrong_question_selected_point, root, attachToRoot, component);
  }

  @NonNull
  public static WrongActivityWrongQuestionSelectedPointBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WrongActivityWrongQuestionSelectedPointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WrongActivityWrongQuestionSelectedPointBinding>inflateInternal(inflater, R.layout.wrong_activity_wrong_question_selected_point, null, false, component);
  }

  public static WrongActivityWrongQuestionSelectedPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrongActivityWrongQuestionSelectedPointBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout id.
    return (WrongActivityWrongQuestionSelectedPointBinding)bind(component, view, R.layout.wrong_activity_wrong_question_selected_point);
  }
}
