/*
 * Abstract data binding base for the period selection screen, holding eight views as public final
 * fields that a subclass fills through the constructor. The static inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in the base bind, each with this layout's
 * id. Overloads without a component pass DataBindingUtil's default one.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

/**
 * Data binding base for the period selection layout: the four phase tabs, and the phase and
 * subject lists with their empty views.
 */
public abstract class QuestionActivitySelectedPeriodBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectedPeriodPrimaryTv;

  @NonNull
  public final TextView selectedPeriodMiddleTv;

  @NonNull
  public final TextView selectedPeriodHighTv;

  @NonNull
  public final TextView selectedPeriodCollegeTv;

  @NonNull
  public final ListView phaseListView;

  @NonNull
  public final TextView phaseEmptyView;

  @NonNull
  public final ListView subjectListView;

  @NonNull
  public final TextView subjectEmptyView;

  /**
   * A subclass must pass the views in this order: the four tabs, then each list followed by its
   * empty view. Views of the same type can be swapped without a compile error.
   */
  public QuestionActivitySelectedPeriodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView selectedPeriodPrimaryTv, TextView selectedPeriodMiddleTv, TextView selectedPeriodHighTv, TextView selectedPeriodCollegeTv, ListView phaseListView, TextView phaseEmptyView, ListView subjectListView, TextView subjectEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedPeriodPrimaryTv = selectedPeriodPrimaryTv;
    this.selectedPeriodMiddleTv = selectedPeriodMiddleTv;
    this.selectedPeriodHighTv = selectedPeriodHighTv;
    this.selectedPeriodCollegeTv = selectedPeriodCollegeTv;
    this.phaseListView = phaseListView;
    this.phaseEmptyView = phaseEmptyView;
    this.subjectListView = subjectListView;
    this.subjectEmptyView = subjectEmptyView;
  }

  @NonNull
  public static QuestionActivitySelectedPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its layout_ attributes give no layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivitySelectedPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component argument is passed on unchanged and may be null.
    return ViewDataBinding.<QuestionActivitySelectedPeriodBinding>inflateInternal(inflater, R.layout.question_activity_selected_period, null, false, component);
  }

  @NonNull
  public static QuestionActivitySelectedPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivitySelectedPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout params even when attachToParent is false, and the view is attached
    // only when the flag is true.
    return ViewDataBinding.<QuestionActivitySelectedPeriodBinding>inflateInternal(inflater, R.layout.question_activity_selected_period, parent, attachToParent, component);
  }

  public static QuestionActivitySelectedPeriodBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component when the caller gives none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionActivitySelectedPeriodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type; it is built for the view from this layout id.
    return (QuestionActivitySelectedPeriodBinding)bind(component, view, R.layout.question_activity_selected_period);
  }
}
