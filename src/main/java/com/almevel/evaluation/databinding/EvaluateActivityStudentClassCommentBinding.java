/*
 * Declares the typed view handles for the evaluate_activity_student_class_comment layout and the
 * static ways to obtain them. Each public final field holds one view from that layout and is
 * filled once by the constructor from arguments a concrete subclass such as
 * EvaluateActivityStudentClassCommentBindingImpl passes in. The inflate methods create the views
 * from the layout resource, while the bind methods wrap a view tree that already exists. Every
 * variant without a component argument forwards to its counterpart using
 * DataBindingUtil.getDefaultComponent().
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.CircleImageView;
import com.almevel.comm.views.EbagGridView;
import com.almevel.evaluation.R;

/**
 * Abstract, so instances come only from a subclass that supplies every view to the constructor.
 */
public abstract class EvaluateActivityStudentClassCommentBinding extends ViewDataBinding {
  /**
   * Each field below is final and set once in the constructor, so callers can keep the reference
   * for the binding's lifetime.
   */
  @NonNull
  public final RelativeLayout backView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageButton menuBack;

  @NonNull
  public final TextView bestStudentDesText;

  @NonNull
  public final TextView bestStudentText;

  @NonNull
  public final CircleImageView bestSubjectImage;

  @NonNull
  public final RelativeLayout bestSubjectLayout;

  @NonNull
  public final TextView bestTypeDesText;

  @NonNull
  public final CircleImageView bestTypeImage;

  @NonNull
  public final RelativeLayout bestTypeLayout;

  @NonNull
  public final TextView bestTypeText;

  @NonNull
  public final RelativeLayout bottomTLayout;

  @NonNull
  public final View bottomView1;

  @NonNull
  public final View bottomView2;

  @NonNull
  public final ProgressBar contentTopBar;

  @NonNull
  public final EbagGridView gridView;

  @NonNull
  public final TextView improveScoreText;

  @NonNull
  public final TextView praiseScoreText;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final TextView topDataDesText;

  @NonNull
  public final ImageView scoreImage;

  @NonNull
  public final TextView scorePlusText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView topDataText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView titleRightText;

  /**
   * The view arguments are positional: the subclass casts them out of its bindings array in
   * exactly this parameter order, and _localFieldCount goes straight to ViewDataBinding.
   */
  public EvaluateActivityStudentClassCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backView, View emptyView, ImageButton menuBack,
      TextView bestStudentDesText, TextView bestStudentText, CircleImageView bestSubjectImage,
      RelativeLayout bestSubjectLayout, TextView bestTypeDesText, CircleImageView bestTypeImage,
      RelativeLayout bestTypeLayout, TextView bestTypeText, RelativeLayout bottomTLayout,
      View bottomView1, View bottomView2, ProgressBar contentTopBar, EbagGridView gridView,
      TextView improveScoreText, TextView praiseScoreText, ScrollView contentScrollView,
      TextView topDataDesText, ImageView scoreImage, TextView scorePlusText, TextView scoreText,
      TextView topDataText, TextView titleText, Toolbar titleBar, TextView titleRightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.emptyView = emptyView;
    this.menuBack = menuBack;
    this.bestStudentDesText = bestStudentDesText;
    this.bestStudentText = bestStudentText;
    this.bestSubjectImage = bestSubjectImage;
    this.bestSubjectLayout = bestSubjectLayout;
    this.bestTypeDesText = bestTypeDesText;
    this.bestTypeImage = bestTypeImage;
    this.bestTypeLayout = bestTypeLayout;
    this.bestTypeText = bestTypeText;
    this.bottomTLayout = bottomTLayout;
    this.bottomView1 = bottomView1;
    this.bottomView2 = bottomView2;
    this.contentTopBar = contentTopBar;
    this.gridView = gridView;
    this.improveScoreText = improveScoreText;
    this.praiseScoreText = praiseScoreText;
    this.contentScrollView = contentScrollView;
    this.topDataDesText = topDataDesText;
    this.scoreImage = scoreImage;
    this.scorePlusText = scorePlusText;
    this.scoreText = scoreText;
    this.topDataText = topDataText;
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.titleRightText = titleRightText;
  }

  @NonNull
  public static EvaluateActivityStudentClassCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters for the inflated view; with
    // true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EvaluateActivityStudentClassCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl answers this layout id with
    // EvaluateActivityStudentClassCommentBindingImpl, a subclass of this type.
    return (EvaluateActivityStudentClassCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.evaluate_activity_student_class_comment, root, attachToRoot, component);
  }

  @NonNull
  public static EvaluateActivityStudentClassCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EvaluateActivityStudentClassCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the inflated root detached, so the caller must add
    // getRoot() to a parent itself.
    return (EvaluateActivityStudentClassCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.evaluate_activity_student_class_comment, null, false, component);
  }

  public static EvaluateActivityStudentClassCommentBinding bind(@NonNull View view) {
    // The view must be this layout's root carrying the tag
    // "layout/evaluate_activity_student_class_comment_0", otherwise
    // DataBinderMapperImpl.getDataBinder throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvaluateActivityStudentClassCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind is given this layout id, which is the key DataBinderMapperImpl
    // uses to pick the binding class.
    return (EvaluateActivityStudentClassCommentBinding)bind(component, view, R.layout.evaluate_activity_student_class_comment);
  }
}
