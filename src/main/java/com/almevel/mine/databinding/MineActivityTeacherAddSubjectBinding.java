/*
 * Holds the views and the one bindable variable for the mine_activity_teacher_add_subject layout.
 * A subclass hands the ten view references to the constructor, which stores them in public final
 * fields. The static inflate and bind overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and pass the call on. ViewDataBinding then inflates or
 * binds R.layout.mine_activity_teacher_add_subject and returns the concrete binding. The
 * addSubjectBean variable is written only by the subclass's setter, so getAddSubjectBean returns
 * whatever that setter last stored, or null before any call.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;
import com.almevel.mine.setting.teaching.addsubject.model.AddSubjectBean;

/**
 * The subclass in this package pulls each view from a bindings array by index and passes them here
 * in this parameter order.
 */
public abstract class MineActivityTeacherAddSubjectBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout addBookLl;
  @NonNull
  public final TextView addBookTv;
  @NonNull
  public final RelativeLayout addBookVersionLl;
  @NonNull
  public final TextView addBookVersionTv;
  @NonNull
  public final RelativeLayout addPhaseLl;
  @NonNull
  public final TextView addPhaseTv;
  @NonNull
  public final RelativeLayout addSubjectLl;
  @NonNull
  public final TextView addSubjectTv;
  @NonNull
  public final Button addYesBt;
  @NonNull
  public final TextView currentYearTv;
  /**
   * Stays null until setAddSubjectBean runs, since nothing else in this class assigns it.
   */
  @Bindable
  public AddSubjectBean addSubjectBean;

  public MineActivityTeacherAddSubjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addBookLl, TextView addBookTv,
      RelativeLayout addBookVersionLl, TextView addBookVersionTv, RelativeLayout addPhaseLl,
      TextView addPhaseTv, RelativeLayout addSubjectLl, TextView addSubjectTv, Button addYesBt,
      TextView currentYearTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBookLl = addBookLl;
    this.addBookTv = addBookTv;
    this.addBookVersionLl = addBookVersionLl;
    this.addBookVersionTv = addBookVersionTv;
    this.addPhaseLl = addPhaseLl;
    this.addPhaseTv = addPhaseTv;
    this.addSubjectLl = addSubjectLl;
    this.addSubjectTv = addSubjectTv;
    this.addYesBt = addYesBt;
    this.currentYearTv = currentYearTv;
  }

  /**
   * The subclass supplies the body, which stores the value in addSubjectBean.
   */
  public abstract void setAddSubjectBean(@Nullable AddSubjectBean addSubjectBean);

  @Nullable
  public AddSubjectBean getAddSubjectBean() {
    return addSubjectBean;
  }

  @NonNull

  public static MineActivityTeacherAddSubjectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  public static MineActivityTeacherAddSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull

  public static MineActivityTeacherAddSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to parent when attachToParent is true, and
    // returns the binding for its root typed as this class.
    return ViewDataBinding.<MineActivityTeacherAddSubjectBinding>inflateInternal(inflater, R.layout.mine_activity_teacher_add_subject, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull

  public static MineActivityTeacherAddSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivityTeacherAddSubjectBinding>inflateInternal(inflater, R.layout.mine_activity_teacher_add_subject, null, false, component);
  }

  public static MineActivityTeacherAddSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityTeacherAddSubjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding ViewDataBinding finds for this layout id is of this type.
    return (MineActivityTeacherAddSubjectBinding)bind(component, view, R.layout.mine_activity_teacher_add_subject);
  }
}
