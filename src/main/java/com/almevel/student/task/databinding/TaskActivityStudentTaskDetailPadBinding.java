/*
 * Holds the views of the task_activity_student_task_detail_pad layout and creates the binding
 * through static inflate and bind factories. The factories work as in the phone binding. Plain
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to deprecated overloads.
 * Those call inflateInternal or ViewDataBinding's static bind with this layout id, which return a
 * concrete subclass that passes every view to the constructor. Compared with the phone binding,
 * this one has no scroll view, chapter, reward or pass-info fields. It adds four Button fields,
 * two StudentTaskDesComView fields and a group of title layouts.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mumuview.view.CompletedView;
import com.almevel.question.view.StudentTaskPractice;
import com.almevel.student.task.R;
import com.almevel.student.task.view.StudentTaskCanvasView;
import com.almevel.student.task.view.StudentTaskDesComView;
import com.almevel.student.task.view.StudentTaskQeustionCardView;
import com.almevel.student.task.view.StudentTaskResView;

/**
 * Holds a final reference to each view with an id in the task_activity_student_task_detail_pad
 * layout, each set once in the constructor. Unlike the phone binding, the answer card list here is
 * a plain ExpandableListView.
 */
public abstract class TaskActivityStudentTaskDetailPadBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView answerCardExList;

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

  @NonNull
  public final LinearLayout detailBottomLayout;

  @NonNull
  public final ImageView detailCloseImg;

  /**
   * detailComDes and detailNoResComDes share one type. Only their constructor positions tell
   * them apart.
   */
  @NonNull
  public final StudentTaskDesComView detailComDes;

  @NonNull
  public final LinearLayout detailContentLayout;

  @NonNull
  public final ImageView detailEnlargeImg;

  @NonNull
  public final RelativeLayout detailEnlargeLayout;

  @NonNull
  public final LinearLayout detailMiddleLayout;

  @NonNull
  public final StudentTaskDesComView detailNoResComDes;

  /**
   * The name matches the phone binding's field. The two classes share no type beyond
   * ViewDataBinding, though, so code cannot reach this field through a common supertype.
   */
  @NonNull
  public final TextView detailQuestionCount;

  /**
   * Named resView although its neighbours use the detailRes prefix; it has the same
   * StudentTaskResView type as the phone binding's resView.
   */
  @NonNull
  public final StudentTaskResView resView;

  /**
   * Only this binding has a detailResContentLayout.
   */
  @NonNull
  public final LinearLayout detailResContentLayout;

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
  public final TextView detailScoreBottomTv;

  /**
   * A CompletedView, not an ImageView, despite the Img suffix.
   */
  @NonNull
  public final CompletedView detailScoreImg;

  @NonNull
  public final RelativeLayout detailScoreLayout;

  @NonNull
  public final TextView detailScoreTopTv;

  @NonNull
  public final TextView detailScrapTv;

  @NonNull
  public final LinearLayout detailTmTopLayout;

  @NonNull
  public final TextView detailTmTv;

  /**
   * Numbering starts at detailView2, since this binding has no detailView1.
   */
  @NonNull
  public final View detailView2;

  @NonNull
  public final View detailView3;

  @NonNull
  public final View detailView4;

  /**
   * exerContentPractice, questionCardLayout and canvasView have the same types as their namesakes
   * in the phone binding.
   */
  @NonNull
  public final StudentTaskPractice exerContentPractice;

  /**
   * exrLayout and modulClassTaskBottomLayout have no counterpart in the phone binding.
   */
  @NonNull
  public final LinearLayout exrLayout;

  @NonNull
  public final RelativeLayout modulClassTaskBottomLayout;

  @NonNull
  public final StudentTaskQeustionCardView questionCardLayout;

  /**
   * The four Button fields are not adjacent in the constructor: resNameTv sits between
   * resBigPreBtn and resShrinkBtn. Because all four share one type, a misplaced button argument
   * still compiles.
   */
  @NonNull
  public final Button resBigErrorBtn;

  @NonNull
  public final Button resBigNextBtn;

  @NonNull
  public final Button resBigPreBtn;

  @NonNull
  public final TextView resNameTv;

  @NonNull
  public final Button resShrinkBtn;

  @NonNull
  public final StudentTaskCanvasView canvasView;

  /**
   * studyTime is the TextView and studyTimeTv is the Chronometer, so Chronometer calls such as
   * start and stop go to studyTimeTv despite its Tv suffix.
   */
  @NonNull
  public final TextView studyTime;

  @NonNull
  public final Chronometer studyTimeTv;

  /**
   * The six title layouts mix types: titleRightTime2Layout is a LinearLayout and the other five
   * are RelativeLayout.
   */
  @NonNull
  public final RelativeLayout titleBackLayout;

  /**
   * Same androidx Toolbar type as the phone binding's titleBar.
   */
  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final ImageView titleClockImg;

  @NonNull
  public final RelativeLayout titleLeftLayout;

  @NonNull
  public final RelativeLayout titleRightLayout;

  @NonNull
  public final RelativeLayout titleRightTime1Layout;

  @NonNull
  public final LinearLayout titleRightTime2Layout;

  @NonNull
  public final RelativeLayout titleRightTimeLayout;

  @NonNull
  public final ImageView titleStateImg;

  /**
   * A plain TextView, separate from the studyTimeTv Chronometer.
   */
  @NonNull
  public final TextView titleTime2Tv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTypeTv;

  /**
   * A subclass passes one view per field in exactly this order. Neighbours often share a type,
   * such as the View parameters detailView2 to detailView4, so a swap compiles but binds the wrong
   * view. _localFieldCount goes straight to ViewDataBinding as the number of observable fields
   * tracked.
   */
  public TaskActivityStudentTaskDetailPadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableListView answerCardExList, TextView answerCardHalfTv,
      LinearLayout answerCardLayout, TextView answerCardNoCorrectTv, TextView answerCardRightTv,
      RelativeLayout answerCardTopLayout, TextView answerCardWrongTv,
      LinearLayout detailBottomLayout, ImageView detailCloseImg,
      StudentTaskDesComView detailComDes, LinearLayout detailContentLayout,
      ImageView detailEnlargeImg, RelativeLayout detailEnlargeLayout,
      LinearLayout detailMiddleLayout,
      StudentTaskDesComView detailNoResComDes, TextView detailQuestionCount,
      StudentTaskResView resView, LinearLayout detailResContentLayout, TextView detailResCountTv,
      ImageView detailResEnlargeImg, RelativeLayout detailResEnlargeLayout,
      RelativeLayout detailResLayout, androidx.recyclerview.widget.RecyclerView detailResListView,
      FrameLayout detailResTopLayout, TextView detailResTv, TextView detailScoreBottomTv,
      CompletedView detailScoreImg, RelativeLayout detailScoreLayout, TextView detailScoreTopTv,
      TextView detailScrapTv, LinearLayout detailTmTopLayout, TextView detailTmTv,
      View detailView2, View detailView3, View detailView4,
      StudentTaskPractice exerContentPractice, LinearLayout exrLayout,
      RelativeLayout modulClassTaskBottomLayout, StudentTaskQeustionCardView questionCardLayout,
      Button resBigErrorBtn, Button resBigNextBtn, Button resBigPreBtn, TextView resNameTv,
      Button resShrinkBtn, StudentTaskCanvasView canvasView, TextView studyTime,
      Chronometer studyTimeTv, RelativeLayout titleBackLayout, Toolbar titleBar,
      ImageView titleClockImg, RelativeLayout titleLeftLayout, RelativeLayout titleRightLayout,
      RelativeLayout titleRightTime1Layout, LinearLayout titleRightTime2Layout,
      RelativeLayout titleRightTimeLayout, ImageView titleStateImg, TextView titleTime2Tv,
      TextView titleTv, TextView titleTypeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerCardExList = answerCardExList;
    this.answerCardHalfTv = answerCardHalfTv;
    this.answerCardLayout = answerCardLayout;
    this.answerCardNoCorrectTv = answerCardNoCorrectTv;
    this.answerCardRightTv = answerCardRightTv;
    this.answerCardTopLayout = answerCardTopLayout;
    this.answerCardWrongTv = answerCardWrongTv;
    this.detailBottomLayout = detailBottomLayout;
    this.detailCloseImg = detailCloseImg;
    this.detailComDes = detailComDes;
    this.detailContentLayout = detailContentLayout;
    this.detailEnlargeImg = detailEnlargeImg;
    this.detailEnlargeLayout = detailEnlargeLayout;
    this.detailMiddleLayout = detailMiddleLayout;
    this.detailNoResComDes = detailNoResComDes;
    this.detailQuestionCount = detailQuestionCount;
    this.resView = resView;
    this.detailResContentLayout = detailResContentLayout;
    this.detailResCountTv = detailResCountTv;
    this.detailResEnlargeImg = detailResEnlargeImg;
    this.detailResEnlargeLayout = detailResEnlargeLayout;
    this.detailResLayout = detailResLayout;
    this.detailResListView = detailResListView;
    this.detailResTopLayout = detailResTopLayout;
    this.detailResTv = detailResTv;
    this.detailScoreBottomTv = detailScoreBottomTv;
    this.detailScoreImg = detailScoreImg;
    this.detailScoreLayout = detailScoreLayout;
    this.detailScoreTopTv = detailScoreTopTv;
    this.detailScrapTv = detailScrapTv;
    this.detailTmTopLayout = detailTmTopLayout;
    this.detailTmTv = detailTmTv;
    this.detailView2 = detailView2;
    this.detailView3 = detailView3;
    this.detailView4 = detailView4;
    this.exerContentPractice = exerContentPractice;
    this.exrLayout = exrLayout;
    this.modulClassTaskBottomLayout = modulClassTaskBottomLayout;
    this.questionCardLayout = questionCardLayout;
    this.resBigErrorBtn = resBigErrorBtn;
    this.resBigNextBtn = resBigNextBtn;
    this.resBigPreBtn = resBigPreBtn;
    this.resNameTv = resNameTv;
    this.resShrinkBtn = resShrinkBtn;
    this.canvasView = canvasView;
    this.studyTime = studyTime;
    this.studyTimeTv = studyTimeTv;
    this.titleBackLayout = titleBackLayout;
    this.titleBar = titleBar;
    this.titleClockImg = titleClockImg;
    this.titleLeftLayout = titleLeftLayout;
    this.titleRightLayout = titleRightLayout;
    this.titleRightTime1Layout = titleRightTime1Layout;
    this.titleRightTime2Layout = titleRightTime2Layout;
    this.titleRightTimeLayout = titleRightTimeLayout;
    this.titleStateImg = titleStateImg;
    this.titleTime2Tv = titleTime2Tv;
    this.titleTv = titleTv;
    this.titleTypeTv = titleTypeTv;
  }

  @NonNull
  public static TaskActivityStudentTaskDetailPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to put binding.getRoot() on
    // screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskActivityStudentTaskDetailPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged. A non-null root also supplies layout params for
    // the XML root even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityStudentTaskDetailPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the subclass that inflateInternal associates with
    // R.layout.task_activity_student_task_detail_pad; component may be null.
    return ViewDataBinding.<TaskActivityStudentTaskDetailPadBinding>inflateInternal(inflater, R.layout.task_activity_student_task_detail_pad, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaskActivityStudentTaskDetailPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<TaskActivityStudentTaskDetailPadBinding>inflateInternal(inflater, R.layout.task_activity_student_task_detail_pad, null, false, component);
  }

  public static TaskActivityStudentTaskDetailPadBinding bind(@NonNull View view) {
    // For a tree inflated by other means; view should be the root of the pad layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityStudentTaskDetailPadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind is typed to ViewDataBinding and picks the subclass by this layout
    // id, so the cast narrows the result.
    return (TaskActivityStudentTaskDetailPadBinding)bind(component, view, R.layout.task_activity_student_task_detail_pad);
  }
}
