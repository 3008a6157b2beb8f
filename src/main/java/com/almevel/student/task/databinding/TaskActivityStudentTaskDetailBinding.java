/*
 * Holds one final reference per identified view of the task_activity_student_task_detail layout
 * and offers static factories that create the binding. The class is abstract. inflateInternal and
 * ViewDataBinding's static bind pick a concrete subclass by layout id, such as
 * TaskActivityStudentTaskDetailBindingImpl. That subclass maps the inflated tree into an array and
 * passes the views to the constructor here in a fixed order. Each non-deprecated factory fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated sibling, which does the
 * work. The fields are assigned once in the constructor and never change afterwards.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.NestedExpandaleListView;
import com.almevel.mumuview.view.CompletedView;
import com.almevel.mumuview.view.MyScrollView;
import com.almevel.question.view.StudentTaskPractice;
import com.almevel.student.task.R;
import com.almevel.student.task.view.StudentTaskCanvasView;
import com.almevel.student.task.view.StudentTaskDesView;
import com.almevel.student.task.view.StudentTaskQeustionCardView;
import com.almevel.student.task.view.StudentTaskResView;

public abstract class TaskActivityStudentTaskDetailBinding extends ViewDataBinding {
  /**
   * Answer-card views: the Impl fills answerCardExList from slot 54, whose id is
   * answer_card_exlayout. It fills the other six answer-card fields from slots 48 to 53. A field
   * name therefore does not always match its id.
   */
  @NonNull
  public final NestedExpandaleListView answerCardExList;

  @NonNull
  public final TextView answerCardHalfTv;

  @NonNull
  public final LinearLayout answerCardLayout;

  @NonNull
  public final TextView answerCardNoCorrectTv;

  @NonNull
  public final TextView answerCardRightTv;

  @NonNull
  public final RelativeLayout answerCardTopLayout;

  @NonNull
  public final TextView answerCardWrongTv;

  /**
   * Filled from slot 2, id back_view; menuBack below comes from slot 3, id menu_back.
   */
  @NonNull
  public final RelativeLayout backView;

  /**
   * Filled from slot 20, whose id is des_layout rather than one matching desView.
   */
  @NonNull
  public final StudentTaskDesView desView;

  @NonNull
  public final LinearLayout detailBottomLayout;

  @NonNull
  public final RelativeLayout detailChapterLayout;

  @NonNull
  public final TextView detailChapterTv;

  @NonNull
  public final ImageView detailCloseImg;

  @NonNull
  public final LinearLayout detailContentLayout;

  @NonNull
  public final ImageView detailEnlargeImg;

  @NonNull
  public final RelativeLayout detailEnlargeLayout;

  @NonNull
  public final ImageView detailImg;

  @NonNull
  public final LinearLayout detailMiddleLayout;

  @NonNull
  public final TextView detailNameTv;

  @NonNull
  public final LinearLayout detailPassInfoLayout;

  @NonNull
  public final TextView detailPassInfoTv;

  /**
   * Filled from slot 41, id detail_qustion_count, which is spelled differently from the field.
   */
  @NonNull
  public final TextView detailQuestionCount;

  /**
   * Filled from slot 16, id detail_res, while the other detailRes* fields use ids that keep the
   * longer detail_res_ prefix.
   */
  @NonNull
  public final StudentTaskResView resView;

  @NonNull
  public final TextView detailResCountTv;

  @NonNull
  public final ImageView detailResEnlargeImg;

  @NonNull
  public final RelativeLayout detailResEnlargeLayout;

  @NonNull
  public final RelativeLayout detailResLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView detailResListView;

  @NonNull
  public final FrameLayout detailResTopLayout;

  @NonNull
  public final TextView detailResTv;

  @NonNull
  public final LinearLayout detailRwdLayout;

  @NonNull
  public final TextView detailRwdTv;

  @NonNull
  public final TextView detailScoreBottomTv;

  /**
   * This is a CompletedView, not an ImageView, despite the Img suffix.
   */
  @NonNull
  public final CompletedView detailScoreImg;

  @NonNull
  public final RelativeLayout detailScoreLayout;

  @NonNull
  public final TextView detailScoreTopTv;

  @NonNull
  public final TextView detailScrapTv;

  /**
   * Filled from slot 13, id detail_scrollview; its type is the project's MyScrollView, not the
   * platform ScrollView.
   */
  @NonNull
  public final MyScrollView detailScrollView;

  @NonNull
  public final TextView detailTasknameTv;

  /**
   * detailTimeBottom (slot 8) is the Chronometer, while detailTimeTop (slot 7) is a plain
   * TextView, so only this one has Chronometer methods such as start and stop.
   */
  @NonNull
  public final Chronometer detailTimeBottom;

  @NonNull
  public final RelativeLayout detailTimeLayout;

  @NonNull
  public final TextView detailTimeTop;

  @NonNull
  public final LinearLayout detailTmTopLayout;

  @NonNull
  public final TextView detailTmTv;

  /**
   * detailView1 to detailView4 are plain View, filled from slots 26, 33, 36 and 46.
   */
  @NonNull
  public final View detailView1;

  @NonNull
  public final View detailView2;

  @NonNull
  public final View detailView3;

  @NonNull
  public final View detailView4;

  /**
   * Filled from slot 47, id exer_content_layout.
   */
  @NonNull
  public final StudentTaskPractice exerContentPractice;

  @NonNull
  public final ImageButton menuBack;

  /**
   * Filled from slot 21, id qestion_card_layout.
   */
  @NonNull
  public final StudentTaskQeustionCardView questionCardLayout;

  /**
   * Filled from slot 19, id student_canvasview_layout.
   */
  @NonNull
  public final StudentTaskCanvasView canvasView;

  /**
   * Filled from slot 4, whose id is plain title; titleBar comes from slot 1, id title_bar.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar titleBar;

  /**
   * A subclass must pass the views in exactly this order. Many neighbours share a type, such as
   * the TextView ones, so a swap still compiles but binds the wrong view to a field.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields tracked, and the
   * Impl passes 0.
   */
  public TaskActivityStudentTaskDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedExpandaleListView answerCardExList, TextView answerCardHalfTv,
      LinearLayout answerCardLayout, TextView answerCardNoCorrectTv, TextView answerCardRightTv,
      RelativeLayout answerCardTopLayout, TextView answerCardWrongTv, RelativeLayout backView,
      StudentTaskDesView desView, LinearLayout detailBottomLayout,
      RelativeLayout detailChapterLayout, TextView detailChapterTv, ImageView detailCloseImg,
      LinearLayout detailContentLayout, ImageView detailEnlargeImg,
      RelativeLayout detailEnlargeLayout, ImageView detailImg, LinearLayout detailMiddleLayout,
      TextView detailNameTv, LinearLayout detailPassInfoLayout, TextView detailPassInfoTv,
      TextView detailQuestionCount, StudentTaskResView resView, TextView detailResCountTv,
      ImageView detailResEnlargeImg, RelativeLayout detailResEnlargeLayout,
      RelativeLayout detailResLayout, androidx.recyclerview.widget.RecyclerView detailResListView,
      FrameLayout detailResTopLayout, TextView detailResTv, LinearLayout detailRwdLayout,
      TextView detailRwdTv, TextView detailScoreBottomTv, CompletedView detailScoreImg,
      RelativeLayout detailScoreLayout, TextView detailScoreTopTv, TextView detailScrapTv,
      MyScrollView detailScrollView, TextView detailTasknameTv, Chronometer detailTimeBottom,
      RelativeLayout detailTimeLayout, TextView detailTimeTop, LinearLayout detailTmTopLayout,
      TextView detailTmTv, View detailView1, View detailView2, View detailView3, View detailView4,
      StudentTaskPractice exerContentPractice, ImageButton menuBack,
      StudentTaskQeustionCardView questionCardLayout, StudentTaskCanvasView canvasView,
      TextView titleTv, Toolbar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerCardExList = answerCardExList;
    this.answerCardHalfTv = answerCardHalfTv;
    this.answerCardLayout = answerCardLayout;
    this.answerCardNoCorrectTv = answerCardNoCorrectTv;
    this.answerCardRightTv = answerCardRightTv;
    this.answerCardTopLayout = answerCardTopLayout;
    this.answerCardWrongTv = answerCardWrongTv;
    this.backView = backView;
    this.desView = desView;
    this.detailBottomLayout = detailBottomLayout;
    this.detailChapterLayout = detailChapterLayout;
    this.detailChapterTv = detailChapterTv;
    this.detailCloseImg = detailCloseImg;
    this.detailContentLayout = detailContentLayout;
    this.detailEnlargeImg = detailEnlargeImg;
    this.detailEnlargeLayout = detailEnlargeLayout;
    this.detailImg = detailImg;
    this.detailMiddleLayout = detailMiddleLayout;
    this.detailNameTv = detailNameTv;
    this.detailPassInfoLayout = detailPassInfoLayout;
    this.detailPassInfoTv = detailPassInfoTv;
    this.detailQuestionCount = detailQuestionCount;
    this.resView = resView;
    this.detailResCountTv = detailResCountTv;
    this.detailResEnlargeImg = detailResEnlargeImg;
    this.detailResEnlargeLayout = detailResEnlargeLayout;
    this.detailResLayout = detailResLayout;
    this.detailResListView = detailResListView;
    this.detailResTopLayout = detailResTopLayout;
    this.detailResTv = detailResTv;
    this.detailRwdLayout = detailRwdLayout;
    this.detailRwdTv = detailRwdTv;
    this.detailScoreBottomTv = detailScoreBottomTv;
    this.detailScoreImg = detailScoreImg;
    this.detailScoreLayout = detailScoreLayout;
    this.detailScoreTopTv = detailScoreTopTv;
    this.detailScrapTv = detailScrapTv;
    this.detailScrollView = detailScrollView;
    this.detailTasknameTv = detailTasknameTv;
    this.detailTimeBottom = detailTimeBottom;
    this.detailTimeLayout = detailTimeLayout;
    this.detailTimeTop = detailTimeTop;
    this.detailTmTopLayout = detailTmTopLayout;
    this.detailTmTv = detailTmTv;
    this.detailView1 = detailView1;
    this.detailView2 = detailView2;
    this.detailView3 = detailView3;
    this.detailView4 = detailView4;
    this.exerContentPractice = exerContentPractice;
    this.menuBack = menuBack;
    this.questionCardLayout = questionCardLayout;
    this.canvasView = canvasView;
    this.titleTv = titleTv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static TaskActivityStudentTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached; the caller places it, for
    // example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskActivityStudentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With root null the flag has no effect, and
    // the XML root's layout params are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityStudentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.task_activity_student_task_detail and returns the subclass registered for
    // that layout id; component may be null.
    return ViewDataBinding.<TaskActivityStudentTaskDetailBinding>inflateInternal(inflater, R.layout.task_activity_student_task_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaskActivityStudentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<TaskActivityStudentTaskDetailBinding>inflateInternal(inflater, R.layout.task_activity_student_task_detail, null, false, component);
  }

  public static TaskActivityStudentTaskDetailBinding bind(@NonNull View view) {
    // For a tree already inflated by other means; view should be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityStudentTaskDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind is typed to ViewDataBinding and chooses the subclass by this
    // layout id, so the cast narrows it to this type.
    return (TaskActivityStudentTaskDetailBinding)bind(component, view, R.layout.task_activity_student_task_detail);
  }
}
