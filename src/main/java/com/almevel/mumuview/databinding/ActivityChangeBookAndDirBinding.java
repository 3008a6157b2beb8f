/*
 * Exposes the views of the activity_change_book_and_dir layout as typed final fields, and offers
 * static factories that either inflate that layout or attach to a view tree that already exists.
 * The inflate overloads that take no component fetch DataBindingUtil's default component and pass
 * it to the overloads that take one. Those overloads call ViewDataBinding.inflateInternal with
 * this layout id and cast the result. The bind overloads work the same way through
 * ViewDataBinding.bind. ActivityChangeBookAndDirBindingImpl supplies the view instances to the
 * constructor.
 */
package com.almevel.mumuview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.EbagListView;
import com.almevel.mumuview.R;
import com.almevel.mumuview.view.dirandpointview.DirAndPointView;

public abstract class ActivityChangeBookAndDirBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EbagListView bookListView;

  @NonNull
  public final LinearLayout bookNameParent;

  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final DirAndPointView dirView;

  @NonNull
  public final ImageView imageNext;

  /**
   * Stores each view argument as given. Callers must keep this parameter order, because the
   * subclass casts array slots positionally into these arguments.
   */
  public ActivityChangeBookAndDirBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, EbagListView bookListView, LinearLayout bookNameParent, TextView bookNameTv,
      DirAndPointView dirView, ImageView imageNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.bookListView = bookListView;
    this.bookNameParent = bookNameParent;
    this.bookNameTv = bookNameTv;
    this.dirView = dirView;
    this.imageNext = imageNext;
  }

  @NonNull
  public static ActivityChangeBookAndDirBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default binding component DataBindingUtil holds, then defers to the
    // component-taking overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeBookAndDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeBookAndDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id resolving to this binding class. A layout bound to another
    // class would throw ClassCastException here.
    return (ActivityChangeBookAndDirBinding)inflateInternal(inflater, R.layout.activity_change_book_and_dir, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChangeBookAndDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag leave the inflated tree detached, so the caller must add
    // getRoot() to a window or parent itself.
    return (ActivityChangeBookAndDirBinding)inflateInternal(inflater, R.layout.activity_change_book_and_dir, null, false, component);
  }

  public static ActivityChangeBookAndDirBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeBookAndDirBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of activity_change_book_and_dir, since the binding is
    // looked up by that layout id.
    return (ActivityChangeBookAndDirBinding)ViewDataBinding.bind(component, view, R.layout.activity_change_book_and_dir);
  }
}
