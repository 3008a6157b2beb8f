/*
 * Gives typed access to the three views of main_activity_mine_subject: a RecyclerView, a
 * LinearLayout and a TextView. The inflate overloads create a fresh tree and the bind overloads
 * wrap an existing one. The overloads without a component argument delegate to the deprecated
 * ones, passing DataBindingUtil's default component. The library then returns the concrete
 * subclass, which fills the final fields.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.main.R;

public abstract class MainActivityMineSubjectBinding extends ViewDataBinding {
  @NonNull
  public final TextView mainHomeSubjectEmptyBtn;

  @NonNull
  public final LinearLayout mainHomeSubjectEmptyView;

  @NonNull
  public final RecyclerView subjectRecyclerView;

  /**
   * The subclass passes the views in this order: button, container, list. This does not follow the
   * order of the array slots they come from.
   */
  public MainActivityMineSubjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mainHomeSubjectEmptyBtn, LinearLayout mainHomeSubjectEmptyView,
      RecyclerView subjectRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainHomeSubjectEmptyBtn = mainHomeSubjectEmptyBtn;
    this.mainHomeSubjectEmptyView = mainHomeSubjectEmptyView;
    this.subjectRecyclerView = subjectRecyclerView;
  }

  /**
   * Produces an unattached tree, so adding the root to a parent is left to the caller.
   */
  @NonNull
  public static MainActivityMineSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null only when attachToRoot is false; with true, the inflated tree is added under
   * it.
   */
  @NonNull
  public static MainActivityMineSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMineSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here ties this binding to its layout. The library inflates that layout
    // and builds the matching subclass.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_mine_subject, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityMineSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_mine_subject, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of creating new views.
   */
  public static MainActivityMineSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMineSubjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this type's subclass for this layout id.
    return (MainActivityMineSubjectBinding)bind(component, view, R.layout.main_activity_mine_subject);
  }
}
