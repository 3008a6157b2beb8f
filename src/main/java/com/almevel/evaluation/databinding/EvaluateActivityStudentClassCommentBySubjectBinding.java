/*
 * Declares the typed view handles for the evaluate_activity_student_class_comment_by_subject
 * layout: a toolbar with back button and title texts plus a FragmentLayoutLine container. Fields
 * are set once by the constructor from a subclass such as
 * EvaluateActivityStudentClassCommentBySubjectBindingImpl. The inflate methods build the views
 * from the layout resource, bind wraps an existing tree, and the variants without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.evaluation.R;
import com.almevel.mumuview.view.FragmentLayoutLine;

public abstract class EvaluateActivityStudentClassCommentBySubjectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backView;

  @NonNull
  public final ImageButton menuBack;

  @NonNull
  public final FragmentLayoutLine subjectLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView titleRightText;

  /**
   * Parameter order must match the subclass's positional casts from its bindings array.
   */
  public EvaluateActivityStudentClassCommentBySubjectBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RelativeLayout backView, ImageButton menuBack,
      FragmentLayoutLine subjectLayout, TextView titleText, Toolbar titleBar,
      TextView titleRightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.menuBack = menuBack;
    this.subjectLayout = subjectLayout;
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.titleRightText = titleRightText;
  }

  @NonNull
  public static EvaluateActivityStudentClassCommentBySubjectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EvaluateActivityStudentClassCommentBySubjectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (EvaluateActivityStudentClassCommentBySubjectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.evaluate_activity_student_class_comment_by_subject, root, attachToRoot, component);
  }

  @NonNull
  public static EvaluateActivityStudentClassCommentBySubjectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EvaluateActivityStudentClassCommentBySubjectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the caller must attach the returned root itself.
    return (EvaluateActivityStudentClassCommentBySubjectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.evaluate_activity_student_class_comment_by_subject, null, false, component);
  }

  public static EvaluateActivityStudentClassCommentBySubjectBinding bind(@NonNull View view) {
    // Requires the view to carry the tag
    // "layout/evaluate_activity_student_class_comment_by_subject_0", else
    // DataBinderMapperImpl.getDataBinder throws IllegalArgumentException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvaluateActivityStudentClassCommentBySubjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EvaluateActivityStudentClassCommentBySubjectBinding)bind(component, view, R.layout.evaluate_activity_student_class_comment_by_subject);
  }
}
