/*
 * Gives typed access to the fourteen views of the task_activity_student_self_study layout, each as
 * a final public field set once in the constructor. The static bindView and inflateView methods
 * all pass R.layout.task_activity_student_self_study to ViewDataBinding.bind or inflateInternal.
 * The component-free forms supply DataBindingUtil's default component.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.student.task.R;

/**
 * Abstract because the subclass locates the views; this class holds the references and the factory
 * methods.
 */
public abstract class TaskActivityStudentSelfStudyBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backView;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView errorSubjectTv;

  @NonNull
  public final ImageButton menuBack;

  @NonNull
  public final RelativeLayout selfStudyEmpty;

  @NonNull
  public final RecyclerView selfStudyStepRecyclerView;

  @NonNull
  public final TextView selfStudyStepTv;

  /**
   * This field and the other bottom fields come from ids prefixed student_self_study_bottom_.
   */
  @NonNull
  public final ImageView bottomArrowImg;

  @NonNull
  public final TextView bottomCountTv;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView bottomTv;

  /**
   * Filled from the view with id title, not title_tv.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar titleBar;

  /**
   * Only the subclass calls this, with views it has already found; the subclass passes 0 as
   * _localFieldCount.
   */
  public TaskActivityStudentSelfStudyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backView, ImageView emptyImg, TextView errorSubjectTv,
      ImageButton menuBack, RelativeLayout selfStudyEmpty, RecyclerView selfStudyStepRecyclerView,
      TextView selfStudyStepTv, ImageView bottomArrowImg, TextView bottomCountTv,
      ImageView bottomImg, RelativeLayout bottomLayout, TextView bottomTv, TextView titleTv,
      Toolbar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.emptyImg = emptyImg;
    this.errorSubjectTv = errorSubjectTv;
    this.menuBack = menuBack;
    this.selfStudyEmpty = selfStudyEmpty;
    this.selfStudyStepRecyclerView = selfStudyStepRecyclerView;
    this.selfStudyStepTv = selfStudyStepTv;
    this.bottomArrowImg = bottomArrowImg;
    this.bottomCountTv = bottomCountTv;
    this.bottomImg = bottomImg;
    this.bottomLayout = bottomLayout;
    this.bottomTv = bottomTv;
    this.titleTv = titleTv;
    this.titleBar = titleBar;
  }

  /**
   * Binds an already inflated root of this layout using the default component.
   */
  public static TaskActivityStudentSelfStudyBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityStudentSelfStudyBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class, which is why the cast holds.
    return (TaskActivityStudentSelfStudyBinding)ViewDataBinding.<TaskActivityStudentSelfStudyBinding>bind(bindingComponent, view, R.layout.task_activity_student_self_study);
  }

  @NonNull
  public static TaskActivityStudentSelfStudyBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so parent layout params from the XML root are not
    // applied.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskActivityStudentSelfStudyBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityStudentSelfStudyBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (TaskActivityStudentSelfStudyBinding)ViewDataBinding.<TaskActivityStudentSelfStudyBinding>inflateInternal(inflater, R.layout.task_activity_student_self_study, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TaskActivityStudentSelfStudyBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (TaskActivityStudentSelfStudyBinding)ViewDataBinding.<TaskActivityStudentSelfStudyBinding>inflateInternal(inflater, R.layout.task_activity_student_self_study, null, false, bindingComponent);
  }
}
