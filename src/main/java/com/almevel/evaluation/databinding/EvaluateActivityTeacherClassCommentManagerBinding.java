/*
 * Gives typed access to the seven views of the evaluate_activity_teacher_class_comment_manager
 * layout: the root LinearLayout, two buttons, a FragmentLayoutLine, an inner LinearLayout and two
 * NiceSpinner drop-downs. inflateView inflates the layout through ViewDataBinding.inflateInternal.
 * bindView wraps a view that is already inflated by calling bind with the same layout id. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts. EvaluateActivityTeacherClassCommentManagerBindingImpl supplies the views to the
 * constructor, which keeps them in final fields.
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.evaluation.R;
import com.almevel.mumuview.view.FragmentLayoutLine;

import org.angmarch.views.NiceSpinner;

public abstract class EvaluateActivityTeacherClassCommentManagerBinding extends ViewDataBinding {
  /**
   * The view in binding slot 0, the root of the inflated layout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final FragmentLayoutLine myFragmentLayout;

  /**
   * Filled from id root_layout (slot 3). It is a descendant of rootContainer, not the layout's
   * root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NiceSpinner spinner1;

  @NonNull
  public final NiceSpinner spinner2;

  /**
   * rootContainer and rootLayout are both LinearLayout, and spinner1 and spinner2 are both
   * NiceSpinner. Swapping either pair in the subclass's super call would still compile and bind
   * the wrong view.
   */
  public EvaluateActivityTeacherClassCommentManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootContainer, Button btnAdd, Button btnSync,
      FragmentLayoutLine myFragmentLayout, LinearLayout rootLayout, NiceSpinner spinner1,
      NiceSpinner spinner2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.btnAdd = btnAdd;
    this.btnSync = btnSync;
    this.myFragmentLayout = myFragmentLayout;
    this.rootLayout = rootLayout;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
  }

  @NonNull
  public static EvaluateActivityTeacherClassCommentManagerBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EvaluateActivityTeacherClassCommentManagerBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false for attachToRoot: the caller receives the root view unattached and
    // adds it itself.
    return ViewDataBinding.<EvaluateActivityTeacherClassCommentManagerBinding>inflateInternal(inflater, R.layout.evaluate_activity_teacher_class_comment_manager, null, false, component);
  }

  @NonNull
  public static EvaluateActivityTeacherClassCommentManagerBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EvaluateActivityTeacherClassCommentManagerBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<EvaluateActivityTeacherClassCommentManagerBinding>inflateInternal(inflater, R.layout.evaluate_activity_teacher_class_comment_manager, root, attachToRoot, component);
  }

  public static EvaluateActivityTeacherClassCommentManagerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvaluateActivityTeacherClassCommentManagerBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind uses the layout id to choose the binding class, and the result is cast to this type.
    return (EvaluateActivityTeacherClassCommentManagerBinding)bind(component, view, R.layout.evaluate_activity_teacher_class_comment_manager);
  }
}
