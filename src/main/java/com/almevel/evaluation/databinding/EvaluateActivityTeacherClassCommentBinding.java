/*
 * Gives typed access to the 25 views of the evaluate_activity_teacher_class_comment layout. These
 * run from its root LinearLayout to three NiceSpinner drop-downs, a FragmentLayoutLine, a
 * ScrollView and three blocks of head, name and layout views. Instances come from inflateView,
 * which inflates the layout through ViewDataBinding.inflateInternal, or from bindView, which wraps
 * an already inflated view by calling bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 * EvaluateActivityTeacherClassCommentBindingImpl finds the views and passes them, in constructor
 * order, to be kept in final fields.
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.base.view.HeadView;
import com.almevel.comm.views.CircleImageView;
import com.almevel.evaluation.R;
import com.almevel.mumuview.view.FragmentLayoutLine;

import org.angmarch.views.NiceSpinner;

public abstract class EvaluateActivityTeacherClassCommentBinding extends ViewDataBinding {
  /**
   * The root of the layout. The Impl takes it from binding slot 0, which mapBindings keeps for the
   * root rather than for an id.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Filled from the view with id best_comment_group_head_null (slot 22).
   */
  @NonNull
  public final CircleImageView bestCommentGroupHead;

  @NonNull
  public final LinearLayout bestCommentGroupLayout;

  /**
   * Filled from id best_comment_group_name_tv (slot 23). The student and type name fields likewise
   * come from ids that end in _name_tv.
   */
  @NonNull
  public final TextView bestCommentGroupName;

  /**
   * A HeadView, while the head views of the type and group blocks are CircleImageView.
   */
  @NonNull
  public final HeadView bestCommentStudentHead;

  /**
   * Filled from id best_comment_student_head_null (slot 16). It sits beside the HeadView in the
   * student block.
   */
  @NonNull
  public final ImageView bestCommentStudentHeadNull;

  @NonNull
  public final LinearLayout bestCommentStudentLayout;

  @NonNull
  public final TextView bestCommentStudentName;

  @NonNull
  public final CircleImageView bestCommentTypeHeadNull;

  @NonNull
  public final LinearLayout bestCommentTypeLayout;

  @NonNull
  public final TextView bestCommentTypeName;

  @NonNull
  public final TextView biaoyangTv;

  /**
   * A ProgressBar inside the progress_parent RelativeLayout block, taken from slot 13.
   */
  @NonNull
  public final ProgressBar commentProgress;

  @NonNull
  public final TextView commentinfoTimeTv;

  /**
   * Typed only as View, so any widget-specific call needs a cast at the call site.
   */
  @NonNull
  public final View errorView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final FragmentLayoutLine myFragmentLayout;

  @NonNull
  public final TextView pipingTv;

  @NonNull
  public final RelativeLayout progressParent;

  /**
   * The ScrollView with id root_layout, in slot 5. It is a descendant of rootContainer, which is
   * the layout's outermost view.
   */
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final TextView scoreTotalTv;

  /**
   * The three spinners come from ids spinner1 to spinner3, in slots 2 to 4.
   */
  @NonNull
  public final NiceSpinner spinner1;

  @NonNull
  public final NiceSpinner spinner2;

  @NonNull
  public final NiceSpinner spinner3;

  @NonNull
  public final TextView timeTv;

  /**
   * Positional and long. It takes five LinearLayouts, eight TextViews and three NiceSpinners, so
   * two same-typed arguments swapped in the subclass's super call would still compile and bind the
   * wrong view.
   */
  public EvaluateActivityTeacherClassCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootContainer, CircleImageView bestCommentGroupHead,
      LinearLayout bestCommentGroupLayout, TextView bestCommentGroupName,
      HeadView bestCommentStudentHead, ImageView bestCommentStudentHeadNull,
      LinearLayout bestCommentStudentLayout, TextView bestCommentStudentName,
      CircleImageView bestCommentTypeHeadNull, LinearLayout bestCommentTypeLayout,
      TextView bestCommentTypeName, TextView biaoyangTv, ProgressBar commentProgress,
      TextView commentinfoTimeTv, View errorView, LinearLayout linearLayout1,
      FragmentLayoutLine myFragmentLayout, TextView pipingTv, RelativeLayout progressParent,
      ScrollView rootLayout, TextView scoreTotalTv, NiceSpinner spinner1, NiceSpinner spinner2,
      NiceSpinner spinner3, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.bestCommentGroupHead = bestCommentGroupHead;
    this.bestCommentGroupLayout = bestCommentGroupLayout;
    this.bestCommentGroupName = bestCommentGroupName;
    this.bestCommentStudentHead = bestCommentStudentHead;
    this.bestCommentStudentHeadNull = bestCommentStudentHeadNull;
    this.bestCommentStudentLayout = bestCommentStudentLayout;
    this.bestCommentStudentName = bestCommentStudentName;
    this.bestCommentTypeHeadNull = bestCommentTypeHeadNull;
    this.bestCommentTypeLayout = bestCommentTypeLayout;
    this.bestCommentTypeName = bestCommentTypeName;
    this.biaoyangTv = biaoyangTv;
    this.commentProgress = commentProgress;
    this.commentinfoTimeTv = commentinfoTimeTv;
    this.errorView = errorView;
    this.linearLayout1 = linearLayout1;
    this.myFragmentLayout = myFragmentLayout;
    this.pipingTv = pipingTv;
    this.progressParent = progressParent;
    this.rootLayout = rootLayout;
    this.scoreTotalTv = scoreTotalTv;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.timeTv = timeTv;
  }

  @NonNull
  public static EvaluateActivityTeacherClassCommentBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EvaluateActivityTeacherClassCommentBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false for attachToRoot returns the view unattached, with no parent layout
    // params applied.
    return ViewDataBinding.<EvaluateActivityTeacherClassCommentBinding>inflateInternal(inflater, R.layout.evaluate_activity_teacher_class_comment, null, false, component);
  }

  @NonNull
  public static EvaluateActivityTeacherClassCommentBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EvaluateActivityTeacherClassCommentBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<EvaluateActivityTeacherClassCommentBinding>inflateInternal(inflater, R.layout.evaluate_activity_teacher_class_comment, root, attachToRoot, component);
  }

  public static EvaluateActivityTeacherClassCommentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvaluateActivityTeacherClassCommentBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets bind pick the binding class for this view. The result is cast to this
    // type.
    return (EvaluateActivityTeacherClassCommentBinding)bind(component, view, R.layout.evaluate_activity_teacher_class_comment);
  }
}
