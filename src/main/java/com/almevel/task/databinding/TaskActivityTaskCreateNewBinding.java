/*
 * Gives typed access to the views of task_activity_task_create_new: each public field is one view
 * with an id, assigned once in the constructor. The inflate overloads build the layout and return
 * its binding, while bind wraps a tree that is already inflated. The overloads without a component
 * fill in DataBindingUtil's default one and delegate to the deprecated ones that take it. Being
 * abstract, it is made only through these factories, which return the concrete binding registered
 * for the layout.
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

/** Data binding for task_activity_task_create_new: the views its screen reads by id. */
public abstract class TaskActivityTaskCreateNewBinding extends ViewDataBinding {
  @NonNull
  public final com.almevel.comm.views.EbagListView classListView;

  @NonNull
  public final android.widget.TextView closeTime;

  @NonNull
  public final android.widget.LinearLayout closeTimeLayout;

  @NonNull
  public final android.widget.TextView exerciseChoose;

  @NonNull
  public final android.widget.TextView exerciseDoingMode;

  @NonNull
  public final android.widget.TextView exerciseDoingModeClickview;

  @NonNull
  public final android.widget.TextView exerciseSortText;

  @NonNull
  public final android.widget.TextView exerciseSortTextClickview;

  @NonNull
  public final android.widget.TextView exerciseTv;

  @NonNull
  public final android.widget.EditText memoText;

  @NonNull
  public final android.view.View navBar;

  @NonNull
  public final android.widget.TextView openTime;

  @NonNull
  public final android.widget.LinearLayout openTimeLayout;

  @NonNull
  public final android.widget.TextView receiverCount;

  @NonNull
  public final android.widget.TextView resChoose;

  @NonNull
  public final com.almevel.mumuview.view.SelectBookAndDirView selectBookDir;

  @NonNull
  public final android.widget.TextView sendTime;

  @NonNull
  public final android.widget.LinearLayout sendTimeLayout;

  @NonNull
  public final android.widget.TextView showAnswerTimeClickview;

  @NonNull
  public final android.widget.TextView showAnswerTimeText;

  @NonNull
  public final android.widget.Button submit;

  @NonNull
  public final com.almevel.task.view.TaskDragGrid taskCreateDg;

  @NonNull
  public final android.widget.TextView taskRes;

  @NonNull
  public final android.widget.EditText titleText;

  /**
   * Views arrive in the same order as the fields are declared, so a subclass must pass them in
   * that order or a view lands in the wrong field. _localFieldCount is how many observable fields
   * the base class tracks.
   */
  protected TaskActivityTaskCreateNewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.almevel.comm.views.EbagListView classListView, android.widget.TextView closeTime, android.widget.LinearLayout closeTimeLayout, android.widget.TextView exerciseChoose, android.widget.TextView exerciseDoingMode, android.widget.TextView exerciseDoingModeClickview, android.widget.TextView exerciseSortText, android.widget.TextView exerciseSortTextClickview, android.widget.TextView exerciseTv, android.widget.EditText memoText, android.view.View navBar, android.widget.TextView openTime, android.widget.LinearLayout openTimeLayout, android.widget.TextView receiverCount, android.widget.TextView resChoose, com.almevel.mumuview.view.SelectBookAndDirView selectBookDir, android.widget.TextView sendTime, android.widget.LinearLayout sendTimeLayout, android.widget.TextView showAnswerTimeClickview, android.widget.TextView showAnswerTimeText, android.widget.Button submit, com.almevel.task.view.TaskDragGrid taskCreateDg, android.widget.TextView taskRes, android.widget.EditText titleText) {
    // ViewDataBinding keeps the component and root, and the final fields below fix each view for
    // the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.classListView = classListView;
    this.closeTime = closeTime;
    this.closeTimeLayout = closeTimeLayout;
    this.exerciseChoose = exerciseChoose;
    this.exerciseDoingMode = exerciseDoingMode;
    this.exerciseDoingModeClickview = exerciseDoingModeClickview;
    this.exerciseSortText = exerciseSortText;
    this.exerciseSortTextClickview = exerciseSortTextClickview;
    this.exerciseTv = exerciseTv;
    this.memoText = memoText;
    this.navBar = navBar;
    this.openTime = openTime;
    this.openTimeLayout = openTimeLayout;
    this.receiverCount = receiverCount;
    this.resChoose = resChoose;
    this.selectBookDir = selectBookDir;
    this.sendTime = sendTime;
    this.sendTimeLayout = sendTimeLayout;
    this.showAnswerTimeClickview = showAnswerTimeClickview;
    this.showAnswerTimeText = showAnswerTimeText;
    this.submit = submit;
    this.taskCreateDg = taskCreateDg;
    this.taskRes = taskRes;
    this.titleText = titleText;
  }

  /**
   * This is the usual entry: it inflates into root, attached or not as attachToRoot says, using
   * the default binding component.
   */
  @NonNull
  public static TaskActivityTaskCreateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityTaskCreateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding made for it, typed here by
    // the generic argument; callers are pointed to the overloads without a component.
    return ViewDataBinding.<TaskActivityTaskCreateNewBinding>inflateInternal(inflater, R.layout.task_activity_task_create_new, root, attachToRoot, component);
  }

  @NonNull
  public static TaskActivityTaskCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view comes back detached, so its layout params are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityTaskCreateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false give a detached view, as LayoutInflater.inflate(id, null, false)
    // would.
    return ViewDataBinding.<TaskActivityTaskCreateNewBinding>inflateInternal(inflater, R.layout.task_activity_task_create_new, null, false, component);
  }

  /**
   * Use this for a view tree already inflated, such as an activity's content; the view should be
   * this layout's root.
   */
  public static TaskActivityTaskCreateNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityTaskCreateNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for this layout id over the given view, and the result is
    // cast to this class.
    return (TaskActivityTaskCreateNewBinding)bind(component, view, R.layout.task_activity_task_create_new);
  }
}
