/*
 * Exposes the eleven id-carrying views of the question_activity_group_filter layout as final typed
 * fields, and provides static factories that inflate that layout or wrap an existing tree of it.
 * The overloads without a component look up DataBindingUtil's default component and forward to the
 * deprecated forms. Those forms pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Three fields are EbagGridView, so the views under those ids must be
 * assignable to that class or the subclass's casts fail.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.question.R;

public abstract class QuestionActivityGroupFilterBinding extends ViewDataBinding {
  @NonNull
  public final View leftView;

  @NonNull
  public final EbagGridView questionFilterApplyGv;

  @NonNull
  public final EbagGridView questionFilterGradeGv;

  @NonNull
  public final Button questionFilterResetBtn;

  @NonNull
  public final RadioButton questionFilterSortApplyAscRb;

  @NonNull
  public final RadioButton questionFilterSortApplyDesRb;

  @NonNull
  public final RadioGroup questionFilterSortRg;

  @NonNull
  public final RadioButton questionFilterSortUploadAscRb;

  @NonNull
  public final RadioButton questionFilterSortUploadDesRb;

  @NonNull
  public final Button questionFilterSureBtn;

  @NonNull
  public final EbagGridView questionFilterYearGv;

  /**
   * Parameters follow alphabetical field order. So questionFilterSortApplyAscRb comes before
   * questionFilterSortApplyDesRb, even though the subclass finds the Des button in an earlier
   * slot, 8 versus 9.
   */
  public QuestionActivityGroupFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View leftView, EbagGridView questionFilterApplyGv,
      EbagGridView questionFilterGradeGv, Button questionFilterResetBtn,
      RadioButton questionFilterSortApplyAscRb, RadioButton questionFilterSortApplyDesRb,
      RadioGroup questionFilterSortRg, RadioButton questionFilterSortUploadAscRb,
      RadioButton questionFilterSortUploadDesRb, Button questionFilterSureBtn,
      EbagGridView questionFilterYearGv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftView = leftView;
    this.questionFilterApplyGv = questionFilterApplyGv;
    this.questionFilterGradeGv = questionFilterGradeGv;
    this.questionFilterResetBtn = questionFilterResetBtn;
    this.questionFilterSortApplyAscRb = questionFilterSortApplyAscRb;
    this.questionFilterSortApplyDesRb = questionFilterSortApplyDesRb;
    this.questionFilterSortRg = questionFilterSortRg;
    this.questionFilterSortUploadAscRb = questionFilterSortUploadAscRb;
    this.questionFilterSortUploadDesRb = questionFilterSortUploadDesRb;
    this.questionFilterSureBtn = questionFilterSureBtn;
    this.questionFilterYearGv = questionFilterYearGv;
  }

  /**
   * Returns a new tree that has no parent yet, using the default component.
   */
  @NonNull
  public static QuestionActivityGroupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static QuestionActivityGroupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the top view's layout_ attributes with no parent
    // to resolve them against, and leaves the tree detached.
    return ViewDataBinding.<QuestionActivityGroupFilterBinding>inflateInternal(inflater, R.layout.question_activity_group_filter, null, false, component);
  }

  /**
   * Supplying the eventual parent lets the top view's layout params be built for it, and true for
   * attachToRoot also adds the tree to that parent.
   */
  @NonNull
  public static QuestionActivityGroupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static QuestionActivityGroupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionActivityGroupFilterBinding>inflateInternal(inflater, R.layout.question_activity_group_filter, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from question_activity_group_filter, such as an activity's content
   * view.
   */
  public static QuestionActivityGroupFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static QuestionActivityGroupFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind is declared to return the base class.
    return (QuestionActivityGroupFilterBinding)bind(component, view, R.layout.question_activity_group_filter);
  }
}
