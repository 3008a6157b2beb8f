/*
 * Abstract data-binding type for the prepare_activity_pre_lessons layout. It exposes six
 * id-bearing child views as final fields and offers static factories that inflate or bind that
 * layout. Factories without a component argument fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads, which pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete instance is a
 * PrepareActivityPreLessonsBindingImpl, which DataBinderMapperImpl creates once the root tag
 * matches.
 */
package com.almevel.prepare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.prepare.R;

public abstract class PrepareActivityPreLessonsBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView hisYearError;

  @NonNull
  public final LinearLayout layoutChoice;

  @NonNull
  public final ListView lvLessons;

  @NonNull
  public final SelectBookAndDirView presLessonsDirView;

  /**
   * The superclass receives the binding component, root and observable-field count first; the
   * subclass passes 0 for that count and takes the views from its mapped bindings array.
   */
  public PrepareActivityPreLessonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, View emptyView, TextView hisYearError, LinearLayout layoutChoice,
      ListView lvLessons, SelectBookAndDirView presLessonsDirView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.emptyView = emptyView;
    this.hisYearError = hisYearError;
    this.layoutChoice = layoutChoice;
    this.lvLessons = lvLessons;
    this.presLessonsDirView = presLessonsDirView;
  }

  @NonNull
  public static PrepareActivityPreLessonsBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrepareActivityPreLessonsBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is attached to root; the
    // result is typed by inference from inflateInternal's generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.prepare_activity_pre_lessons, root, attachToRoot, component);
  }

  @NonNull
  public static PrepareActivityPreLessonsBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrepareActivityPreLessonsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned binding's root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.prepare_activity_pre_lessons, null, false, component);
  }

  public static PrepareActivityPreLessonsBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrepareActivityPreLessonsBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast holds when the mapper returns the Impl for this layout; a root whose tag does not
    // match that layout makes the mapper throw IllegalArgumentException before the cast.
    return (PrepareActivityPreLessonsBinding)ViewDataBinding.bind(component, view, R.layout.prepare_activity_pre_lessons);
  }
}
