/*
 * Holds typed references to the views of the main_activity_mine_class layout, so callers can reach
 * them without looking them up by id. Callers get an instance from an inflate overload, which
 * builds a new view tree, or from bind, which wraps a tree that already exists. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads that take one. The concrete subclass assigns every public final field once, in the
 * constructor, so the references stay fixed for the life of the binding.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.main.R;

/**
 * Abstract so the data binding library can return a subclass that knows where each view sits in
 * the inflated tree; callers only ever see this type.
 */
public abstract class MainActivityMineClassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout classTitleLayout;

  @NonNull
  public final ImageView studentClassroomCommentMoreImg;

  @NonNull
  public final TextView studentClassroomCommentMoreTv;

  @NonNull
  public final TextView studentClassroomCommentTv;

  @NonNull
  public final RelativeLayout studentClassroomLayout;

  @NonNull
  public final ImageView studentClassroomRecordMoreImg;

  @NonNull
  public final TextView studentClassroomRecordMoreTv;

  @NonNull
  public final TextView studentClassroomRecordTv;

  @NonNull
  public final ImageView studentClassroomTaskMoreImg;

  @NonNull
  public final TextView studentClassroomTaskTv;

  @NonNull
  public final TextView studentClassroomTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View studentClassroomView1;

  @NonNull
  public final TextView teacherClassCommentCountTv;

  @NonNull
  public final RelativeLayout teacherClassCommentLayout;

  @NonNull
  public final TextView teacherClassDesTv;

  @NonNull
  public final TextView teacherClassRecordCountTv;

  @NonNull
  public final RelativeLayout teacherClassRecordLayout;

  @NonNull
  public final TextView teacherClassTaskCountTv;

  @NonNull
  public final RelativeLayout teacherClassTaskLayout;

  @NonNull
  public final TextView teacherClassroomTaskMoreTv;

  /**
   * The subclass must pass the views in exactly this parameter order. The local field count goes
   * to the base class, which sizes its observer bookkeeping from it.
   */
  public MainActivityMineClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout classTitleLayout, ImageView studentClassroomCommentMoreImg,
      TextView studentClassroomCommentMoreTv, TextView studentClassroomCommentTv,
      RelativeLayout studentClassroomLayout, ImageView studentClassroomRecordMoreImg,
      TextView studentClassroomRecordMoreTv, TextView studentClassroomRecordTv,
      ImageView studentClassroomTaskMoreImg, TextView studentClassroomTaskTv,
      TextView studentClassroomTv, View studentClassroomView1, TextView teacherClassCommentCountTv,
      RelativeLayout teacherClassCommentLayout, TextView teacherClassDesTv,
      TextView teacherClassRecordCountTv, RelativeLayout teacherClassRecordLayout,
      TextView teacherClassTaskCountTv, RelativeLayout teacherClassTaskLayout,
      TextView teacherClassroomTaskMoreTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classTitleLayout = classTitleLayout;
    this.studentClassroomCommentMoreImg = studentClassroomCommentMoreImg;
    this.studentClassroomCommentMoreTv = studentClassroomCommentMoreTv;
    this.studentClassroomCommentTv = studentClassroomCommentTv;
    this.studentClassroomLayout = studentClassroomLayout;
    this.studentClassroomRecordMoreImg = studentClassroomRecordMoreImg;
    this.studentClassroomRecordMoreTv = studentClassroomRecordMoreTv;
    this.studentClassroomRecordTv = studentClassroomRecordTv;
    this.studentClassroomTaskMoreImg = studentClassroomTaskMoreImg;
    this.studentClassroomTaskTv = studentClassroomTaskTv;
    this.studentClassroomTv = studentClassroomTv;
    this.studentClassroomView1 = studentClassroomView1;
    this.teacherClassCommentCountTv = teacherClassCommentCountTv;
    this.teacherClassCommentLayout = teacherClassCommentLayout;
    this.teacherClassDesTv = teacherClassDesTv;
    this.teacherClassRecordCountTv = teacherClassRecordCountTv;
    this.teacherClassRecordLayout = teacherClassRecordLayout;
    this.teacherClassTaskCountTv = teacherClassTaskCountTv;
    this.teacherClassTaskLayout = teacherClassTaskLayout;
    this.teacherClassroomTaskMoreTv = teacherClassroomTaskMoreTv;
  }

  /**
   * Inflates a detached tree with the default component, so the caller must attach the returned
   * root itself.
   */
  @NonNull
  public static MainActivityMineClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static MainActivityMineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal hands the layout id to the library, which inflates it and returns the binding
   * subclass for that layout.
   */
  @NonNull
  @Deprecated
  public static MainActivityMineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_mine_class, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityMineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_mine_class, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of building a new one.
   */
  public static MainActivityMineClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMineClassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library resolves this layout id to a subclass of this type.
    return (MainActivityMineClassBinding)bind(component, view, R.layout.main_activity_mine_class);
  }
}
