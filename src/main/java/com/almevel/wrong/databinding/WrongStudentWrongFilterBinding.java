/*
 * Declares the typed binding for the wrong_student_wrong_filter layout. It holds final references
 * to the filter screen's views and offers static factories that either inflate that layout or bind
 * a view that is already inflated. Each factory without a component argument forwards to its
 * sibling with DataBindingUtil.getDefaultComponent(). The component variants hand the layout id to
 * ViewDataBinding, which builds the concrete binding.
 */
package com.almevel.wrong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.wrong.R;

public abstract class WrongStudentWrongFilterBinding extends ViewDataBinding {
  @NonNull
  public final View leftView;

  @NonNull
  public final TextView chapterContentTv;

  @NonNull
  public final TextView chapterSwitchTv;

  @NonNull
  public final EbagGridView lostGv;

  @NonNull
  public final TextView lostTv;

  @NonNull
  public final TextView pointContentTv;

  @NonNull
  public final TextView pointSwitchTv;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final EbagGridView sourceGv;

  @NonNull
  public final TextView sourceTv;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final EbagGridView typeGv;

  @NonNull
  public final EbagGridView yearGv;

  /**
   * Receives the view references the concrete subclass has already looked up, in this parameter
   * order, and stores each one in its public field.
   */
  public WrongStudentWrongFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View leftView, TextView chapterContentTv, TextView chapterSwitchTv, EbagGridView lostGv,
      TextView lostTv, TextView pointContentTv, TextView pointSwitchTv, Button resetBtn,
      EbagGridView sourceGv, TextView sourceTv, Button sureBtn, EbagGridView typeGv,
      EbagGridView yearGv) {
    // The local field count is how many observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftView = leftView;
    this.chapterContentTv = chapterContentTv;
    this.chapterSwitchTv = chapterSwitchTv;
    this.lostGv = lostGv;
    this.lostTv = lostTv;
    this.pointContentTv = pointContentTv;
    this.pointSwitchTv = pointSwitchTv;
    this.resetBtn = resetBtn;
    this.sourceGv = sourceGv;
    this.sourceTv = sourceTv;
    this.sureBtn = sureBtn;
    this.typeGv = typeGv;
    this.yearGv = yearGv;
  }

  @NonNull
  public static WrongStudentWrongFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag, so when a root is given the inflated view gets
    // layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrongStudentWrongFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which generated binding to build for the inflated tree.
    return ViewDataBinding.<WrongStudentWrongFilterBinding>inflateInternal(inflater, R.layout.wrong_student_wrong_filter, root, attachToRoot, component);
  }

  @NonNull
  public static WrongStudentWrongFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrongStudentWrongFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no parent yet.
    return ViewDataBinding.<WrongStudentWrongFilterBinding>inflateInternal(inflater, R.layout.wrong_student_wrong_filter, null, false, component);
  }

  public static WrongStudentWrongFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrongStudentWrongFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by this layout id and casts the general result to this
    // type.
    return (WrongStudentWrongFilterBinding)bind(component, view, R.layout.wrong_student_wrong_filter);
  }
}
