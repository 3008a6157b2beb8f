/*
 * Declares the typed view fields and factory methods for the student task list layout, while a
 * subclass supplies the actual views. Each inflate overload inflates
 * R.layout.task_activity_student_task_list through ViewDataBinding.inflateInternal, and each bind
 * overload wraps a view already inflated from that layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The constructor only stores the eleven
 * views it is handed, so id lookup and slot mapping happen before this class sees them.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mumuview.view.RefreshListLayout;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.student.task.R;

public abstract class TaskActivityStudentTaskListBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout backView;

  @NonNull
  public final TextView listStateTv;

  @NonNull
  public final TextView listTypeTv;

  @NonNull
  public final ImageButton menuBack;

  @NonNull
  public final SelectBookAndDirView selectDir;

  @NonNull
  public final LinearLayout selectYearLayout;

  @NonNull
  public final TextView selectYearTv;

  @NonNull
  public final RefreshListLayout taskListView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView titleRightTv;

  /**
   * Parameters come in alphabetical order of the field names, from backView to titleRightTv, and
   * each is stored unchanged; _localFieldCount goes to ViewDataBinding.
   */
  public TaskActivityStudentTaskListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backView, TextView listStateTv, TextView listTypeTv,
      ImageButton menuBack, SelectBookAndDirView selectDir, LinearLayout selectYearLayout,
      TextView selectYearTv, RefreshListLayout taskListView, TextView title, Toolbar titleBar,
      TextView titleRightTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.listStateTv = listStateTv;
    this.listTypeTv = listTypeTv;
    this.menuBack = menuBack;
    this.selectDir = selectDir;
    this.selectYearLayout = selectYearLayout;
    this.selectYearTv = selectYearTv;
    this.taskListView = taskListView;
    this.title = title;
    this.titleBar = titleBar;
    this.titleRightTv = titleRightTv;
  }

  @NonNull
  public static TaskActivityStudentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityStudentTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the new root is left unattached and its
    // layout params are not resolved against any parent.
    return (TaskActivityStudentTaskListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.task_activity_student_task_list, null, false, component);
  }

  @NonNull
  public static TaskActivityStudentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's root and attachToRoot reach inflateInternal unchanged; only the default
    // component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityStudentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (TaskActivityStudentTaskListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.task_activity_student_task_list, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from task_activity_student_task_list without inflating it again,
   * using the default component.
   */
  public static TaskActivityStudentTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityStudentTaskListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TaskActivityStudentTaskListBinding) ViewDataBinding.bind(component, view, R.layout.task_activity_student_task_list);
  }
}
