/*
 * Exposes the twenty-eight id-carrying views of the question_activity_mine layout as final typed
 * fields, and provides static factories that inflate that layout or wrap a tree already inflated
 * from it. Overloads without a component fetch DataBindingUtil's default component and forward to
 * the deprecated forms. Those forms pass R.layout.question_activity_mine to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Field types come from the platform,
 * AppCompat, Material and the module's own view packages, such as SwipeToLoadLayout,
 * EmptyRecyclerView, ErrorView and ExercisePeriodPop. QuestionActivityMineBindingImpl casts each
 * located view to exactly these types, so a layout change of view class must be matched here.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.almevel.comm.views.EmptyRecyclerView;
import com.almevel.comm.views.swipetoloadlayout.LoadMoreView;
import com.almevel.comm.views.swipetoloadlayout.RefreshHeadView;
import com.almevel.comm.views.swipetoloadlayout.SwipeToLoadLayout;
import com.almevel.mumuview.view.ErrorView;
import com.almevel.question.R;
import com.almevel.question.view.ExercisePeriodPop;

/**
 * The class is abstract, so the static factories below are the way to obtain one, and they return
 * a subclass instance.
 */
public abstract class QuestionActivityMineBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout backView;

  @NonNull
  public final ImageView basketImg;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView exerciseCount;

  @NonNull
  public final Button goBasketBtn;

  @NonNull
  public final RelativeLayout layoutChoice;

  @NonNull
  public final TextView leftCancelTv;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final ImageButton menuBack;

  @NonNull
  public final ExercisePeriodPop questionPeriodPop;

  @NonNull
  public final TextView questionSelectTv;

  @NonNull
  public final TextView selectQustionTv;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final LoadMoreView swipeLoadMoreFooter;

  @NonNull
  public final RefreshHeadView swipeRefreshHeader;

  @NonNull
  public final EmptyRecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final LinearLayout testBasketBottomLayout;

  @NonNull
  public final RelativeLayout testBasketNumLayout;

  @NonNull
  public final TextView testBasketNumTv;

  @NonNull
  public final RelativeLayout testManagerBottomLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView topManagerBtn;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * _localFieldCount counts the observable objects the binding watches, and the subclass passes 0.
   * The twenty-eight views follow alphabetical field order, which is why selectQustionTv sits
   * between questionSelectTv and shareTv, while the subclass finds those three in slots 12, 25 and
   * 27.
   */
  public QuestionActivityMineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, RelativeLayout backView, ImageView basketImg,
      TextView collectTv, TextView deleteTv, ErrorView errorView, TextView exerciseCount,
      Button goBasketBtn, RelativeLayout layoutChoice, TextView leftCancelTv, LinearLayout lin,
      ImageButton menuBack, ExercisePeriodPop questionPeriodPop, TextView questionSelectTv,
      TextView selectQustionTv, TextView shareTv, LoadMoreView swipeLoadMoreFooter,
      RefreshHeadView swipeRefreshHeader, EmptyRecyclerView swipeTarget,
      SwipeToLoadLayout swipeToLoadLayout, LinearLayout testBasketBottomLayout,
      RelativeLayout testBasketNumLayout, TextView testBasketNumTv, RelativeLayout testManagerBottomLayout,
      TextView title, Toolbar titleBar, TextView topManagerBtn, LinearLayout typeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backView = backView;
    this.basketImg = basketImg;
    this.collectTv = collectTv;
    this.deleteTv = deleteTv;
    this.errorView = errorView;
    this.exerciseCount = exerciseCount;
    this.goBasketBtn = goBasketBtn;
    this.layoutChoice = layoutChoice;
    this.leftCancelTv = leftCancelTv;
    this.lin = lin;
    this.menuBack = menuBack;
    this.questionPeriodPop = questionPeriodPop;
    this.questionSelectTv = questionSelectTv;
    this.selectQustionTv = selectQustionTv;
    this.shareTv = shareTv;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.testBasketBottomLayout = testBasketBottomLayout;
    this.testBasketNumLayout = testBasketNumLayout;
    this.testBasketNumTv = testBasketNumTv;
    this.testManagerBottomLayout = testManagerBottomLayout;
    this.title = title;
    this.titleBar = titleBar;
    this.topManagerBtn = topManagerBtn;
    this.typeLayout = typeLayout;
  }

  /**
   * Returns a new, parentless tree created with the default component.
   */
  @NonNull
  public static QuestionActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static QuestionActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the top view's layout_ attributes have no parent to resolve
    // against and the tree is not attached, so the caller adds getRoot() itself.
    return ViewDataBinding.<QuestionActivityMineBinding>inflateInternal(inflater, R.layout.question_activity_mine, null, false, component);
  }

  /**
   * Passing the intended parent lets the inflater build suitable layout params for the top view.
   * True for attachToRoot also adds the tree to that parent, and the binding is still returned.
   */
  @NonNull
  public static QuestionActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static QuestionActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionActivityMineBinding>inflateInternal(inflater, R.layout.question_activity_mine, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree inflated from this layout elsewhere instead of creating a new one.
   */
  public static QuestionActivityMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static QuestionActivityMineBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast.
    return (QuestionActivityMineBinding)bind(component, view, R.layout.question_activity_mine);
  }
}
