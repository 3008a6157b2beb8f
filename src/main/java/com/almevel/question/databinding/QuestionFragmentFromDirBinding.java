/*
 * Declares the data-binding type for the question_fragment_from_dir layout. It holds seventeen
 * public final view fields: an app bar, several selector and popup views, a count label, a
 * swipe-to-load container with header, footer and recycler target, and an error view. Every
 * inflate and bind overload fills in DataBindingUtil's default component when none is passed. Each
 * one ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind for that layout, and the
 * data-binding runtime creates the concrete instance, which fills the fields through the
 * constructor.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.almevel.comm.views.EmptyRecyclerView;
import com.almevel.comm.views.swipetoloadlayout.LoadMoreView;
import com.almevel.comm.views.swipetoloadlayout.RefreshHeadView;
import com.almevel.comm.views.swipetoloadlayout.SwipeToLoadLayout;
import com.almevel.mumuview.view.ErrorView;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.question.R;
import com.almevel.question.view.ExerciseDifficultyPop;
import com.almevel.question.view.ExerciseFromPop;
import com.almevel.question.view.ExerciseTypePop;
import com.almevel.question.view.SelectBookAndChapter;
import com.almevel.question.view.SelectPeriodAndPoint;

public abstract class QuestionFragmentFromDirBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ErrorView errorView;

  /**
   * Layout root; the subclass passes the root view in as bindings[0], so this field and getRoot
   * refer to the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final TextView exerciseCount;

  @NonNull
  public final LinearLayout layoutChoice;

  @NonNull
  public final LoadMoreView swipeLoadMoreFooter;

  @NonNull
  public final RefreshHeadView swipeRefreshHeader;

  @NonNull
  public final EmptyRecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final SelectBookAndChapter teaExChatperView;

  @NonNull
  public final ExerciseDifficultyPop teaExDifficultPop;

  @NonNull
  public final SelectBookAndDirView teaExDirView;

  @NonNull
  public final ExerciseFromPop teaExFromPop;

  @NonNull
  public final SelectPeriodAndPoint teaExPointView;

  @NonNull
  public final TextView teaExSelectTv;

  @NonNull
  public final ExerciseTypePop teaExTypePop;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, where it sets how many observable
   * fields can be tracked; each view argument is stored as given.
   */
  public QuestionFragmentFromDirBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ErrorView errorView,
      CoordinatorLayout coordinatorRoot, TextView exerciseCount, LinearLayout layoutChoice,
      LoadMoreView swipeLoadMoreFooter, RefreshHeadView swipeRefreshHeader,
      EmptyRecyclerView swipeTarget, SwipeToLoadLayout swipeToLoadLayout,
      SelectBookAndChapter teaExChatperView, ExerciseDifficultyPop teaExDifficultPop,
      SelectBookAndDirView teaExDirView, ExerciseFromPop teaExFromPop,
      SelectPeriodAndPoint teaExPointView, TextView teaExSelectTv, ExerciseTypePop teaExTypePop,
      LinearLayout typeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.errorView = errorView;
    this.coordinatorRoot = coordinatorRoot;
    this.exerciseCount = exerciseCount;
    this.layoutChoice = layoutChoice;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.teaExChatperView = teaExChatperView;
    this.teaExDifficultPop = teaExDifficultPop;
    this.teaExDirView = teaExDirView;
    this.teaExFromPop = teaExFromPop;
    this.teaExPointView = teaExPointView;
    this.teaExSelectTv = teaExSelectTv;
    this.teaExTypePop = teaExTypePop;
    this.typeLayout = typeLayout;
  }

  @NonNull
  public static QuestionFragmentFromDirBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuestionFragmentFromDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionFragmentFromDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates question_fragment_from_dir through the data-binding runtime and passes
    // attachToParent through. Unlike the view-binding classes above, it does not inflate detached
    // and add the view itself.
    return ViewDataBinding.<QuestionFragmentFromDirBinding>inflateInternal(inflater, R.layout.question_fragment_from_dir, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static QuestionFragmentFromDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<QuestionFragmentFromDirBinding>inflateInternal(inflater, R.layout.question_fragment_from_dir, null, false, component);
  }

  public static QuestionFragmentFromDirBinding bind(@NonNull View view) {
    // Binds an already inflated view, which must come from question_fragment_from_dir because bind
    // is given that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionFragmentFromDirBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked at compile time; ViewDataBinding.bind returns whatever binding type
    // the runtime maps to this layout id.
    return (QuestionFragmentFromDirBinding)bind(component, view, R.layout.question_fragment_from_dir);
  }
}
