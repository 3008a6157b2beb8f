/*
 * Holds typed references to the views of the open_activity_teacher_task_detial layout: a class
 * spinner, a tab strip over a ViewPager, and a row of action text views. The static inflate and
 * bind overloads only choose a binding component and pass the layout id to ViewDataBinding, which
 * builds the concrete subclass. OpenActivityTeacherTaskDetialBindingImpl is that subclass, and it
 * fills every field through the constructor here. The fields are final and set once, so a binding
 * keeps pointing at the view tree it was built from.
 */
package com.almevel.open.databinding;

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
import com.almevel.open.R;

import org.angmarch.views.NiceSpinner;

public abstract class OpenActivityTeacherTaskDetialBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final NiceSpinner classSpinner;

  @NonNull
  public final TextView crrectBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final View diverLine;

  @NonNull
  public final TextView finishBtn;

  @NonNull
  public final View include;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView lookErrorBtn;

  @NonNull
  public final TextView noticeAllBtn;

  @NonNull
  public final TextView reSendBtn;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final PagerSlidingTabStrip taskTab;

  @NonNull
  public final RelativeLayout taskTabLayout;

  @NonNull
  public final ViewPager taskViewpage;

  /**
   * Stores each view argument in the field of the same name without checking it, so a caller must
   * pass the views in exactly this parameter order. _localFieldCount tells ViewDataBinding how
   * many observable fields to track, and OpenActivityTeacherTaskDetialBindingImpl passes 0.
   */
  public OpenActivityTeacherTaskDetialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, LinearLayout btnLayout,
      NiceSpinner classSpinner, TextView crrectBtn, TextView deleteBtn, View diverLine,
      TextView finishBtn, View include, View lineView, TextView lookErrorBtn,
      TextView noticeAllBtn, TextView reSendBtn, TextView shareBtn, PagerSlidingTabStrip taskTab,
      RelativeLayout taskTabLayout, ViewPager taskViewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btnLayout = btnLayout;
    this.classSpinner = classSpinner;
    this.crrectBtn = crrectBtn;
    this.deleteBtn = deleteBtn;
    this.diverLine = diverLine;
    this.finishBtn = finishBtn;
    this.include = include;
    this.lineView = lineView;
    this.lookErrorBtn = lookErrorBtn;
    this.noticeAllBtn = noticeAllBtn;
    this.reSendBtn = reSendBtn;
    this.shareBtn = shareBtn;
    this.taskTab = taskTab;
    this.taskTabLayout = taskTabLayout;
    this.taskViewpage = taskViewpage;
  }

  @NonNull
  public static OpenActivityTeacherTaskDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, so this overload needs nothing beyond the
    // inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OpenActivityTeacherTaskDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent here, so the returned root is detached and gets no LayoutParams from a
    // container until the caller attaches it.
    return ViewDataBinding.<OpenActivityTeacherTaskDetialBinding>inflateInternal(inflater, R.layout.open_activity_teacher_task_detial, null, false, bindingComponent);
  }

  @NonNull
  public static OpenActivityTeacherTaskDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OpenActivityTeacherTaskDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root with attachToRoot false lets the parent supply layout params without adding
    // the view. With true, the inflated view is added to it.
    return ViewDataBinding.<OpenActivityTeacherTaskDetialBinding>inflateInternal(inflater, R.layout.open_activity_teacher_task_detial, root, attachToRoot, bindingComponent);
  }

  public static OpenActivityTeacherTaskDetialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenActivityTeacherTaskDetialBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view was inflated from open_activity_teacher_task_detial, because
    // the lookup is keyed by that layout id.
    return (OpenActivityTeacherTaskDetialBinding)bind(bindingComponent, view, R.layout.open_activity_teacher_task_detial);
  }
}
