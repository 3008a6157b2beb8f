/*
 * Gives typed access to the six id-bearing views of the
 * evaluate_activity_teacher_class_comment_add layout, and the static ways to obtain that access.
 * The inflateView overloads inflate the layout through ViewDataBinding.inflateInternal. The
 * bindView overloads wrap a view that is already inflated by calling bind with the same layout id.
 * Each overload without a component forwards DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart, so both paths reach the same library call.
 * EvaluateActivityTeacherClassCommentAddBindingImpl finds the views in the tree and hands them to
 * the constructor, which keeps them in final fields.
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.CircleImageView;
import com.almevel.evaluation.R;

public abstract class EvaluateActivityTeacherClassCommentAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText commentNameEdit;

  @NonNull
  public final CircleImageView commentHeadImg;

  @NonNull
  public final TextView commentHelpTv;

  @NonNull
  public final TextView commentScoreTv;

  @NonNull
  public final Button commitBtn;

  @NonNull
  public final ImageView imgNext;

  /**
   * Stores views that the subclass has already found and cast. The Impl passes 0 for
   * _localFieldCount because nothing in this layout is observed. The view parameters must arrive
   * in exactly this order from the subclass's super call.
   */
  public EvaluateActivityTeacherClassCommentAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText commentNameEdit, CircleImageView commentHeadImg,
      TextView commentHelpTv, TextView commentScoreTv, Button commitBtn, ImageView imgNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentNameEdit = commentNameEdit;
    this.commentHeadImg = commentHeadImg;
    this.commentHelpTv = commentHelpTv;
    this.commentScoreTv = commentScoreTv;
    this.commitBtn = commitBtn;
    this.imgNext = imgNext;
  }

  @NonNull
  public static EvaluateActivityTeacherClassCommentAddBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EvaluateActivityTeacherClassCommentAddBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the layout unattached, and LayoutInflater
    // applies no parent layout params to its root view.
    return ViewDataBinding.<EvaluateActivityTeacherClassCommentAddBinding>inflateInternal(inflater, R.layout.evaluate_activity_teacher_class_comment_add, null, false, component);
  }

  @NonNull
  public static EvaluateActivityTeacherClassCommentAddBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EvaluateActivityTeacherClassCommentAddBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<EvaluateActivityTeacherClassCommentAddBinding>inflateInternal(inflater, R.layout.evaluate_activity_teacher_class_comment_add, root, attachToRoot, component);
  }

  /**
   * For a view that already exists. The layout id lets bind choose which binding class to create
   * for that view.
   */
  public static EvaluateActivityTeacherClassCommentAddBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvaluateActivityTeacherClassCommentAddBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (EvaluateActivityTeacherClassCommentAddBinding)bind(component, view, R.layout.evaluate_activity_teacher_class_comment_add);
  }
}
