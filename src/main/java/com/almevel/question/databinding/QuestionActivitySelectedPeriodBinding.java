package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.question.R;

/**
 * Data binding base for the period selection layout. gridView is an EbagGridView, not a platform
 * GridView.
 */
public abstract class QuestionActivitySelectedPeriodBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final EbagGridView gridView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView emptyText;

  public QuestionActivitySelectedPeriodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, TextView titleText, ImageView iconImage,
      TextView firstText, TextView secondText, TextView thirdText, EbagGridView gridView,
      ListView listView, TextView emptyText) {
    // Views are stored exactly as passed, and the count goes to the base unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.gridView = gridView;
    this.listView = listView;
    this.emptyText = emptyText;
  }

  @NonNull
  public static QuestionActivitySelectedPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivitySelectedPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return the view unattached.
    return ViewDataBinding.<QuestionActivitySelectedPeriodBinding>inflateInternal(inflater, R.layout.question_activity_selected_period, null, false, component);
  }

  @NonNull
  public static QuestionActivitySelectedPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivitySelectedPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<QuestionActivitySelectedPeriodBinding>inflateInternal(inflater, R.layout.question_activity_selected_period, parent, attachToParent, component);
  }

  public static QuestionActivitySelectedPeriodBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionActivitySelectedPeriodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against this layout's id, so the view must come from
    // question_activity_selected_period.
    return (QuestionActivitySelectedPeriodBinding)bind(component, view, R.layout.question_activity_selected_period);
  }
}
