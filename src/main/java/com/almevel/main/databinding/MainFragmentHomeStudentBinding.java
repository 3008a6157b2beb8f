/*
 * Holds direct references to the fifty-eight named views of the student home layout as final
 * public fields. A subclass passes them in, already cast to the declared types, through the long
 * constructor, which stores each one once. Instances come from the static methods: the inflate
 * overloads build the tree from R.layout.main_fragment_home_student, and the bind overloads wrap a
 * tree that already exists. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() before forwarding to the deprecated ones, which call into
 * ViewDataBinding.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.comm.views.TagViewPager;
import com.almevel.main.R;
import com.almevel.mumuview.view.MyScrollView;

public abstract class MainFragmentHomeStudentBinding extends ViewDataBinding {
  /**
   * Fields are sorted alphabetically by name, which says nothing about where each view sits in the
   * layout; the constructor parameters follow the same order.
   */
  @NonNull
  public final ImageView btnQr;

  /**
   * Typed as ImageButton, while btnQr above is an ImageView, so code that moves a listener or
   * drawable between the two must respect each type.
   */
  @NonNull
  public final ImageButton btnQrTop;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView jiantou;

  /**
   * This field named linearLayout is one of three LinearLayout fields, together with
   * studentClassroomLlLive and studentEvaluateLayout, so check the name before using it.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView mBannerImg;

  /**
   * Typed as MyScrollView from com.almevel.mumuview.view rather than the platform ScrollView, so
   * that class's own methods are reachable without a cast.
   */
  @NonNull
  public final MyScrollView mScrollView;

  @NonNull
  public final RelativeLayout noticeLayout;

  @NonNull
  public final TextView noticeMsg;

  @NonNull
  public final TextView noticeTime;

  @NonNull
  public final TextView noticeTitle;

  /**
   * Declared as a bare View, so only View methods such as setVisibility or setBackground apply;
   * showing text would need a different element in the layout and a matching type here.
   */
  @NonNull
  public final View readStatus;

  @NonNull
  public final RelativeLayout studentClassroomCommentLayout;

  @NonNull
  public final ImageView studentClassroomCommentMoreImg;

  @NonNull
  public final TextView studentClassroomCommentMoreTv;

  @NonNull
  public final TextView studentClassroomCommentTv;

  @NonNull
  public final TextView studentClassroomDesTv;

  @NonNull
  public final RelativeLayout studentClassroomLayout;

  @NonNull
  public final LinearLayout studentClassroomLlLive;

  @NonNull
  public final TextView studentClassroomRecordCountTv;

  @NonNull
  public final RelativeLayout studentClassroomRecordLayout;

  @NonNull
  public final ImageView studentClassroomRecordMoreImg;

  @NonNull
  public final TextView studentClassroomRecordMoreTv;

  @NonNull
  public final TextView studentClassroomRecordTv;

  @NonNull
  public final TextView studentClassroomTaskCommentCountTv;

  @NonNull
  public final TextView studentClassroomTaskCountTv;

  @NonNull
  public final RelativeLayout studentClassroomTaskLayout;

  @NonNull
  public final ImageView studentClassroomTaskMoreImg;

  @NonNull
  public final TextView studentClassroomTaskMoreTv;

  @NonNull
  public final TextView studentClassroomTaskTv;

  @NonNull
  public final TextView studentClassroomTv;

  @NonNull
  public final TextView studentClassroomTvLiveInfo;

  /**
   * Like studentClassroomView1 below, this is a plain View with no text or image methods exposed.
   */
  @NonNull
  public final View studentClassroomView;

  @NonNull
  public final View studentClassroomView1;

  @NonNull
  public final RelativeLayout studentEvaluateBottomLayout;

  /**
   * The only field typed as Button; if the layout element changes class, this declaration and the
   * constructor parameter must change with it.
   */
  @NonNull
  public final Button studentEvaluateCheckBtn;

  @NonNull
  public final LinearLayout studentEvaluateLayout;

  @NonNull
  public final TextView studentEvaluateMoreTv;

  @NonNull
  public final TextView studentEvaluateNameTv;

  @NonNull
  public final RelativeLayout studentEvaluateScorceLayout;

  @NonNull
  public final TextView studentEvaluateScorceLeftTv;

  @NonNull
  public final TextView studentEvaluateScorceRightTv;

  @NonNull
  public final TextView studentEvaluateScorceTv;

  @NonNull
  public final RelativeLayout studentEvaluateTopLayout;

  @NonNull
  public final TextView studentEvaluateTotalTv;

  @NonNull
  public final TextView studentEvaluateTv;

  @NonNull
  public final View studentEvaluateView;

  /**
   * Typed as EbagGridView from com.almevel.comm.views, so its own methods are callable directly;
   * the layout element must be that class or a subclass for the cast to succeed.
   */
  @NonNull
  public final EbagGridView studentSubjectGridview;

  @NonNull
  public final RelativeLayout studentSubjectLayout;

  @NonNull
  public final TextView studentSubjectNullTv;

  @NonNull
  public final TextView studentSubjectTv;

  /**
   * Another plain View, limited to the View API.
   */
  @NonNull
  public final View studentSubjectView;

  /**
   * Typed as TagViewPager from com.almevel.comm.views; any adapter or listener set on it must suit
   * that class.
   */
  @NonNull
  public final TagViewPager tagViewPager;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewSchoolName;

  @NonNull
  public final TextView textViewSchoolNameTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Parameters are positional and many share the type TextView, so two swapped arguments still
   * compile but attach the wrong view to a field; the order must match the one the subclass
   * passes.
   */
  public MainFragmentHomeStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnQr, ImageButton btnQrTop, ImageView imageIcon, ImageView jiantou,
      LinearLayout linearLayout, ImageView mBannerImg, MyScrollView mScrollView,
      RelativeLayout noticeLayout, TextView noticeMsg, TextView noticeTime, TextView noticeTitle,
      View readStatus, RelativeLayout studentClassroomCommentLayout,
      ImageView studentClassroomCommentMoreImg, TextView studentClassroomCommentMoreTv,
      TextView studentClassroomCommentTv, TextView studentClassroomDesTv,
      RelativeLayout studentClassroomLayout, LinearLayout studentClassroomLlLive,
      TextView studentClassroomRecordCountTv, RelativeLayout studentClassroomRecordLayout,
      ImageView studentClassroomRecordMoreImg, TextView studentClassroomRecordMoreTv,
      TextView studentClassroomRecordTv, TextView studentClassroomTaskCommentCountTv,
      TextView studentClassroomTaskCountTv, RelativeLayout studentClassroomTaskLayout,
      ImageView studentClassroomTaskMoreImg, TextView studentClassroomTaskMoreTv,
      TextView studentClassroomTaskTv, TextView studentClassroomTv,
      TextView studentClassroomTvLiveInfo, View studentClassroomView, View studentClassroomView1,
      RelativeLayout studentEvaluateBottomLayout, Button studentEvaluateCheckBtn,
      LinearLayout studentEvaluateLayout, TextView studentEvaluateMoreTv,
      TextView studentEvaluateNameTv, RelativeLayout studentEvaluateScorceLayout,
      TextView studentEvaluateScorceLeftTv, TextView studentEvaluateScorceRightTv,
      TextView studentEvaluateScorceTv, RelativeLayout studentEvaluateTopLayout,
      TextView studentEvaluateTotalTv, TextView studentEvaluateTv, View studentEvaluateView,
      EbagGridView studentSubjectGridview, RelativeLayout studentSubjectLayout,
      TextView studentSubjectNullTv, TextView studentSubjectTv, View studentSubjectView,
      TagViewPager tagViewPager, TextView textViewName, TextView textViewSchoolName,
      TextView textViewSchoolNameTitle, RelativeLayout titleLayout, RelativeLayout topLayout) {
    // The base constructor runs first, so none of the fields below are set while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    // Only references are stored; the fields are final, so the binding keeps the same view objects
    // for its whole life.
    this.btnQr = btnQr;
    this.btnQrTop = btnQrTop;
    this.imageIcon = imageIcon;
    this.jiantou = jiantou;
    this.linearLayout = linearLayout;
    this.mBannerImg = mBannerImg;
    this.mScrollView = mScrollView;
    this.noticeLayout = noticeLayout;
    this.noticeMsg = noticeMsg;
    this.noticeTime = noticeTime;
    this.noticeTitle = noticeTitle;
    this.readStatus = readStatus;
    this.studentClassroomCommentLayout = studentClassroomCommentLayout;
    this.studentClassroomCommentMoreImg = studentClassroomCommentMoreImg;
    this.studentClassroomCommentMoreTv = studentClassroomCommentMoreTv;
    this.studentClassroomCommentTv = studentClassroomCommentTv;
    this.studentClassroomDesTv = studentClassroomDesTv;
    this.studentClassroomLayout = studentClassroomLayout;
    this.studentClassroomLlLive = studentClassroomLlLive;
    this.studentClassroomRecordCountTv = studentClassroomRecordCountTv;
    this.studentClassroomRecordLayout = studentClassroomRecordLayout;
    this.studentClassroomRecordMoreImg = studentClassroomRecordMoreImg;
    this.studentClassroomRecordMoreTv = studentClassroomRecordMoreTv;
    this.studentClassroomRecordTv = studentClassroomRecordTv;
    this.studentClassroomTaskCommentCountTv = studentClassroomTaskCommentCountTv;
    this.studentClassroomTaskCountTv = studentClassroomTaskCountTv;
    this.studentClassroomTaskLayout = studentClassroomTaskLayout;
    this.studentClassroomTaskMoreImg = studentClassroomTaskMoreImg;
    this.studentClassroomTaskMoreTv = studentClassroomTaskMoreTv;
    this.studentClassroomTaskTv = studentClassroomTaskTv;
    this.studentClassroomTv = studentClassroomTv;
    this.studentClassroomTvLiveInfo = studentClassroomTvLiveInfo;
    this.studentClassroomView = studentClassroomView;
    this.studentClassroomView1 = studentClassroomView1;
    this.studentEvaluateBottomLayout = studentEvaluateBottomLayout;
    this.studentEvaluateCheckBtn = studentEvaluateCheckBtn;
    this.studentEvaluateLayout = studentEvaluateLayout;
    this.studentEvaluateMoreTv = studentEvaluateMoreTv;
    this.studentEvaluateNameTv = studentEvaluateNameTv;
    this.studentEvaluateScorceLayout = studentEvaluateScorceLayout;
    this.studentEvaluateScorceLeftTv = studentEvaluateScorceLeftTv;
    this.studentEvaluateScorceRightTv = studentEvaluateScorceRightTv;
    this.studentEvaluateScorceTv = studentEvaluateScorceTv;
    this.studentEvaluateTopLayout = studentEvaluateTopLayout;
    this.studentEvaluateTotalTv = studentEvaluateTotalTv;
    this.studentEvaluateTv = studentEvaluateTv;
    this.studentEvaluateView = studentEvaluateView;
    this.studentSubjectGridview = studentSubjectGridview;
    this.studentSubjectLayout = studentSubjectLayout;
    this.studentSubjectNullTv = studentSubjectNullTv;
    this.studentSubjectTv = studentSubjectTv;
    this.studentSubjectView = studentSubjectView;
    this.tagViewPager = tagViewPager;
    this.textViewName = textViewName;
    this.textViewSchoolName = textViewSchoolName;
    this.textViewSchoolNameTitle = textViewSchoolNameTitle;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
  }

  @NonNull
  public static MainFragmentHomeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentHomeStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentHomeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.main_fragment_home_student under the given parent and
    // returns its binding cast to this type.
    return ViewDataBinding.<MainFragmentHomeStudentBinding>inflateInternal(inflater, R.layout.main_fragment_home_student, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainFragmentHomeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached; the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<MainFragmentHomeStudentBinding>inflateInternal(inflater, R.layout.main_fragment_home_student, null, false, component);
  }

  public static MainFragmentHomeStudentBinding bind(@NonNull View view) {
    // Supplies the default component before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentHomeStudentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of main_fragment_home_student; a view from
    // another layout does not produce this binding type.
    return (MainFragmentHomeStudentBinding)bind(component, view, R.layout.main_fragment_home_student);
  }
}
