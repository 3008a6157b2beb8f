/*
 * Abstract data binding base for the teacher-type layout, exposing an EbagListView and an
 * ErrorView that is filled in as emptyView. Its fields and overloads mirror the teacher-student
 * binding, but every call names evaluate_fragment_teacher_type. Overloads without a component take
 * DataBindingUtil's default component. They then forward to deprecated overloads that call
 * ViewDataBinding with the layout id.
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.EbagListView;
import com.almevel.evaluation.R;
import com.almevel.mumuview.view.ErrorView;

public abstract class EvaluateFragmentTeacherTypeBinding extends ViewDataBinding {
  @NonNull
  public final EbagListView allListView;

  @NonNull
  public final ErrorView emptyView;

  /**
   * The subclass passes 0 local fields and supplies the list and error views from slots 1 and 2 of
   * its mapped array.
   */
  public EvaluateFragmentTeacherTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EbagListView allListView, ErrorView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allListView = allListView;
    this.emptyView = emptyView;
  }

  @NonNull
  public static EvaluateFragmentTeacherTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // This falls back to DataBindingUtil's global default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaluateFragmentTeacherTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates detached; there is no parent, so the root's layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<EvaluateFragmentTeacherTypeBinding>inflateInternal(inflater, R.layout.evaluate_fragment_teacher_type, null, false, component);
  }

  @NonNull
  public static EvaluateFragmentTeacherTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaluateFragmentTeacherTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<EvaluateFragmentTeacherTypeBinding>inflateInternal(inflater, R.layout.evaluate_fragment_teacher_type, root, attachToRoot, component);
  }

  public static EvaluateFragmentTeacherTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvaluateFragmentTeacherTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This works only on views inflated from evaluate_fragment_teacher_type; the layout id selects
    // which binding class is created and then cast.
    return (EvaluateFragmentTeacherTypeBinding)bind(component, view, R.layout.evaluate_fragment_teacher_type);
  }
}
