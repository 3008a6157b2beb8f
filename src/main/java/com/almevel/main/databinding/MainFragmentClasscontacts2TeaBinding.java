/*
 * Exposes two views of the teacher contacts layout as final public fields, plus static factories.
 * The inflate overloads create the views from R.layout.main_fragment_classcontacts2_tea, and the
 * bind overloads wrap views already on screen. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call into
 * ViewDataBinding.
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

public abstract class MainFragmentClasscontacts2TeaBinding extends ViewDataBinding {
  @NonNull
  public final View empty;

  @NonNull
  public final ExpandableListView expListview;

  /**
   * A subclass supplies the views already cast, and each is assigned once since the fields are
   * final.
   */
  public MainFragmentClasscontacts2TeaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View empty, ExpandableListView expListview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.expListview = expListview;
  }

  @NonNull
  public static MainFragmentClasscontacts2TeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers can skip it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentClasscontacts2TeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentClasscontacts2TeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent and returns its binding cast to
    // this type.
    return ViewDataBinding.<MainFragmentClasscontacts2TeaBinding>inflateInternal(inflater, R.layout.main_fragment_classcontacts2_tea, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainFragmentClasscontacts2TeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached; the caller adds it to a
    // hierarchy.
    return ViewDataBinding.<MainFragmentClasscontacts2TeaBinding>inflateInternal(inflater, R.layout.main_fragment_classcontacts2_tea, null, false, component);
  }

  public static MainFragmentClasscontacts2TeaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentClasscontacts2TeaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of main_fragment_classcontacts2_tea.
    return (MainFragmentClasscontacts2TeaBinding)bind(component, view, R.layout.main_fragment_classcontacts2_tea);
  }
}
