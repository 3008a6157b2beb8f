/*
 * Binds the open_layout_open_task_question_flexible layout. Its FrameLayout root holds an
 * ImageView found as one_pic_imageview, a LinkTextView, a TextView, three EbagGridView instances,
 * and a nested FrameLayout with a JzvdStd and two more ImageViews. inflate builds the tree and
 * calls bind. bind checks the ten children by id in a fixed order and returns a binding only when
 * all of them resolve. contentLayout is not a child: bind sets it to the root itself.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.almevel.comm.views.EbagGridView;
import com.almevel.mumuview.view.LinkTextView;
import com.almevel.open.R;

public final class OpenLayoutOpenTaskQuestionFlexibleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name and id differ: this view is found under R.id.one_pic_imageview, so searching
   * the layout for the field name will not find it.
   */
  @NonNull
  public final ImageView oneImageView;

  /**
   * The same view object as the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final EbagGridView stuOpenTaskAudioGridview;

  /**
   * This view is typed as LinkTextView here, unlike the FolderTextView under the same id in
   * OpenLayoutOpenTaskContentBinding. Each binding casts to its own type, so each layout must use
   * the matching class for this id.
   */
  @NonNull
  public final LinkTextView stuOpenTaskContentTv;

  @NonNull
  public final EbagGridView stuOpenTaskResListView;

  @NonNull
  public final ImageView stuOpenTaskVideoImg;

  @NonNull
  public final JzvdStd stuOpenTaskVideoJs;

  @NonNull
  public final FrameLayout stuOpenTaskVideoLayout;

  @NonNull
  public final ImageView stuOpenTaskVideoPlayImg;

  @NonNull
  public final EbagGridView teaOpenTaskPicGridview;

  @NonNull
  public final TextView teacherOpenTaskContentTv;

  private OpenLayoutOpenTaskQuestionFlexibleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView oneImageView, @NonNull FrameLayout contentLayout,
      @NonNull EbagGridView stuOpenTaskAudioGridview, @NonNull LinkTextView stuOpenTaskContentTv,
      @NonNull EbagGridView stuOpenTaskResListView, @NonNull ImageView stuOpenTaskVideoImg,
      @NonNull JzvdStd stuOpenTaskVideoJs, @NonNull FrameLayout stuOpenTaskVideoLayout,
      @NonNull ImageView stuOpenTaskVideoPlayImg, @NonNull EbagGridView teaOpenTaskPicGridview,
      @NonNull TextView teacherOpenTaskContentTv) {
    this.rootView = rootView;
    this.oneImageView = oneImageView;
    this.contentLayout = contentLayout;
    this.stuOpenTaskAudioGridview = stuOpenTaskAudioGridview;
    this.stuOpenTaskContentTv = stuOpenTaskContentTv;
    this.stuOpenTaskResListView = stuOpenTaskResListView;
    this.stuOpenTaskVideoImg = stuOpenTaskVideoImg;
    this.stuOpenTaskVideoJs = stuOpenTaskVideoJs;
    this.stuOpenTaskVideoLayout = stuOpenTaskVideoLayout;
    this.stuOpenTaskVideoPlayImg = stuOpenTaskVideoPlayImg;
    this.teaOpenTaskPicGridview = teaOpenTaskPicGridview;
    this.teacherOpenTaskContentTv = teacherOpenTaskContentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenLayoutOpenTaskQuestionFlexibleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenLayoutOpenTaskQuestionFlexibleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout_ attributes. Attaching happens through
    // addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.open_layout_open_task_question_flexible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenLayoutOpenTaskQuestionFlexibleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup runs before the root is cast. A layout lacking one_pic_imageview reports
    // that id even if the root is not a FrameLayout; a root of another type that does have that
    // view fails on the cast instead.
    missingId: {
      id = R.id.one_pic_imageview;
      ImageView oneImageView = rootView.findViewById(id);
      if (oneImageView == null) {
        break missingId;
      }

      // This field is taken from the root without a lookup, so it cannot trigger the missing-view
      // exception.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.stu_open_task_audio_gridview;
      EbagGridView stuOpenTaskAudioGridview = rootView.findViewById(id);
      if (stuOpenTaskAudioGridview == null) {
        break missingId;
      }

      id = R.id.stu_open_task_content_tv;
      LinkTextView stuOpenTaskContentTv = rootView.findViewById(id);
      if (stuOpenTaskContentTv == null) {
        break missingId;
      }

      id = R.id.stu_open_task_res_listView;
      EbagGridView stuOpenTaskResListView = rootView.findViewById(id);
      if (stuOpenTaskResListView == null) {
        break missingId;
      }

      id = R.id.stu_open_task_video_img;
      ImageView stuOpenTaskVideoImg = rootView.findViewById(id);
      if (stuOpenTaskVideoImg == null) {
        break missingId;
      }

      id = R.id.stu_open_task_video_js;
      JzvdStd stuOpenTaskVideoJs = rootView.findViewById(id);
      if (stuOpenTaskVideoJs == null) {
        break missingId;
      }

      id = R.id.stu_open_task_video_layout;
      FrameLayout stuOpenTaskVideoLayout = rootView.findViewById(id);
      if (stuOpenTaskVideoLayout == null) {
        break missingId;
      }

      id = R.id.stu_open_task_video_play_img;
      ImageView stuOpenTaskVideoPlayImg = rootView.findViewById(id);
      if (stuOpenTaskVideoPlayImg == null) {
        break missingId;
      }

      // tea_open_task_pic_gridview and teacher_open_task_content_tv are required like every other
      // id. If either is absent, bind throws after eight successful lookups.
      id = R.id.tea_open_task_pic_gridview;
      EbagGridView teaOpenTaskPicGridview = rootView.findViewById(id);
      if (teaOpenTaskPicGridview == null) {
        break missingId;
      }

      id = R.id.teacher_open_task_content_tv;
      TextView teacherOpenTaskContentTv = rootView.findViewById(id);
      if (teacherOpenTaskContentTv == null) {
        break missingId;
      }

      return new OpenLayoutOpenTaskQuestionFlexibleBinding((FrameLayout) rootView, oneImageView,
          contentLayout, stuOpenTaskAudioGridview, stuOpenTaskContentTv, stuOpenTaskResListView,
          stuOpenTaskVideoImg, stuOpenTaskVideoJs, stuOpenTaskVideoLayout, stuOpenTaskVideoPlayImg,
          teaOpenTaskPicGridview, teacherOpenTaskContentTv);
    }
    // id still holds the value from the failed lookup, so the message names that view, giving the
    // fixed prefix followed by its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
