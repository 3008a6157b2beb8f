/*
 * Exposes one typed, non-null reference for each view of the
 * task_activity_task_create_pass_through layout, so callers reach views through fields instead of
 * looking them up by id. A subclass locates the views and passes them to the constructor here,
 * which stores each one in a final field. The static inflate and bind methods are the entry
 * points. The short forms fill in DataBindingUtil's default component and call the long forms,
 * which pass the layout resource to ViewDataBinding and cast the result to this type. Fields are
 * set once and never reassigned, so they stay tied to the views of a single inflation.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.EbagListView;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.task.R;
import com.almevel.task.view.TaskDragGrid;

/**
 * Abstract because finding the views is left to a subclass; obtain instances from inflate or bind
 * rather than constructing one.
 */
public abstract class TaskActivityTaskCreatePassThroughBinding extends ViewDataBinding {
  @NonNull
  public final EbagListView classListView;

  @NonNull
  public final TextView exerciseChoose;

  @NonNull
  public final TextView exerciseDoingMode;

  @NonNull
  public final TextView exerciseDoingModeClickView;

  @NonNull
  public final TextView exerciseSortText;

  @NonNull
  public final TextView exerciseSortTextClickView;

  @NonNull
  public final TextView exerciseTv;

  @NonNull
  public final EditText memoText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View navBar;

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
  public final TextView showAnswerTimeClickView;

  @NonNull
  public final TextView showAnswerTimeText;

  @NonNull
  public final Button submit;

  @NonNull
  public final TaskDragGrid taskCreateDg;

  @NonNull
  public final TextView taskExercisesPassModeClickView;

  @NonNull
  public final RelativeLayout taskExercisesPassModeExerciseParent;

  @NonNull
  public final RelativeLayout taskExercisesPassModeResParent;

  @NonNull
  public final TextView taskExercisesPassModeTv;

  @NonNull
  public final TextView taskPassModeClickView;

  @NonNull
  public final RelativeLayout taskPassModeParent;

  @NonNull
  public final TextView taskPassModeTv;

  @NonNull
  public final TextView taskRes;

  @NonNull
  public final TextView taskResPassModeClickView;

  @NonNull
  public final TextView taskResPassModeTv;

  @NonNull
  public final EditText titleText;

  /**
   * Takes the views in the same order as the fields above, and a subclass must pass them in
   * exactly this order. Many neighboring parameters share the type TextView, so swapping two of
   * them would still compile but would wire the wrong view to a field.
   */
  public TaskActivityTaskCreatePassThroughBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EbagListView classListView, TextView exerciseChoose,
      TextView exerciseDoingMode, TextView exerciseDoingModeClickView, TextView exerciseSortText,
      TextView exerciseSortTextClickView, TextView exerciseTv, EditText memoText, View navBar,
      TextView openTime, LinearLayout openTimeLayout, TextView receiverCount, TextView resChoose,
      SelectBookAndDirView selectBookDir, TextView sendTime, LinearLayout sendTimeLayout,
      TextView showAnswerTimeClickView, TextView showAnswerTimeText, Button submit,
      TaskDragGrid taskCreateDg, TextView taskExercisesPassModeClickView,
      RelativeLayout taskExercisesPassModeExerciseParent,
      RelativeLayout taskExercisesPassModeResParent, TextView taskExercisesPassModeTv,
      TextView taskPassModeClickView, RelativeLayout taskPassModeParent, TextView taskPassModeTv,
      TextView taskRes, TextView taskResPassModeClickView, TextView taskResPassModeTv,
      EditText titleText) {
    // The base constructor receives the binding component, the root and the count of observed
    // local fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.classListView = classListView;
    this.exerciseChoose = exerciseChoose;
    this.exerciseDoingMode = exerciseDoingMode;
    this.exerciseDoingModeClickView = exerciseDoingModeClickView;
    this.exerciseSortText = exerciseSortText;
    this.exerciseSortTextClickView = exerciseSortTextClickView;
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
    this.showAnswerTimeClickView = showAnswerTimeClickView;
    this.showAnswerTimeText = showAnswerTimeText;
    this.submit = submit;
    this.taskCreateDg = taskCreateDg;
    this.taskExercisesPassModeClickView = taskExercisesPassModeClickView;
    this.taskExercisesPassModeExerciseParent = taskExercisesPassModeExerciseParent;
    this.taskExercisesPassModeResParent = taskExercisesPassModeResParent;
    this.taskExercisesPassModeTv = taskExercisesPassModeTv;
    this.taskPassModeClickView = taskPassModeClickView;
    this.taskPassModeParent = taskPassModeParent;
    this.taskPassModeTv = taskPassModeTv;
    this.taskRes = taskRes;
    this.taskResPassModeClickView = taskResPassModeClickView;
    this.taskResPassModeTv = taskResPassModeTv;
    this.titleText = titleText;
  }

  /**
   * Inflates the layout with the default component; root supplies layout parameters and, when
   * attachToRoot is true, also becomes the parent of the inflated view.
   */
  @NonNull
  public static TaskActivityTaskCreatePassThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's resource id to ViewDataBinding.inflateInternal and casts the binding it
   * returns; the cast throws ClassCastException if that binding is not of this type.
   */
  @Deprecated
  @NonNull
  public static TaskActivityTaskCreatePassThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TaskActivityTaskCreatePassThroughBinding) ViewDataBinding.inflateInternal(inflater, R.layout.task_activity_task_create_pass_through, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is detached and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static TaskActivityTaskCreatePassThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static TaskActivityTaskCreatePassThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TaskActivityTaskCreatePassThroughBinding) ViewDataBinding.inflateInternal(inflater, R.layout.task_activity_task_create_pass_through, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static TaskActivityTaskCreatePassThroughBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout's resource id; the view passed in must be
   * the root of that layout for the cast to succeed.
   */
  @Deprecated
  public static TaskActivityTaskCreatePassThroughBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TaskActivityTaskCreatePassThroughBinding) ViewDataBinding.bind(component, view, R.layout.task_activity_task_create_pass_through);
  }
}
