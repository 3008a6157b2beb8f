/*
 * Abstract data binding base for the teacher-manager layout, which exposes its SwipeRecyclerView.
 * A concrete subclass fills that field from the view array built by mapBindings. Each inflate or
 * bind overload without a component supplies DataBindingUtil's default component and forwards to
 * the deprecated overload. That overload calls ViewDataBinding with this layout's resource id, and
 * ViewDataBinding creates the binding registered for that id.
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.evaluation.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class EvaluateFragmentTeacherManagerBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView commentRecyclerView;

  /**
   * _localFieldCount is the number of observable fields the binding can watch; the subclass passes
   * 0 because it observes nothing.
   */
  public EvaluateFragmentTeacherManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRecyclerView commentRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRecyclerView = commentRecyclerView;
  }

  @NonNull
  public static EvaluateFragmentTeacherManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever DataBindingUtil has set globally, and may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaluateFragmentTeacherManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates detached, with no parent, and returns the binding that ViewDataBinding creates
    // for evaluate_fragment_teacher_manager.
    return ViewDataBinding.<EvaluateFragmentTeacherManagerBinding>inflateInternal(inflater, R.layout.evaluate_fragment_teacher_manager, null, false, component);
  }

  @NonNull
  public static EvaluateFragmentTeacherManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaluateFragmentTeacherManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; the returned
    // binding still refers to the layout's own root view.
    return ViewDataBinding.<EvaluateFragmentTeacherManagerBinding>inflateInternal(inflater, R.layout.evaluate_fragment_teacher_manager, root, attachToRoot, component);
  }

  public static EvaluateFragmentTeacherManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvaluateFragmentTeacherManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This binds an already inflated view. The cast assumes the view came from
    // evaluate_fragment_teacher_manager, because the layout id decides which binding class is
    // created.
    return (EvaluateFragmentTeacherManagerBinding)bind(component, view, R.layout.evaluate_fragment_teacher_manager);
  }
}
