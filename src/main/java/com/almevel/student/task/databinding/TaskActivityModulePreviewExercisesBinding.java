/*
 * Declares the data-binding class for the preview exercises layout, with seven public view fields
 * that the activity uses directly. The static factories delegate to ViewDataBinding's
 * inflateInternal or bind, using the default binding component unless one is given. The concrete
 * instance comes from TaskActivityModulePreviewExercisesBindingImpl, which fills these fields from
 * its mapped view array.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.IphoneTreeView;
import com.almevel.student.task.R;

public abstract class TaskActivityModulePreviewExercisesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnContentLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView hisYearError;

  @NonNull
  public final Button removeAllButton;

  /**
   * The expandable question list; the activity sets its adapter, header, empty view and click
   * listeners.
   */
  @NonNull
  public final IphoneTreeView listView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The Impl subclass passes its views positionally in exactly this order: root layout, button
   * bar, empty view, error text, clear button, list, submit button. Reordering the parameters
   * would assign the wrong views.
   */
  public TaskActivityModulePreviewExercisesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, LinearLayout btnContentLayout, View emptyView,
      TextView hisYearError, Button removeAllButton, IphoneTreeView listView, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btnContentLayout = btnContentLayout;
    this.emptyView = emptyView;
    this.hisYearError = hisYearError;
    this.removeAllButton = removeAllButton;
    this.listView = listView;
    this.submitButton = submitButton;
  }

  /**
   * Uses whatever component DataBindingUtil currently holds as its default.
   */
  @NonNull
  public static TaskActivityModulePreviewExercisesBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskActivityModulePreviewExercisesBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateViewInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as the parent with attach false, so the layout is inflated standalone.
   */
  @Deprecated
  @NonNull
  public static TaskActivityModulePreviewExercisesBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (TaskActivityModulePreviewExercisesBinding)inflateInternal(inflater, R.layout.task_activity_module_preview_exercises, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TaskActivityModulePreviewExercisesBinding inflateViewInGroupWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (TaskActivityModulePreviewExercisesBinding)inflateInternal(inflater, R.layout.task_activity_module_preview_exercises, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an already inflated view; bind is given the layout id so it can check that the view came
   * from this layout.
   */
  public static TaskActivityModulePreviewExercisesBinding bindView(@NonNull View rootView) {
    return bindViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityModulePreviewExercisesBinding bindViewWithComponent(@NonNull View rootView, @Nullable Object bindingComponent) {
    return (TaskActivityModulePreviewExercisesBinding)bind(bindingComponent, rootView, R.layout.task_activity_module_preview_exercises);
  }
}
