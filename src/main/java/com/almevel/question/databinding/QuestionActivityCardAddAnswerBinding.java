/*
 * Declares typed view references for the question_activity_card_add_answer layout on top of
 * ViewDataBinding and leaves the rebinding cycle to a concrete subclass. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind, so the library builds the concrete object. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent to the deprecated ones, which do the
 * work.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

public abstract class QuestionActivityCardAddAnswerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addBottomLayout;

  @NonNull
  public final ExpandableListView addListView;

  @NonNull
  public final TextView addScoreSetTextView;

  @NonNull
  public final TextView addStructureSetTextView;

  @NonNull
  public final Button addSubmitButton;

  @NonNull
  public final View addTitleLayout;

  @NonNull
  public final View bottomLineView;

  /**
   * The seven views are stored as given, with no null checks. A subclass must pass them in this
   * exact order: several share the types View or TextView, so a swapped pair would still compile.
   */
  public QuestionActivityCardAddAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addBottomLayout, ExpandableListView addListView,
      TextView addScoreSetTextView, TextView addStructureSetTextView, Button addSubmitButton,
      View addTitleLayout, View bottomLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBottomLayout = addBottomLayout;
    this.addListView = addListView;
    this.addScoreSetTextView = addScoreSetTextView;
    this.addStructureSetTextView = addStructureSetTextView;
    this.addSubmitButton = addSubmitButton;
    this.addTitleLayout = addTitleLayout;
    this.bottomLineView = bottomLineView;
  }

  /**
   * attachToRoot true adds the inflated tree to root. With false, a non-null root is used only to
   * build layout params for the new tree.
   */
  @NonNull
  public static QuestionActivityCardAddAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivityCardAddAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionActivityCardAddAnswerBinding>inflateInternal(inflater, R.layout.question_activity_card_add_answer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static QuestionActivityCardAddAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivityCardAddAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuestionActivityCardAddAnswerBinding>inflateInternal(inflater, R.layout.question_activity_card_add_answer, null, false, component);
  }

  /**
   * Wraps an existing view tree. The cast in the two-argument form assumes the view was inflated
   * from question_activity_card_add_answer.
   */
  public static QuestionActivityCardAddAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionActivityCardAddAnswerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QuestionActivityCardAddAnswerBinding)ViewDataBinding.bind(component, view, R.layout.question_activity_card_add_answer);
  }
}
