/*
 * Holds typed references to the commit TextView and the GridView of the
 * evaluate_activity_teacher_class_comment_select_head layout, and provides the static ways to
 * obtain them. inflateView creates the views by inflating the layout through
 * ViewDataBinding.inflateInternal. bindView wraps a view inflated elsewhere by calling bind with
 * the same layout id. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, so both paths end in the
 * same library call.
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.evaluation.R;

/**
 * Typed holder for the evaluate_activity_teacher_class_comment_select_head layout, exposing its
 * commit text and grid of heads.
 */
public abstract class EvaluateActivityTeacherClassCommentSelectHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView commitTv;

  /**
   * A GridView, so its cells come from whatever adapter the caller sets on it.
   */
  @NonNull
  public final GridView headGrid;

  /**
   * The commit text comes before the grid, and the subclass's super call must pass the views in
   * this order.
   */
  public EvaluateActivityTeacherClassCommentSelectHeadBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView commitTv, GridView headGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitTv = commitTv;
    this.headGrid = headGrid;
  }

  @NonNull
  public static EvaluateActivityTeacherClassCommentSelectHeadBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EvaluateActivityTeacherClassCommentSelectHeadBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent: the root is returned unattached and no parent layout params are
    // applied.
    return ViewDataBinding.<EvaluateActivityTeacherClassCommentSelectHeadBinding>inflateInternal(inflater, R.layout.evaluate_activity_teacher_class_comment_select_head, null, false, component);
  }

  @NonNull
  public static EvaluateActivityTeacherClassCommentSelectHeadBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EvaluateActivityTeacherClassCommentSelectHeadBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root and attachToRoot true, LayoutInflater adds the inflated view to root
    // during inflation.
    return ViewDataBinding.<EvaluateActivityTeacherClassCommentSelectHeadBinding>inflateInternal(inflater, R.layout.evaluate_activity_teacher_class_comment_select_head, root, attachToRoot, component);
  }

  public static EvaluateActivityTeacherClassCommentSelectHeadBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvaluateActivityTeacherClassCommentSelectHeadBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind picks the binding class from the layout id, and its result is cast to this type.
    return (EvaluateActivityTeacherClassCommentSelectHeadBinding)bind(component, view, R.layout.evaluate_activity_teacher_class_comment_select_head);
  }
}
