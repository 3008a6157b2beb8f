/*
 * Declares the typed view fields of the record main layout: a toolbar with back button and title,
 * several text views, and a refreshable list layout. Subclasses supply the found views. The static
 * inflate overloads route to inflateInternal with that layout, filling in the default binding
 * component when none is given, and bind does the same for a view that is already inflated.
 */
package com.almevel.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mumuview.view.RefreshListLayout;
import com.almevel.record.R;

/**
 * Abstract, so inflate and bind yield the subclass the mapper picks from the root tag.
 */
public abstract class RecordActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backView;

  @NonNull
  public final ImageButton menuBack;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final RefreshListLayout listLayout;

  @NonNull
  public final TextView selectDirText;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView titleRightText;

  /**
   * Parameter order here fixes how a subclass must pass its found views; swapping two same-typed
   * TextViews would compile but point the fields at the wrong widgets.
   */
  public RecordActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backView, ImageButton menuBack, TextView classText,
      TextView dataText, RefreshListLayout listLayout,
      TextView selectDirText, TextView title, Toolbar titleBar, TextView titleRightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.menuBack = menuBack;
    this.classText = classText;
    this.dataText = dataText;
    this.listLayout = listLayout;
    this.selectDirText = selectDirText;
    this.title = title;
    this.titleBar = titleBar;
    this.titleRightText = titleRightText;
  }

  @NonNull
  public static RecordActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and a detached tree, through the deprecated two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads name the main layout explicitly, so every inflate path builds that
    // layout.
    return ViewDataBinding.<RecordActivityMainBinding>inflateInternal(inflater, R.layout.record_activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecordActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the caller is responsible for adding the returned tree to
    // a parent.
    return ViewDataBinding.<RecordActivityMainBinding>inflateInternal(inflater, R.layout.record_activity_main, null, false, component);
  }

  public static RecordActivityMainBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view's tag names the main layout; otherwise the mapper
    // throws first.
    return (RecordActivityMainBinding)bind(component, view, R.layout.record_activity_main);
  }
}
