/*
 * Exposes the fifteen id-carrying views of the question_activity_group_detail_list layout as final
 * typed fields, and provides static factories that either inflate that layout or wrap a tree
 * already inflated from it. Each inflate or bind overload without a component fetches
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin passes the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * QuestionActivityGroupDetailListBindingImpl finds the views and hands them to the constructor, so
 * the field values are fixed once an instance exists.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

public abstract class QuestionActivityGroupDetailListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton add;

  @NonNull
  public final RelativeLayout backView;

  @NonNull
  public final View empty;

  @NonNull
  public final Button groupDetailListBottomGoBasketBtn;

  @NonNull
  public final ImageView groupDetailListBottomImg;

  @NonNull
  public final LinearLayout groupDetailListBottomLayout;

  @NonNull
  public final RelativeLayout groupDetailListBottomNumLayout;

  @NonNull
  public final TextView groupDetailListBottomNumTv;

  @NonNull
  public final Toolbar groupDetailListTitleLayout;

  @NonNull
  public final TextView leftCancelTv;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final ImageButton menuBack;

  @NonNull
  public final ExpandableListView previewMListView;

  @NonNull
  public final TextView textbtn;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is how many observable objects the binding may watch, and the Impl subclass
   * passes 0. The views arrive in alphabetical order of field name, not in layout order, so a
   * caller must line them up by position and type.
   */
  public QuestionActivityGroupDetailListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton add, RelativeLayout backView, View empty,
      Button groupDetailListBottomGoBasketBtn, ImageView groupDetailListBottomImg,
      LinearLayout groupDetailListBottomLayout, RelativeLayout groupDetailListBottomNumLayout,
      TextView groupDetailListBottomNumTv, Toolbar groupDetailListTitleLayout, TextView leftCancelTv,
      LinearLayout lin, ImageButton menuBack, ExpandableListView previewMListView,
      TextView textbtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.backView = backView;
    this.empty = empty;
    this.groupDetailListBottomGoBasketBtn = groupDetailListBottomGoBasketBtn;
    this.groupDetailListBottomImg = groupDetailListBottomImg;
    this.groupDetailListBottomLayout = groupDetailListBottomLayout;
    this.groupDetailListBottomNumLayout = groupDetailListBottomNumLayout;
    this.groupDetailListBottomNumTv = groupDetailListBottomNumTv;
    this.groupDetailListTitleLayout = groupDetailListTitleLayout;
    this.leftCancelTv = leftCancelTv;
    this.lin = lin;
    this.menuBack = menuBack;
    this.previewMListView = previewMListView;
    this.textbtn = textbtn;
    this.title = title;
  }

  /**
   * Produces a detached tree, the same as the three-argument form with a null root and false.
   */
  @NonNull
  public static QuestionActivityGroupDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static QuestionActivityGroupDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflater has no parent to build the top view's layout params from, and
    // nothing is attached, so the caller adds getRoot() to a parent itself.
    return ViewDataBinding.<QuestionActivityGroupDetailListBinding>inflateInternal(inflater, R.layout.question_activity_group_detail_list, null, false, component);
  }

  /**
   * Given a root, the top view's layout_ attributes are resolved against it, and true for
   * attachToRoot also adds the new tree to that root.
   */
  @NonNull
  public static QuestionActivityGroupDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static QuestionActivityGroupDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionActivityGroupDetailListBinding>inflateInternal(inflater, R.layout.question_activity_group_detail_list, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, for example through setContentView,
   * instead of inflating a new one.
   */
  public static QuestionActivityGroupDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static QuestionActivityGroupDetailListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (QuestionActivityGroupDetailListBinding)bind(component, view, R.layout.question_activity_group_detail_list);
  }
}
