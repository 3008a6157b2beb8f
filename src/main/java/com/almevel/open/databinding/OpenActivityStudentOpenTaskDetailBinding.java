/*
 * Abstract data-binding holder for the student task detail layout, exposing its views as public
 * final fields that the constructor fills once and nothing reassigns. A subclass supplies the
 * views, and the static inflate and bind methods create instances from the
 * open_activity_student_open_task_detail layout resource. Each overload without a component
 * argument fetches DataBindingUtil's default component and forwards to the overload that takes
 * one, so both paths end in the same ViewDataBinding call.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.mumuview.view.NineGridMax3Layout;
import com.almevel.mumuview.view.RatingBar;
import com.almevel.open.R;
import com.almevel.open.view.OpenTaskContentLayout;

public abstract class OpenActivityStudentOpenTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout answerCommentLayout;

  @NonNull
  public final OpenTaskContentLayout answerContentLayout;

  @NonNull
  public final TextView answerEmptyTv;

  @NonNull
  public final LinearLayout answerGroupContentLayout;

  @NonNull
  public final TextView answerTypeTv;

  @NonNull
  public final RelativeLayout fLayout;

  @NonNull
  public final ScrollView openTaskDetailsLayout;

  @NonNull
  public final TextView overTimeTv;

  @NonNull
  public final OpenTaskContentLayout questionContentLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final NineGridMax3Layout nineGridLayout;

  @NonNull
  public final TextView memoText;

  @NonNull
  public final View navBar;

  @NonNull
  public final RelativeLayout sLayout;

  @NonNull
  public final TextView sTuTowork;

  @NonNull
  public final RelativeLayout stuOpenTaskToWorkLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final EbagGridView voiceList;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Parameters come in a different order from the field declarations. For example, fLayout is the
   * fourth argument but the sixth field, so callers must match this signature, as the Impl
   * subclass does when it unpacks its bindings array. Each value lands in the field of the same
   * name.
   */
  public OpenActivityStudentOpenTaskDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout fLayout, RatingBar ratingBar,
      NineGridMax3Layout nineGridLayout, TextView memoText, View navBar,
      LinearLayout answerCommentLayout, OpenTaskContentLayout answerContentLayout,
      TextView answerEmptyTv, LinearLayout answerGroupContentLayout, TextView answerTypeTv,
      ScrollView openTaskDetailsLayout, TextView overTimeTv,
      OpenTaskContentLayout questionContentLayout, TextView titleTv, LinearLayout topLayout,
      EbagGridView voiceList, RelativeLayout sLayout, TextView sTuTowork,
      RelativeLayout stuOpenTaskToWorkLayout, View view1, View view2, View view3) {
    // ViewDataBinding uses _localFieldCount to size its listeners for observed fields, and the
    // Impl subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerCommentLayout = answerCommentLayout;
    this.answerContentLayout = answerContentLayout;
    this.answerEmptyTv = answerEmptyTv;
    this.answerGroupContentLayout = answerGroupContentLayout;
    this.answerTypeTv = answerTypeTv;
    this.fLayout = fLayout;
    this.openTaskDetailsLayout = openTaskDetailsLayout;
    this.overTimeTv = overTimeTv;
    this.questionContentLayout = questionContentLayout;
    this.ratingBar = ratingBar;
    this.nineGridLayout = nineGridLayout;
    this.memoText = memoText;
    this.navBar = navBar;
    this.sLayout = sLayout;
    this.sTuTowork = sTuTowork;
    this.stuOpenTaskToWorkLayout = stuOpenTaskToWorkLayout;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.voiceList = voiceList;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static OpenActivityStudentOpenTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenActivityStudentOpenTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and has
    // none of the layout params a parent would supply. The caller must add it to a hierarchy.
    return ViewDataBinding.<OpenActivityStudentOpenTaskDetailBinding>inflateInternal(inflater, R.layout.open_activity_student_open_task_detail, null, false, component);
  }

  @NonNull
  public static OpenActivityStudentOpenTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenActivityStudentOpenTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to inflation. A non-null root lets the layout's
    // root take layout params from it, and with attachToRoot true the inflated tree is also added
    // to root.
    return ViewDataBinding.<OpenActivityStudentOpenTaskDetailBinding>inflateInternal(inflater, R.layout.open_activity_student_open_task_detail, root, attachToRoot, component);
  }

  public static OpenActivityStudentOpenTaskDetailBinding bind(@NonNull View view) {
    // Binds with DataBindingUtil's default component; callers that hold their own component use
    // the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenActivityStudentOpenTaskDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses which binding type is built for view, so the cast relies on view being
    // the root inflated from this same layout.
    return (OpenActivityStudentOpenTaskDetailBinding)bind(component, view, R.layout.open_activity_student_open_task_detail);
  }
}
