/*
 * Gives typed access to eight views of the card detail layout. It can build that access by
 * inflating the layout or by attaching to a view already inflated from it. Every inflate and bind
 * overload supplies the default binding component when the caller gives none, then ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed by
 * R.layout.question_activity_card_detail. Those calls return the concrete subclass, whose
 * constructor resolves the views and passes them to the constructor here, which only stores them.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

public abstract class QuestionActivityCardDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button goBasketButton;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout bottomNumLayout;

  @NonNull
  public final TextView bottomNumText;

  @NonNull
  public final View titleLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ExpandableListView previewListView;

  /**
   * Stores the already resolved views; _localFieldCount goes to ViewDataBinding, which uses it to
   * size its table of observed fields.
   */
  public QuestionActivityCardDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button goBasketButton, ImageView bottomImage, LinearLayout bottomLayout,
      RelativeLayout bottomNumLayout, TextView bottomNumText, View titleLayout, View emptyView,
      ExpandableListView previewListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBasketButton = goBasketButton;
    this.bottomImage = bottomImage;
    this.bottomLayout = bottomLayout;
    this.bottomNumLayout = bottomNumLayout;
    this.bottomNumText = bottomNumText;
    this.titleLayout = titleLayout;
    this.emptyView = emptyView;
    this.previewListView = previewListView;
  }

  @NonNull
  public static QuestionActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuestionActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot are handed on unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The subclass instance is chosen from the layout id, so the returned object is the concrete
    // binding for this layout.
    return ViewDataBinding.<QuestionActivityCardDetailBinding>inflateInternal(inflater, R.layout.question_activity_card_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuestionActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuestionActivityCardDetailBinding>inflateInternal(inflater, R.layout.question_activity_card_detail, null, false, component);
  }

  public static QuestionActivityCardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionActivityCardDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the card detail layout, because the lookup is
    // keyed by that layout id.
    return (QuestionActivityCardDetailBinding)bind(component, view, R.layout.question_activity_card_detail);
  }
}
