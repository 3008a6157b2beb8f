/*
 * Holds the eighteen views of task_fragment_task_detial_task and supplies the static inflate and
 * bind factories for that layout. The views include two EbagListView lists, a CompletedView and
 * the LinearLayout sections around them. Each factory falls back to the default
 * DataBindingComponent when none is passed and hands the layout id to ViewDataBinding. The binding
 * that comes back is returned typed as this class, and its fields stay fixed for the binding's
 * lifetime.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

/** Data binding for task_fragment_task_detial_task: the views its screen reads by id. */
public abstract class TaskFragmentTaskDetialTaskBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView avgTimeTv;

  @NonNull
  public final android.widget.LinearLayout chapterLayout;

  @NonNull
  public final android.widget.TextView chapterTv;

  @NonNull
  public final android.widget.TextView configTv;

  /**
   * Declared as CompletedView, so the view at correct_rate_view must be that class or a subclass;
   * otherwise the cast in the subclass constructor throws ClassCastException.
   */
  @NonNull
  public final com.almevel.mumuview.view.CompletedView correctRateView;

  @NonNull
  public final android.widget.LinearLayout describeLayout;

  @NonNull
  public final android.widget.TextView describeTv;

  @NonNull
  public final android.widget.TextView endTimeLabelTv;

  @NonNull
  public final android.widget.TextView endTimeTv;

  @NonNull
  public final android.widget.TextView finishCountTv;

  @NonNull
  public final android.widget.TextView passInfoTv;

  @NonNull
  public final android.widget.LinearLayout passLayout;

  @NonNull
  public final android.widget.LinearLayout questionLayout;

  /**
   * questionListView and resourceListView share the EbagListView type but come from different
   * slots, 18 and 16. Because the types match, swapping their ids in the layout would swap the
   * fields with no cast error.
   */
  @NonNull
  public final com.almevel.comm.views.EbagListView questionListView;

  @NonNull
  public final android.widget.LinearLayout resourceLayout;

  @NonNull
  public final com.almevel.comm.views.EbagListView resourceListView;

  @NonNull
  public final android.widget.TextView statusTv;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot order. The first,
   * avgTimeTv, receives slot 13 in the subclass, and the last, titleTv, receives slot 1.
   */
  protected TaskFragmentTaskDetialTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView avgTimeTv, android.widget.LinearLayout chapterLayout, android.widget.TextView chapterTv, android.widget.TextView configTv, com.almevel.mumuview.view.CompletedView correctRateView, android.widget.LinearLayout describeLayout, android.widget.TextView describeTv, android.widget.TextView endTimeLabelTv, android.widget.TextView endTimeTv, android.widget.TextView finishCountTv, android.widget.TextView passInfoTv, android.widget.LinearLayout passLayout, android.widget.LinearLayout questionLayout, com.almevel.comm.views.EbagListView questionListView, android.widget.LinearLayout resourceLayout, com.almevel.comm.views.EbagListView resourceListView, android.widget.TextView statusTv, android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avgTimeTv = avgTimeTv;
    this.chapterLayout = chapterLayout;
    this.chapterTv = chapterTv;
    this.configTv = configTv;
    this.correctRateView = correctRateView;
    this.describeLayout = describeLayout;
    this.describeTv = describeTv;
    this.endTimeLabelTv = endTimeLabelTv;
    this.endTimeTv = endTimeTv;
    this.finishCountTv = finishCountTv;
    this.passInfoTv = passInfoTv;
    this.passLayout = passLayout;
    this.questionLayout = questionLayout;
    this.questionListView = questionListView;
    this.resourceLayout = resourceLayout;
    this.resourceListView = resourceListView;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static TaskFragmentTaskDetialTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component, which is null unless one was
    // set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskFragmentTaskDetialTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<TaskFragmentTaskDetialTaskBinding>inflateInternal(inflater, R.layout.task_fragment_task_detial_task, root, attachToRoot, component);
  }

  @NonNull
  public static TaskFragmentTaskDetialTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskFragmentTaskDetialTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<TaskFragmentTaskDetialTaskBinding>inflateInternal(inflater, R.layout.task_fragment_task_detial_task, null, false, component);
  }

  public static TaskFragmentTaskDetialTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskFragmentTaskDetialTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from task_fragment_task_detial_task.
    return (TaskFragmentTaskDetialTaskBinding)bind(component, view, R.layout.task_fragment_task_detial_task);
  }
}
