/*
 * Holds typed references to the views of the task_activity_task_create_card layout, among them an
 * editable title field, several text labels for exercise options and times, a class list, a book
 * and directory picker, a drag grid and a submit button. The inflate overloads create a new view
 * tree from that layout, and the bind overloads wrap an existing one. The forms without a
 * component argument take DataBindingUtil's default component and forward to the form that takes
 * one. All fields are final and set once, from the views a subclass passes to the constructor.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.EbagListView;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.task.R;
import com.almevel.task.view.TaskDragGrid;

public abstract class TaskActivityTaskCreateCardBinding extends ViewDataBinding {
  @NonNull
  public final EbagListView classListView;

  /**
   * Unlike sendTime and openTime, the close-time pair puts the TextView (id close_time) in
   * closeTimeText and the LinearLayout (id closeTime_layout) in closeTime.
   */
  @NonNull
  public final TextView closeTimeText;

  @NonNull
  public final LinearLayout closeTime;

  @NonNull
  public final TextView exerciseChoose;

  @NonNull
  public final TextView exerciseDoingMode;

  @NonNull
  public final TextView exerciseDoingModeClickview;

  @NonNull
  public final TextView exerciseDoingTimeClickview;

  @NonNull
  public final TextView exerciseDoingTimeTv;

  @NonNull
  public final TextView exerciseTv;

  /**
   * Typed as plain View, so callers must cast it themselves to use anything beyond View methods.
   */
  @NonNull
  public final View navBar;

  /**
   * TextView with id open_time; its enclosing LinearLayout, id openTime_layout, is openTimeLayout.
   */
  @NonNull
  public final TextView openTime;

  @NonNull
  public final LinearLayout openTimeLayout;

  @NonNull
  public final TextView receiverCount;

  @NonNull
  public final TextView resChoose;

  @NonNull
  public final SelectBookAndDirView selectBookDir;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final LinearLayout sendTimeLayout;

  @NonNull
  public final TextView showAnswerTimeClickview;

  @NonNull
  public final TextView showAnswerTimeText;

  @NonNull
  public final Button submit;

  /**
   * TaskDragGrid comes from com.almevel.task.view. Renaming or moving that class breaks both this
   * field and the cast in the subclass.
   */
  @NonNull
  public final TaskDragGrid taskCreateDg;

  @NonNull
  public final TextView taskRes;

  @NonNull
  public final EditText titleText;

  /**
   * The twenty-three views arrive in field order, which differs from the slot order the subclass
   * reads them from (for example classListView comes from slot 15), so both sides must change
   * together.
   */
  public TaskActivityTaskCreateCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EbagListView classListView, TextView closeTimeText,
      LinearLayout closeTime, TextView exerciseChoose, TextView exerciseDoingMode,
      TextView exerciseDoingModeClickview, TextView exerciseDoingTimeClickview,
      TextView exerciseDoingTimeTv, TextView exerciseTv, View navBar, TextView openTime,
      LinearLayout openTimeLayout, TextView receiverCount, TextView resChoose,
      SelectBookAndDirView selectBookDir, TextView sendTime, LinearLayout sendTimeLayout,
      TextView showAnswerTimeClickview, TextView showAnswerTimeText, Button submit,
      TaskDragGrid taskCreateDg, TextView taskRes, EditText titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classListView = classListView;
    this.closeTimeText = closeTimeText;
    this.closeTime = closeTime;
    this.exerciseChoose = exerciseChoose;
    this.exerciseDoingMode = exerciseDoingMode;
    this.exerciseDoingModeClickview = exerciseDoingModeClickview;
    this.exerciseDoingTimeClickview = exerciseDoingTimeClickview;
    this.exerciseDoingTimeTv = exerciseDoingTimeTv;
    this.exerciseTv = exerciseTv;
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

  @NonNull
  public static TaskActivityTaskCreateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null; the overloads then proceed without one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TaskActivityTaskCreateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root's XML layout params are not
    // resolved against a container; use the ViewGroup overload when they matter.
    return ViewDataBinding.<TaskActivityTaskCreateCardBinding>inflateInternal(inflater, R.layout.task_activity_task_create_card, null, false, bindingComponent);
  }

  @NonNull
  public static TaskActivityTaskCreateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TaskActivityTaskCreateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TaskActivityTaskCreateCardBinding>inflateInternal(inflater, R.layout.task_activity_task_create_card, root, attachToRoot, bindingComponent);
  }

  public static TaskActivityTaskCreateCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TaskActivityTaskCreateCardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding found for the view is of another type.
    return (TaskActivityTaskCreateCardBinding)bind(bindingComponent, view, R.layout.task_activity_task_create_card);
  }
}
