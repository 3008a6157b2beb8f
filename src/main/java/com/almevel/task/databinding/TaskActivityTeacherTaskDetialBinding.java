/*
 * Binds the views of layout task_activity_teacher_task_detial to typed, public, final fields so
 * that callers do not need to look each view up. The static bind and inflate methods resolve to
 * either ViewDataBinding.bind with this layout id or ViewDataBinding.inflateInternal with it. They
 * cast the returned binding to this type. The constructor is the only place the fields are set,
 * and a subclass must hand it every view already cast. The one-argument entry points fill in the
 * default component from DataBindingUtil and then fall through to the overloads that take one.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.almevel.task.R;

import org.angmarch.views.NiceSpinner;

/**
 * Abstract, so instances come from a subclass that maps the view tree and passes the views to the
 * constructor below.
 */
public abstract class TaskActivityTeacherTaskDetialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final NiceSpinner classSpinner;

  @NonNull
  public final TextView correctButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final View diverLine;

  @NonNull
  public final TextView finishButton;

  @NonNull
  public final View includeView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView lookErrorButton;

  @NonNull
  public final TextView noticeAllButton;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final PagerSlidingTabStrip taskTab;

  @NonNull
  public final RelativeLayout taskTabLayout;

  @NonNull
  public final ViewPager taskViewPager;

  /**
   * The parameter order differs from the order the fields are declared in: rootLayout comes right
   * after _localFieldCount. A subclass must pass the views in this parameter order, or a view of
   * the right type lands in the wrong field.
   */
  public TaskActivityTeacherTaskDetialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, LinearLayout buttonLayout,
      NiceSpinner classSpinner, TextView correctButton, TextView deleteButton, View diverLine,
      TextView finishButton, View includeView, View lineView, TextView lookErrorButton,
      TextView noticeAllButton, TextView resendButton, TextView shareButton,
      PagerSlidingTabStrip taskTab, RelativeLayout taskTabLayout, ViewPager taskViewPager) {
    // The superclass must be set up before any field is assigned. The local field count says how
    // many observable values this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.buttonLayout = buttonLayout;
    this.classSpinner = classSpinner;
    this.correctButton = correctButton;
    this.deleteButton = deleteButton;
    this.diverLine = diverLine;
    this.finishButton = finishButton;
    this.includeView = includeView;
    this.lineView = lineView;
    this.lookErrorButton = lookErrorButton;
    this.noticeAllButton = noticeAllButton;
    this.resendButton = resendButton;
    this.shareButton = shareButton;
    this.taskTab = taskTab;
    this.taskTabLayout = taskTabLayout;
    this.taskViewPager = taskViewPager;
  }

  public static TaskActivityTeacherTaskDetialBinding bind(@NonNull View view) {
    // Uses the process-wide default component, so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static TaskActivityTeacherTaskDetialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which layout the view came from. The cast assumes the binding
    // it returns belongs to this layout.
    return (TaskActivityTeacherTaskDetialBinding)bind(component, view, R.layout.task_activity_teacher_task_detial);
  }

  @NonNull
  public static TaskActivityTeacherTaskDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskActivityTeacherTaskDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed when attachToRoot is false. The default component is added here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TaskActivityTeacherTaskDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and binds it in one call, then casts the result to this type.
    return (TaskActivityTeacherTaskDetialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.task_activity_teacher_task_detial, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TaskActivityTeacherTaskDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and has no parent layout
    // params.
    return (TaskActivityTeacherTaskDetialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.task_activity_teacher_task_detial, null, false, component);
  }
}
