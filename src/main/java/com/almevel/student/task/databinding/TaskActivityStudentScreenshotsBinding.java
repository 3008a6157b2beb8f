/*
 * Gives typed access to the views of the task_activity_student_screenshots layout as twenty-five
 * final public fields, each set once in the constructor. Callers get an instance only from the
 * static bindView and inflateView methods. Each of these passes
 * R.layout.task_activity_student_screenshots to ViewDataBinding, which builds the matching
 * concrete subclass and returns it. The short forms fill in DataBindingUtil's default component
 * and delegate to the deprecated forms that take it explicitly. Every path therefore ends in
 * ViewDataBinding.bind or inflateInternal.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.mumuview.view.ClassScreenPictuerView;
import com.almevel.mumuview.view.NineGridMax3Layout;
import com.almevel.mumuview.view.RatingBar;
import com.almevel.student.task.R;

/**
 * Abstract because the subclass finds the views in the inflated tree; this class only holds the
 * references and the factory methods.
 */
public abstract class TaskActivityStudentScreenshotsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout answerContentLayout;

  @NonNull
  public final TextView answerEmptyTv;

  @NonNull
  public final LinearLayout answerGroupContentLayout;

  @NonNull
  public final TextView answerTypeTv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView bottomPictureImg;

  @NonNull
  public final ImageView bottomVoiceImg;

  @NonNull
  public final ImageView bottomWrite;

  /**
   * Filled from the view with id details_layout, so searching the layout for a name matching this
   * field will not find it.
   */
  @NonNull
  public final ScrollView detailsScrollView;

  @NonNull
  public final RelativeLayout fLLayout;

  @NonNull
  public final RatingBar homeWorkCommentStar;

  @NonNull
  public final NineGridMax3Layout imgLayout;

  @NonNull
  public final TextView memoText;

  @NonNull
  public final LinearLayout openTaskAnswerCommentLayout;

  @NonNull
  public final EbagGridView openTaskVoiceList;

  @NonNull
  public final TextView overTimeTv;

  @NonNull
  public final ClassScreenPictuerView questionContentView;

  @NonNull
  public final RelativeLayout sLLayout;

  @NonNull
  public final Button stuToWorkBtn;

  /**
   * Typed as plain View, so callers must cast before using any container or widget methods on it.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Only the subclass calls this, with views it has already located. _localFieldCount tells the
   * base class how many observable fields to track, and the subclass passes 0.
   */
  public TaskActivityStudentScreenshotsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout answerContentLayout, TextView answerEmptyTv,
      LinearLayout answerGroupContentLayout, TextView answerTypeTv, LinearLayout bottomLayout,
      ImageView bottomPictureImg, ImageView bottomVoiceImg, ImageView bottomWrite,
      ScrollView detailsScrollView, RelativeLayout fLLayout, RatingBar homeWorkCommentStar,
      NineGridMax3Layout imgLayout, TextView memoText, LinearLayout openTaskAnswerCommentLayout,
      EbagGridView openTaskVoiceList, TextView overTimeTv, ClassScreenPictuerView questionContentView,
      RelativeLayout sLLayout, Button stuToWorkBtn, View titleLayout, TextView titleTv,
      LinearLayout topLayout, View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerContentLayout = answerContentLayout;
    this.answerEmptyTv = answerEmptyTv;
    this.answerGroupContentLayout = answerGroupContentLayout;
    this.answerTypeTv = answerTypeTv;
    this.bottomLayout = bottomLayout;
    this.bottomPictureImg = bottomPictureImg;
    this.bottomVoiceImg = bottomVoiceImg;
    this.bottomWrite = bottomWrite;
    this.detailsScrollView = detailsScrollView;
    this.fLLayout = fLLayout;
    this.homeWorkCommentStar = homeWorkCommentStar;
    this.imgLayout = imgLayout;
    this.memoText = memoText;
    this.openTaskAnswerCommentLayout = openTaskAnswerCommentLayout;
    this.openTaskVoiceList = openTaskVoiceList;
    this.overTimeTv = overTimeTv;
    this.questionContentView = questionContentView;
    this.sLLayout = sLLayout;
    this.stuToWorkBtn = stuToWorkBtn;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Binds an already inflated root view of this layout using the app-wide default component held
   * by DataBindingUtil.
   */
  public static TaskActivityStudentScreenshotsBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityStudentScreenshotsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets ViewDataBinding choose the binding class for that layout; the cast holds
    // only because that id maps to this class.
    return (TaskActivityStudentScreenshotsBinding)ViewDataBinding.<TaskActivityStudentScreenshotsBinding>bind(bindingComponent, view, R.layout.task_activity_student_screenshots);
  }

  @NonNull
  public static TaskActivityStudentScreenshotsBinding inflateView(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so there is no parent and no attach, and parent
    // layout params from the XML root are not applied.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskActivityStudentScreenshotsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root as well as returned through
    // the binding.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityStudentScreenshotsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (TaskActivityStudentScreenshotsBinding)ViewDataBinding.<TaskActivityStudentScreenshotsBinding>inflateInternal(inflater, R.layout.task_activity_student_screenshots, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TaskActivityStudentScreenshotsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (TaskActivityStudentScreenshotsBinding)ViewDataBinding.<TaskActivityStudentScreenshotsBinding>inflateInternal(inflater, R.layout.task_activity_student_screenshots, null, false, bindingComponent);
  }
}
