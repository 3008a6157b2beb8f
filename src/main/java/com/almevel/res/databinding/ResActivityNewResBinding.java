/*
 * Abstract data-binding holder for res_activity_new_res that exposes 23 views as public final
 * fields. Every static inflate and bind overload passes this layout id and a binding component to
 * ViewDataBinding, which creates the concrete binding for the layout. That subclass finds the
 * views and hands them to the constructor. The overloads without a component argument fill in
 * DataBindingUtil's default component, and the component overloads do the actual work.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mumuview.view.ErrorView;
import com.almevel.mumuview.view.ResChooseTypeView;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.res.R;
import com.almevel.res.view.ResChooseMostView;
import com.almevel.res.view.ResChooseResLocationView;

public abstract class ResActivityNewResBinding extends ViewDataBinding {
  @NonNull
  public final TextView allSelectTv;

  @NonNull
  public final TextView cancelFlowTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView evaluationTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView moveTv;

  /**
   * Typed as FrameLayout, so callers that put content here get FrameLayout's stacking of children.
   */
  @NonNull
  public final FrameLayout myFragmentLayout;

  @NonNull
  public final SelectBookAndDirView newResDirView;

  @NonNull
  public final TextView renameTv;

  @NonNull
  public final LinearLayout resBottomLayout;

  @NonNull
  public final ErrorView resErrorView;

  @NonNull
  public final ResChooseResLocationView resLocationView;

  @NonNull
  public final ResChooseMostView resShareSelectView;

  @NonNull
  public final ResChooseTypeView resTypeView;

  @NonNull
  public final Button resUploadBtn;

  @NonNull
  public final Button resWkjBtn;

  @NonNull
  public final LinearLayout selectActionLayout;

  @NonNull
  public final RelativeLayout selectCountLayout;

  /**
   * Typed as Button rather than TextView, so callers get Button's API on this field.
   */
  @NonNull
  public final Button selectCountTv;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView topTv;

  @NonNull
  public final TextView zanTv;

  /**
   * Views after _localFieldCount are matched by position, so the order must match the subclass's
   * call. Sixteen of them share TextView, Button or LinearLayout with another parameter, so a
   * swapped pair would compile but bind the wrong view. _localFieldCount is the number of observed
   * fields the subclass tracks.
   */
  public ResActivityNewResBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allSelectTv, TextView cancelFlowTv, TextView cancelTv, TextView deleteTv,
      TextView evaluationTv, TextView moreTv, TextView moveTv, FrameLayout myFragmentLayout,
      SelectBookAndDirView newResDirView, TextView renameTv, LinearLayout resBottomLayout,
      ErrorView resErrorView, ResChooseResLocationView resLocationView,
      ResChooseMostView resShareSelectView, ResChooseTypeView resTypeView, Button resUploadBtn,
      Button resWkjBtn, LinearLayout selectActionLayout, RelativeLayout selectCountLayout,
      Button selectCountTv, TextView shareTv, TextView topTv, TextView zanTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allSelectTv = allSelectTv;
    this.cancelFlowTv = cancelFlowTv;
    this.cancelTv = cancelTv;
    this.deleteTv = deleteTv;
    this.evaluationTv = evaluationTv;
    this.moreTv = moreTv;
    this.moveTv = moveTv;
    this.myFragmentLayout = myFragmentLayout;
    this.newResDirView = newResDirView;
    this.renameTv = renameTv;
    this.resBottomLayout = resBottomLayout;
    this.resErrorView = resErrorView;
    this.resLocationView = resLocationView;
    this.resShareSelectView = resShareSelectView;
    this.resTypeView = resTypeView;
    this.resUploadBtn = resUploadBtn;
    this.resWkjBtn = resWkjBtn;
    this.selectActionLayout = selectActionLayout;
    this.selectCountLayout = selectCountLayout;
    this.selectCountTv = selectCountTv;
    this.shareTv = shareTv;
    this.topTv = topTv;
    this.zanTv = zanTv;
  }

  @NonNull
  public static ResActivityNewResBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and goes through the two-argument overload, so the layout is
    // inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResActivityNewResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResActivityNewResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.res_activity_new_res into root and attaches it only when
    // attachToRoot is true. It then builds the binding for that layout with the given component.
    return ViewDataBinding.<ResActivityNewResBinding>inflateInternal(inflater, R.layout.res_activity_new_res, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ResActivityNewResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not apply the root view's layout_ attributes as
    // parent layout params.
    return ViewDataBinding.<ResActivityNewResBinding>inflateInternal(inflater, R.layout.res_activity_new_res, null, false, component);
  }

  public static ResActivityNewResBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of an inflated res_activity_new_res,
    // or the cast in the overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResActivityNewResBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind looks up the binding for this layout id. The cast holds only
    // because that binding extends this class.
    return (ResActivityNewResBinding)bind(component, view, R.layout.res_activity_new_res);
  }
}
