/*
 * Declares typed view references for the question_activity_card_add layout on top of
 * ViewDataBinding and leaves rebinding to a concrete subclass. A caller gets an instance from an
 * inflate overload, which creates the tree through ViewDataBinding.inflateInternal with this
 * layout id, or from bind, which wraps an existing tree through ViewDataBinding.bind. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent and delegate to the
 * deprecated overloads.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

public abstract class QuestionActivityCardAddBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final ImageView cardAddEmptyImg;

  @NonNull
  public final ListView cardAddLv;

  @NonNull
  public final Button cardAddSureBtn;

  @NonNull
  public final TextView cardAddTv;

  @NonNull
  public final RelativeLayout cardBottomLayout;

  @NonNull
  public final View cardTitleLayout;

  /**
   * Each view is stored once, in this parameter order, with no checks. bottomLineView and
   * cardTitleLayout are both plain View, so swapping them would compile unnoticed.
   */
  public QuestionActivityCardAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLineView, ImageView cardAddEmptyImg, ListView cardAddLv,
      Button cardAddSureBtn, TextView cardAddTv, RelativeLayout cardBottomLayout,
      View cardTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLineView = bottomLineView;
    this.cardAddEmptyImg = cardAddEmptyImg;
    this.cardAddLv = cardAddLv;
    this.cardAddSureBtn = cardAddSureBtn;
    this.cardAddTv = cardAddTv;
    this.cardBottomLayout = cardBottomLayout;
    this.cardTitleLayout = cardTitleLayout;
  }

  /**
   * With attachToRoot false, a non-null root only provides layout params. With true, the tree is
   * added to root.
   */
  @NonNull
  public static QuestionActivityCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivityCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionActivityCardAddBinding>inflateInternal(inflater, R.layout.question_activity_card_add, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static QuestionActivityCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivityCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuestionActivityCardAddBinding>inflateInternal(inflater, R.layout.question_activity_card_add, null, false, component);
  }

  /**
   * Wraps a tree that already exists. The cast in the two-argument form assumes it came from
   * question_activity_card_add.
   */
  public static QuestionActivityCardAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionActivityCardAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuestionActivityCardAddBinding)ViewDataBinding.bind(component, view, R.layout.question_activity_card_add);
  }
}
