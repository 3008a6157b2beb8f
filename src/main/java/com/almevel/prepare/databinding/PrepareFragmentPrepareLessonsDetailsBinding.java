/*
 * Gives typed access to the three views of prepare_fragment_prepare_lessons_details: a TextView,
 * an ErrorView and a TwoBtnDragGrid. Each inflate or bind entry point reaches ViewDataBinding with
 * that layout id, and the library builds the concrete subclass that fills the fields through the
 * constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.almevel.prepare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mumuview.view.ErrorView;
import com.almevel.prepare.R;
import com.almevel.prepare.view.TwoBtnDragGrid;

public abstract class PrepareFragmentPrepareLessonsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView coursewareNum;

  @NonNull
  public final ErrorView errorEv;

  @NonNull
  public final TwoBtnDragGrid userGridView;

  /**
   * Views are stored in argument order as given; which slot of the mapped tree feeds each field is
   * decided by the subclass.
   */
  public PrepareFragmentPrepareLessonsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView coursewareNum, ErrorView errorEv,
      TwoBtnDragGrid userGridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursewareNum = coursewareNum;
    this.errorEv = errorEv;
    this.userGridView = userGridView;
  }

  @NonNull
  public static PrepareFragmentPrepareLessonsDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrepareFragmentPrepareLessonsDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The library chooses the binding class from the layout id and inflates through it.
    return ViewDataBinding.<PrepareFragmentPrepareLessonsDetailsBinding>inflateInternal(inflater, R.layout.prepare_fragment_prepare_lessons_details, root, attachToRoot, component);
  }

  @NonNull
  public static PrepareFragmentPrepareLessonsDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrepareFragmentPrepareLessonsDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false create the view detached, with no parent layout parameters.
    return ViewDataBinding.<PrepareFragmentPrepareLessonsDetailsBinding>inflateInternal(inflater, R.layout.prepare_fragment_prepare_lessons_details, null, false, component);
  }

  public static PrepareFragmentPrepareLessonsDetailsBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrepareFragmentPrepareLessonsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind returns a general ViewDataBinding, hence the narrowing cast.
    return (PrepareFragmentPrepareLessonsDetailsBinding)bind(component, view, R.layout.prepare_fragment_prepare_lessons_details);
  }
}
