/*
 * Declares typed fields for seventeen views of question_activity_preview_exercises, among them a
 * Toolbar, two ImageButtons, an IphoneTreeView, a Button, seven TextViews and several LinearLayout
 * and RelativeLayout containers. Like the other ViewDataBinding subclasses, the constructor only
 * stores views handed in by a concrete subclass. The static inflate and bind overloads go through
 * ViewDataBinding, so the binding class registered for this layout id is created and returned cast
 * to this type.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.IphoneTreeView;
import com.almevel.question.R;

/**
 * Abstract, so instances come only from the static factories; all view fields are public, final
 * and set once.
 */
public abstract class QuestionActivityPreviewExercisesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageButton btn1Button;

  @NonNull
  public final LinearLayout btnContentLayout;

  @NonNull
  public final View empty;

  @NonNull
  public final TextView hisYearErrorTv;

  @NonNull
  public final TextView leftCancelTv;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final ImageButton menuBack;

  @NonNull
  public final TextView previewAllRemoveBt;

  @NonNull
  public final IphoneTreeView previewMListView;

  @NonNull
  public final TextView previewSroceSetTv;

  @NonNull
  public final TextView previewStructureSetTv;

  @NonNull
  public final Button previewSubmitBt;

  @NonNull
  public final TextView textbtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar titleBar;

  /**
   * Views must arrive in the same order as the fields; they are stored without a null check.
   */
  public QuestionActivityPreviewExercisesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, RelativeLayout backLayout,
      ImageButton btn1Button, LinearLayout btnContentLayout, View empty, TextView hisYearErrorTv,
      TextView leftCancelTv, LinearLayout lin, ImageButton menuBack, TextView previewAllRemoveBt,
      IphoneTreeView previewMListView, TextView previewSroceSetTv, TextView previewStructureSetTv,
      Button previewSubmitBt, TextView textbtn, TextView title, Toolbar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backLayout = backLayout;
    this.btn1Button = btn1Button;
    this.btnContentLayout = btnContentLayout;
    this.empty = empty;
    this.hisYearErrorTv = hisYearErrorTv;
    this.leftCancelTv = leftCancelTv;
    this.lin = lin;
    this.menuBack = menuBack;
    this.previewAllRemoveBt = previewAllRemoveBt;
    this.previewMListView = previewMListView;
    this.previewSroceSetTv = previewSroceSetTv;
    this.previewStructureSetTv = previewStructureSetTv;
    this.previewSubmitBt = previewSubmitBt;
    this.textbtn = textbtn;
    this.title = title;
    this.titleBar = titleBar;
  }

  @NonNull
  public static QuestionActivityPreviewExercisesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component, then delegates to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivityPreviewExercisesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Not attached to any parent; the caller must add getRoot() itself.
    return (QuestionActivityPreviewExercisesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.question_activity_preview_exercises, null, false, bindingComponent);
  }

  @NonNull
  public static QuestionActivityPreviewExercisesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent through with the default component; attaching happens only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivityPreviewExercisesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds because the class created for this layout id extends this type.
    return (QuestionActivityPreviewExercisesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.question_activity_preview_exercises, root, attachToRoot, bindingComponent);
  }

  public static QuestionActivityPreviewExercisesBinding bind(@NonNull View view) {
    // For a tree that is already inflated, bound with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionActivityPreviewExercisesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Creates the registered binding class over the given view for this layout id.
    return (QuestionActivityPreviewExercisesBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.question_activity_preview_exercises);
  }
}
