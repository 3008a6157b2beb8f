/*
 * Abstract data-binding holder for res_activity_res_comment_list that exposes a LinearLayout root,
 * a ListView for comments, a SmartRefreshLayout and two plain View fields. Its inflate and bind
 * overloads pass this layout id to ViewDataBinding, which creates the concrete binding, and use
 * DataBindingUtil's default component when none is given.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.res.R;

/**
 * Holds the views of res_activity_res_comment_list. layoutEmptyView and layoutTitleBarAll are
 * typed as plain View, so only View methods are available on them.
 */
public abstract class ResActivityResCommentListBinding extends ViewDataBinding {
  /**
   * Public, so callers get the root as a LinearLayout without casting getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View layoutEmptyView;

  @NonNull
  public final View layoutTitleBarAll;

  @NonNull
  public final ListView commentListView;

  /**
   * Typed as SmartRefreshLayout, so refresh and load-more calls go through this field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views must be passed in this order. layoutEmptyView and layoutTitleBarAll are both View, so
   * swapping them would compile and bind the wrong view.
   */
  public ResActivityResCommentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, View layoutEmptyView,
      View layoutTitleBarAll, ListView commentListView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutTitleBarAll = layoutTitleBarAll;
    this.commentListView = commentListView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ResActivityResCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResActivityResCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResActivityResCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.res_activity_res_comment_list into root, attaching only when attachToRoot
    // is true, and builds the binding with the given component.
    return ViewDataBinding.<ResActivityResCommentListBinding>inflateInternal(inflater, R.layout.res_activity_res_comment_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ResActivityResCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view's layout_ attributes are not applied as parent layout
    // params.
    return ViewDataBinding.<ResActivityResCommentListBinding>inflateInternal(inflater, R.layout.res_activity_res_comment_list, null, false, component);
  }

  public static ResActivityResCommentListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated res_activity_res_comment_list, or the cast below
    // fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResActivityResCommentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind finds the binding for this layout id. The cast relies on that
    // binding extending this class.
    return (ResActivityResCommentListBinding)bind(component, view, R.layout.res_activity_res_comment_list);
  }
}
