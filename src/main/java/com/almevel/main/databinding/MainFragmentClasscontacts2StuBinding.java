/*
 * Exposes two views of the student contacts layout as final public fields and offers static ways
 * to get an instance. The inflate overloads build the views from
 * R.layout.main_fragment_classcontacts2_stu, and the bind overloads wrap views that already exist.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which call into ViewDataBinding.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.main.R;

public abstract class MainFragmentClasscontacts2StuBinding extends ViewDataBinding {
  @NonNull
  public final View empty;

  @NonNull
  public final ExpandableListView expListview;

  /**
   * A subclass passes the views already cast, and they are stored once here because the fields are
   * final.
   */
  public MainFragmentClasscontacts2StuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View empty, ExpandableListView expListview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.expListview = expListview;
  }

  @NonNull
  public static MainFragmentClasscontacts2StuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentClasscontacts2StuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentClasscontacts2StuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent and returns its binding cast to
    // this type.
    return ViewDataBinding.<MainFragmentClasscontacts2StuBinding>inflateInternal(inflater, R.layout.main_fragment_classcontacts2_stu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainFragmentClasscontacts2StuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, so the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<MainFragmentClasscontacts2StuBinding>inflateInternal(inflater, R.layout.main_fragment_classcontacts2_stu, null, false, component);
  }

  public static MainFragmentClasscontacts2StuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentClasscontacts2StuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of main_fragment_classcontacts2_stu.
    return (MainFragmentClasscontacts2StuBinding)bind(component, view, R.layout.main_fragment_classcontacts2_stu);
  }
}
