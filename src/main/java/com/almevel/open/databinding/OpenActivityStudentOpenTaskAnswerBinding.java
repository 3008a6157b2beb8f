/*
 * Declares fifteen typed view handles for the open_activity_student_open_task_answer layout,
 * together with the static inflate and bind entry points. Both kinds of entry point resolve the
 * layout through DataBinderMapperImpl. Its tag check on the root selects
 * OpenActivityStudentOpenTaskAnswerBindingImpl, which fills these fields. The parent class itself
 * never looks views up.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.base.view.RecordControlView;
import com.almevel.comm.views.EbagGridView;
import com.almevel.mumuview.view.NineGridMax3Layout;
import com.almevel.open.R;

public abstract class OpenActivityStudentOpenTaskAnswerBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View navBar;

  @NonNull
  public final Button openTaskUploadBtn;

  @NonNull
  public final RecordControlView recordLayout;

  @NonNull
  public final ImageView stuOpenTaskAnwserCameraBtn;

  @NonNull
  public final LinearLayout stuOpenTaskAnwserLayout;

  @NonNull
  public final ImageView stuOpenTaskAnwserPicBtn;

  @NonNull
  public final NineGridMax3Layout stuOpenTaskAnwserPicLayout;

  @NonNull
  public final ImageView stuOpenTaskAnwserResBtn;

  @NonNull
  public final ImageView stuOpenTaskAnwserVideoImg;

  @NonNull
  public final FrameLayout stuOpenTaskAnwserVideoLayout;

  @NonNull
  public final ImageView stuOpenTaskAnwserVideoPlayImg;

  @NonNull
  public final ImageView stuOpenTaskAnwserVoiceBtn;

  @NonNull
  public final EbagGridView stuOpenTaskAnwserVoiceGridview;

  @NonNull
  public final EditText stuOpenTaskAnwserWordEt;

  @NonNull
  public final ImageView videoDeleteIv;

  /**
   * The parameters follow alphabetical field order, and the subclass reorders its bindings array
   * to fit. For example, navBar comes from slot 1 and openTaskUploadBtn from slot 15, so any
   * change here must be mirrored in that constructor call.
   */
  public OpenActivityStudentOpenTaskAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View navBar, Button openTaskUploadBtn, RecordControlView recordLayout,
      ImageView stuOpenTaskAnwserCameraBtn, LinearLayout stuOpenTaskAnwserLayout,
      ImageView stuOpenTaskAnwserPicBtn, NineGridMax3Layout stuOpenTaskAnwserPicLayout,
      ImageView stuOpenTaskAnwserResBtn, ImageView stuOpenTaskAnwserVideoImg,
      FrameLayout stuOpenTaskAnwserVideoLayout, ImageView stuOpenTaskAnwserVideoPlayImg,
      ImageView stuOpenTaskAnwserVoiceBtn, EbagGridView stuOpenTaskAnwserVoiceGridview,
      EditText stuOpenTaskAnwserWordEt, ImageView videoDeleteIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.openTaskUploadBtn = openTaskUploadBtn;
    this.recordLayout = recordLayout;
    this.stuOpenTaskAnwserCameraBtn = stuOpenTaskAnwserCameraBtn;
    this.stuOpenTaskAnwserLayout = stuOpenTaskAnwserLayout;
    this.stuOpenTaskAnwserPicBtn = stuOpenTaskAnwserPicBtn;
    this.stuOpenTaskAnwserPicLayout = stuOpenTaskAnwserPicLayout;
    this.stuOpenTaskAnwserResBtn = stuOpenTaskAnwserResBtn;
    this.stuOpenTaskAnwserVideoImg = stuOpenTaskAnwserVideoImg;
    this.stuOpenTaskAnwserVideoLayout = stuOpenTaskAnwserVideoLayout;
    this.stuOpenTaskAnwserVideoPlayImg = stuOpenTaskAnwserVideoPlayImg;
    this.stuOpenTaskAnwserVoiceBtn = stuOpenTaskAnwserVoiceBtn;
    this.stuOpenTaskAnwserVoiceGridview = stuOpenTaskAnwserVoiceGridview;
    this.stuOpenTaskAnwserWordEt = stuOpenTaskAnwserWordEt;
    this.videoDeleteIv = videoDeleteIv;
  }

  @NonNull
  public static OpenActivityStudentOpenTaskAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OpenActivityStudentOpenTaskAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OpenActivityStudentOpenTaskAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id must be registered in DataBinderMapperImpl, where it maps to local number 2,
    // for a binding to be built.
    return ViewDataBinding.<OpenActivityStudentOpenTaskAnswerBinding>inflateInternal(inflater, R.layout.open_activity_student_open_task_answer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OpenActivityStudentOpenTaskAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OpenActivityStudentOpenTaskAnswerBinding>inflateInternal(inflater, R.layout.open_activity_student_open_task_answer, null, false, component);
  }

  public static OpenActivityStudentOpenTaskAnswerBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenActivityStudentOpenTaskAnswerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The mapper compares the root tag with "layout/open_activity_student_open_task_answer_0" and
    // throws IllegalArgumentException on a mismatch, so only a view inflated from this layout
    // reaches the cast.
    return (OpenActivityStudentOpenTaskAnswerBinding)bind(component, view, R.layout.open_activity_student_open_task_answer);
  }
}
