/*
 * Abstract data-binding holder for the teacher's create-task layout, exposing its views, the root
 * among them, as public final fields that the constructor fills once. The static inflate overloads
 * build the open_activity_teacher_create_open_task layout, and the bind overloads wrap an already
 * inflated root. Overloads without a component fetch DataBindingUtil's default component and
 * forward to the ones that take it. A subclass decides which inflated view goes into each field,
 * so the field types here are what it must cast to.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.almevel.comm.views.EbagGridView;
import com.almevel.comm.views.EbagListView;
import com.almevel.open.R;

public abstract class OpenActivityTeacherCreateOpenTaskBinding extends ViewDataBinding {
  /**
   * The layout's root view. The Impl fills it from bindings slot 0 and clears that view's tag, so
   * no separate root field is needed.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageButton btCamera;

  @NonNull
  public final ImageButton btImg;

  @NonNull
  public final ImageButton btRes;

  @NonNull
  public final ImageButton btSpeech;

  @NonNull
  public final TextView closeTime;

  @NonNull
  public final LinearLayout closeTimeLayout;

  /**
   * Typed as EditText, whereas the student detail binding declares a TextView with the same name;
   * code that uses the name across both bindings must expect the matching type.
   */
  @NonNull
  public final EditText memoText;

  @NonNull
  public final View navBar;

  @NonNull
  public final LinearLayout onlineLayout;

  @NonNull
  public final LinearLayout openTaskAnswerRightCLayout;

  @NonNull
  public final LinearLayout openTaskAnswerRightLayout;

  @NonNull
  public final EbagListView openTaskClassListView;

  @NonNull
  public final EbagGridView openTaskImgList;

  @NonNull
  public final JzvdStd openTaskJz;

  @NonNull
  public final EbagGridView openTaskResList;

  @NonNull
  public final LinearLayout openTaskResouceBtnLayout;

  @NonNull
  public final LinearLayout openTaskResouceContainerLayout;

  @NonNull
  public final LinearLayout openTaskSelectStudentAnswerModeLayout;

  @NonNull
  public final TextView openTaskSelectStudentAnswerModeTv;

  @NonNull
  public final TextView openTaskSelectSubjectTv;

  @NonNull
  public final RelativeLayout openTaskSubjectLayout;

  @NonNull
  public final ImageView openTaskVid;

  @NonNull
  public final RelativeLayout openTaskVidLayout;

  @NonNull
  public final ImageView openTaskVidStartIv;

  @NonNull
  public final EbagGridView openTaskVoiceList;

  @NonNull
  public final TextView receiverCount;

  @NonNull
  public final ImageView resDeteleVid;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final LinearLayout sendtimeLayout;

  @NonNull
  public final Button submit;

  @NonNull
  public final SwitchCompat switchShowanser;

  /**
   * Parameters follow the field declaration order one to one, and each is stored in the field of
   * the same name. The Impl must pass views in exactly this order; for example, btCamera is slot
   * 17 but the second view argument.
   */
  public OpenActivityTeacherCreateOpenTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, ImageButton btCamera, ImageButton btImg,
      ImageButton btRes, ImageButton btSpeech, TextView closeTime, LinearLayout closeTimeLayout,
      EditText memoText, View navBar, LinearLayout onlineLayout,
      LinearLayout openTaskAnswerRightCLayout, LinearLayout openTaskAnswerRightLayout,
      EbagListView openTaskClassListView, EbagGridView openTaskImgList, JzvdStd openTaskJz,
      EbagGridView openTaskResList, LinearLayout openTaskResouceBtnLayout,
      LinearLayout openTaskResouceContainerLayout,
      LinearLayout openTaskSelectStudentAnswerModeLayout,
      TextView openTaskSelectStudentAnswerModeTv, TextView openTaskSelectSubjectTv,
      RelativeLayout openTaskSubjectLayout, ImageView openTaskVid,
      RelativeLayout openTaskVidLayout, ImageView openTaskVidStartIv,
      EbagGridView openTaskVoiceList, TextView receiverCount, ImageView resDeteleVid,
      TextView sendTime, LinearLayout sendtimeLayout, Button submit,
      SwitchCompat switchShowanser) {
    // _localFieldCount sizes ViewDataBinding's listeners for observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btCamera = btCamera;
    this.btImg = btImg;
    this.btRes = btRes;
    this.btSpeech = btSpeech;
    this.closeTime = closeTime;
    this.closeTimeLayout = closeTimeLayout;
    this.memoText = memoText;
    this.navBar = navBar;
    this.onlineLayout = onlineLayout;
    this.openTaskAnswerRightCLayout = openTaskAnswerRightCLayout;
    this.openTaskAnswerRightLayout = openTaskAnswerRightLayout;
    this.openTaskClassListView = openTaskClassListView;
    this.openTaskImgList = openTaskImgList;
    this.openTaskJz = openTaskJz;
    this.openTaskResList = openTaskResList;
    this.openTaskResouceBtnLayout = openTaskResouceBtnLayout;
    this.openTaskResouceContainerLayout = openTaskResouceContainerLayout;
    this.openTaskSelectStudentAnswerModeLayout = openTaskSelectStudentAnswerModeLayout;
    this.openTaskSelectStudentAnswerModeTv = openTaskSelectStudentAnswerModeTv;
    this.openTaskSelectSubjectTv = openTaskSelectSubjectTv;
    this.openTaskSubjectLayout = openTaskSubjectLayout;
    this.openTaskVid = openTaskVid;
    this.openTaskVidLayout = openTaskVidLayout;
    this.openTaskVidStartIv = openTaskVidStartIv;
    this.openTaskVoiceList = openTaskVoiceList;
    this.receiverCount = receiverCount;
    this.resDeteleVid = resDeteleVid;
    this.sendTime = sendTime;
    this.sendtimeLayout = sendtimeLayout;
    this.submit = submit;
    this.switchShowanser = switchShowanser;
  }

  @NonNull
  public static OpenActivityTeacherCreateOpenTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which matches a call to the two-argument overload
    // with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenActivityTeacherCreateOpenTaskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the tree comes back detached and
    // without parent-supplied layout params. The caller must place it in a hierarchy.
    return ViewDataBinding.<OpenActivityTeacherCreateOpenTaskBinding>inflateInternal(inflater, R.layout.open_activity_teacher_create_open_task, null, false, component);
  }

  @NonNull
  public static OpenActivityTeacherCreateOpenTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenActivityTeacherCreateOpenTaskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root supplies layout params for the layout's root, and attachToRoot true also
    // adds the inflated tree to root.
    return ViewDataBinding.<OpenActivityTeacherCreateOpenTaskBinding>inflateInternal(inflater, R.layout.open_activity_teacher_create_open_task, root, attachToRoot, component);
  }

  public static OpenActivityTeacherCreateOpenTaskBinding bind(@NonNull View view) {
    // Binds with the default component; pass a component explicitly through the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenActivityTeacherCreateOpenTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding is built for view, so the cast relies on view being the
    // root of this same layout.
    return (OpenActivityTeacherCreateOpenTaskBinding)bind(component, view, R.layout.open_activity_teacher_create_open_task);
  }
}
