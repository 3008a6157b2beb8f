/*
 * Declares the typed view handles for the open_activity_open_task_teacher_comment layout and the
 * static entry points that produce them. The inflate overloads funnel into inflateInternal with
 * that layout id and a component, and the bind overloads funnel into ViewDataBinding.bind. Both
 * paths end in DataBinderMapperImpl.getDataBinder, which builds
 * OpenActivityOpenTaskTeacherCommentBindingImpl after checking the root tag.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.mumuview.view.RatingBar;
import com.almevel.open.R;

public abstract class OpenActivityOpenTaskTeacherCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btImg;

  @NonNull
  public final ImageButton btSpeech;

  @NonNull
  public final RatingBar homeWorkCommentStar;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final EditText memoText;

  @NonNull
  public final EbagGridView openTaskVoiceList;

  @NonNull
  public final Button submitBt;

  @NonNull
  public final TextView temlateBtn;

  /**
   * The view arguments arrive in alphabetical order of field name, not in layout order.
   * OpenActivityOpenTaskTeacherCommentBindingImpl picks each one out of its bindings array by
   * index to match this order, so reordering these parameters requires changing both classes.
   */
  public OpenActivityOpenTaskTeacherCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btImg, ImageButton btSpeech, RatingBar homeWorkCommentStar,
      LinearLayout imgLayout, EditText memoText, EbagGridView openTaskVoiceList, Button submitBt,
      TextView temlateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btImg = btImg;
    this.btSpeech = btSpeech;
    this.homeWorkCommentStar = homeWorkCommentStar;
    this.imgLayout = imgLayout;
    this.memoText = memoText;
    this.openTaskVoiceList = openTaskVoiceList;
    this.submitBt = submitBt;
    this.temlateBtn = temlateBtn;
  }

  @NonNull
  public static OpenActivityOpenTaskTeacherCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OpenActivityOpenTaskTeacherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OpenActivityOpenTaskTeacherCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // This layout id must be one that DataBinderMapperImpl's INTERNAL_LAYOUT_ID_LOOKUP maps;
    // otherwise no Impl is created for it.
    return ViewDataBinding.<OpenActivityOpenTaskTeacherCommentBinding>inflateInternal(inflater, R.layout.open_activity_open_task_teacher_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OpenActivityOpenTaskTeacherCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OpenActivityOpenTaskTeacherCommentBinding>inflateInternal(inflater, R.layout.open_activity_open_task_teacher_comment, null, false, component);
  }

  public static OpenActivityOpenTaskTeacherCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenActivityOpenTaskTeacherCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The mapper returns OpenActivityOpenTaskTeacherCommentBindingImpl for this layout, so the
    // cast holds. A view whose tag is not "layout/open_activity_open_task_teacher_comment_0" makes
    // the mapper throw IllegalArgumentException before the cast is reached.
    return (OpenActivityOpenTaskTeacherCommentBinding)bind(component, view, R.layout.open_activity_open_task_teacher_comment);
  }
}
