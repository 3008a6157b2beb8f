/*
 * Binds the open_layout_open_task_content layout. Its LinearLayout root holds a FolderTextView, a
 * NineGridMax3Layout, two EbagGridView instances, and a FrameLayout containing a JzvdStd and two
 * ImageViews. inflate builds the tree and passes the root to bind. bind checks the eight children
 * by id and returns a binding only if all are present. The root is exposed twice, through getRoot
 * and through contentLayout.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.almevel.comm.views.EbagGridView;
import com.almevel.mumuview.view.FolderTextView;
import com.almevel.mumuview.view.NineGridMax3Layout;
import com.almevel.open.R;

public final class OpenLayoutOpenTaskContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the root object itself, not a child found by id, so changes to it apply to the
   * whole layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EbagGridView stuOpenTaskAudioGridview;

  @NonNull
  public final FolderTextView stuOpenTaskContentTv;

  @NonNull
  public final NineGridMax3Layout stuOpenTaskPicLayout;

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

  private OpenLayoutOpenTaskContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull EbagGridView stuOpenTaskAudioGridview,
      @NonNull FolderTextView stuOpenTaskContentTv, @NonNull NineGridMax3Layout stuOpenTaskPicLayout,
      @NonNull EbagGridView stuOpenTaskResListView, @NonNull ImageView stuOpenTaskVideoImg,
      @NonNull JzvdStd stuOpenTaskVideoJs, @NonNull FrameLayout stuOpenTaskVideoLayout,
      @NonNull ImageView stuOpenTaskVideoPlayImg) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.stuOpenTaskAudioGridview = stuOpenTaskAudioGridview;
    this.stuOpenTaskContentTv = stuOpenTaskContentTv;
    this.stuOpenTaskPicLayout = stuOpenTaskPicLayout;
    this.stuOpenTaskResListView = stuOpenTaskResListView;
    this.stuOpenTaskVideoImg = stuOpenTaskVideoImg;
    this.stuOpenTaskVideoJs = stuOpenTaskVideoJs;
    this.stuOpenTaskVideoLayout = stuOpenTaskVideoLayout;
    this.stuOpenTaskVideoPlayImg = stuOpenTaskVideoPlayImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenLayoutOpenTaskContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenLayoutOpenTaskContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout_ attributes are resolved against parent even though it is not attached
    // here. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.open_layout_open_task_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenLayoutOpenTaskContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // contentLayout is taken from the root by a cast, not by findViewById, so it can never be
      // missing. A root that is not a LinearLayout throws ClassCastException here, before any
      // child lookup.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.stu_open_task_audio_gridview;
      EbagGridView stuOpenTaskAudioGridview = rootView.findViewById(id);
      if (stuOpenTaskAudioGridview == null) {
        break missingId;
      }

      id = R.id.stu_open_task_content_tv;
      FolderTextView stuOpenTaskContentTv = rootView.findViewById(id);
      if (stuOpenTaskContentTv == null) {
        break missingId;
      }

      id = R.id.stu_open_task_pic_layout;
      NineGridMax3Layout stuOpenTaskPicLayout = rootView.findViewById(id);
      if (stuOpenTaskPicLayout == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling stu_open_task_res_listView, so the layout must use
      // exactly this id. The view found must be an EbagGridView, or the assignment throws
      // ClassCastException.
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

      // The JzvdStd view is only looked up here; bind does nothing to set it up, so any
      // configuration of it is left to callers.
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

      // This is reached only when all eight lookups succeed. The order of checks decides which id
      // a failure reports: for example, a layout missing both stu_open_task_pic_layout and
      // stu_open_task_video_img reports stu_open_task_pic_layout.
      return new OpenLayoutOpenTaskContentBinding((LinearLayout) rootView, contentLayout,
          stuOpenTaskAudioGridview, stuOpenTaskContentTv, stuOpenTaskPicLayout,
          stuOpenTaskResListView, stuOpenTaskVideoImg, stuOpenTaskVideoJs, stuOpenTaskVideoLayout,
          stuOpenTaskVideoPlayImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
