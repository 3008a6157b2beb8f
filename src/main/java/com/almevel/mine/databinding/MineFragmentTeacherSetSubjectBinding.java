/*
 * Declares the four views of the teacher subject-setting layout, an add button, an empty-state
 * view, a refresh container and a list, as public final fields. Its static factories inflate that
 * layout or bind an existing view of it. Overloads without a component fill in DataBindingUtil's
 * default component and delegate to the matching overload, which hands
 * R.layout.mine_fragment_teacher_set_subject to ViewDataBinding to create the concrete binding.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.mine.R;

public abstract class MineFragmentTeacherSetSubjectBinding extends ViewDataBinding {
  @NonNull
  public final Button addSubjectBt;

  @NonNull
  public final View emptyView;

  @NonNull
  public final SmartRefreshLayout refreshSrl;

  @NonNull
  public final ListView teaSetSubjectLv;

  /**
   * The concrete subclass supplies views it has already found. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public MineFragmentTeacherSetSubjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addSubjectBt, View emptyView, SmartRefreshLayout refreshSrl,
      ListView teaSetSubjectLv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSubjectBt = addSubjectBt;
    this.emptyView = emptyView;
    this.refreshSrl = refreshSrl;
    this.teaSetSubjectLv = teaSetSubjectLv;
  }

  @NonNull
  public static MineFragmentTeacherSetSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentTeacherSetSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the subject layout. attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<MineFragmentTeacherSetSubjectBinding>inflateInternal(inflater, R.layout.mine_fragment_teacher_set_subject, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentTeacherSetSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentTeacherSetSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned view.
    return ViewDataBinding.<MineFragmentTeacherSetSubjectBinding>inflateInternal(inflater, R.layout.mine_fragment_teacher_set_subject, null, false, component);
  }

  public static MineFragmentTeacherSetSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentTeacherSetSubjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells bind which binding to create for a view already inflated from the
    // subject layout.
    return (MineFragmentTeacherSetSubjectBinding)bind(component, view, R.layout.mine_fragment_teacher_set_subject);
  }
}
