/*
 * Binds the task_layout_student_task_detail_top_res layout, rooted in a FrameLayout, to eleven
 * typed fields. The fields hold platform widgets, a PhotoView, a JzvdStd and a MyVideoPlayer. The
 * inflate overloads produce the tree and call bind, which resolves each id in a fixed order and
 * throws a NullPointerException naming the first one absent; only a complete set reaches the
 * private constructor. All fields are final and set once, so each instance keeps pointing at the
 * same views for the life of the root.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.almevel.mumuview.view.video.MyVideoPlayer;
import com.almevel.student.task.R;

import uk.co.senab.photoview.PhotoView;

public final class TaskLayoutStudentTaskDetailTopResBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout modulClassTaskResBarLayout;

  @NonNull
  public final TextView modulClassTaskResBarTv;

  @NonNull
  public final ProgressBar modulClassTaskResBarView;

  @NonNull
  public final ImageView modulClassTaskResDefautImg;

  @NonNull
  public final RelativeLayout modulClassTaskResDefautLayout;

  @NonNull
  public final ImageView modulClassTaskResDefautStartImg;

  @NonNull
  public final TextView modulClassTaskResDefautTv;

  /**
   * PhotoView comes from the uk.co.senab.photoview library; the view under this id must be that
   * class or a subclass for the typed assignment in bind to succeed.
   */
  @NonNull
  public final PhotoView modulClassTaskResImgView;

  @NonNull
  public final LinearLayout modulClassTaskResWebviewLayout;

  /**
   * Both this field and taskResVideoView are required, so the layout must contain each id with a
   * matching class for bind to return.
   */
  @NonNull
  public final MyVideoPlayer myVideoPlayer;

  @NonNull
  public final JzvdStd taskResVideoView;

  private TaskLayoutStudentTaskDetailTopResBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout modulClassTaskResBarLayout, @NonNull TextView modulClassTaskResBarTv,
      @NonNull ProgressBar modulClassTaskResBarView, @NonNull ImageView modulClassTaskResDefautImg,
      @NonNull RelativeLayout modulClassTaskResDefautLayout,
      @NonNull ImageView modulClassTaskResDefautStartImg,
      @NonNull TextView modulClassTaskResDefautTv, @NonNull PhotoView modulClassTaskResImgView,
      @NonNull LinearLayout modulClassTaskResWebviewLayout,
      @NonNull MyVideoPlayer myVideoPlayer, @NonNull JzvdStd taskResVideoView) {
    this.rootView = rootView;
    this.modulClassTaskResBarLayout = modulClassTaskResBarLayout;
    this.modulClassTaskResBarTv = modulClassTaskResBarTv;
    this.modulClassTaskResBarView = modulClassTaskResBarView;
    this.modulClassTaskResDefautImg = modulClassTaskResDefautImg;
    this.modulClassTaskResDefautLayout = modulClassTaskResDefautLayout;
    this.modulClassTaskResDefautStartImg = modulClassTaskResDefautStartImg;
    this.modulClassTaskResDefautTv = modulClassTaskResDefautTv;
    this.modulClassTaskResImgView = modulClassTaskResImgView;
    this.modulClassTaskResWebviewLayout = modulClassTaskResWebviewLayout;
    this.myVideoPlayer = myVideoPlayer;
    this.taskResVideoView = taskResVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutStudentTaskDetailTopResBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and gets no layout parameters
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutStudentTaskDetailTopResBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then calling addView only when asked, means a
    // null parent works unless attachToParent is true.
    View root = inflater.inflate(R.layout.task_layout_student_task_detail_top_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutStudentTaskDetailTopResBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each null result jumps out of this block before any later view is searched for, so at most
    // one missing id is reported per call.
    missingId: {
      id = R.id.modul_class_task_res_bar_layout;
      RelativeLayout modulClassTaskResBarLayout = rootView.findViewById(id);
      if (modulClassTaskResBarLayout == null) {
        break missingId;
      }

      id = R.id.modul_class_task_res_bar_tv;
      TextView modulClassTaskResBarTv = rootView.findViewById(id);
      if (modulClassTaskResBarTv == null) {
        break missingId;
      }

      id = R.id.modul_class_task_res_bar_view;
      ProgressBar modulClassTaskResBarView = rootView.findViewById(id);
      if (modulClassTaskResBarView == null) {
        break missingId;
      }

      id = R.id.modul_class_task_res_defaut_img;
      ImageView modulClassTaskResDefautImg = rootView.findViewById(id);
      if (modulClassTaskResDefautImg == null) {
        break missingId;
      }

      id = R.id.modul_class_task_res_defaut_layout;
      RelativeLayout modulClassTaskResDefautLayout = rootView.findViewById(id);
      if (modulClassTaskResDefautLayout == null) {
        break missingId;
      }

      id = R.id.modul_class_task_res_defaut_start_img;
      ImageView modulClassTaskResDefautStartImg = rootView.findViewById(id);
      if (modulClassTaskResDefautStartImg == null) {
        break missingId;
      }

      id = R.id.modul_class_task_res_defaut_tv;
      TextView modulClassTaskResDefautTv = rootView.findViewById(id);
      if (modulClassTaskResDefautTv == null) {
        break missingId;
      }

      id = R.id.modul_class_task_res_img_view;
      PhotoView modulClassTaskResImgView = rootView.findViewById(id);
      if (modulClassTaskResImgView == null) {
        break missingId;
      }

      id = R.id.modul_class_task_res_webview_layout;
      LinearLayout modulClassTaskResWebviewLayout = rootView.findViewById(id);
      if (modulClassTaskResWebviewLayout == null) {
        break missingId;
      }

      // MyVideoPlayer's class is checked only by the typed assignment, so a different class under
      // this id throws ClassCastException instead of the missing-view error.
      id = R.id.myVideoPlayer;
      MyVideoPlayer myVideoPlayer = rootView.findViewById(id);
      if (myVideoPlayer == null) {
        break missingId;
      }

      // This is the final check; a missing task_res_video_view is reported only when all ten
      // earlier views were found.
      id = R.id.task_res_video_view;
      JzvdStd taskResVideoView = rootView.findViewById(id);
      if (taskResVideoView == null) {
        break missingId;
      }

      // The FrameLayout cast is applied only after the eleven lookups succeed, so a wrong root
      // type surfaces here rather than earlier.
      return new TaskLayoutStudentTaskDetailTopResBinding((FrameLayout) rootView,
          modulClassTaskResBarLayout, modulClassTaskResBarTv, modulClassTaskResBarView,
          modulClassTaskResDefautImg, modulClassTaskResDefautLayout,
          modulClassTaskResDefautStartImg, modulClassTaskResDefautTv, modulClassTaskResImgView,
          modulClassTaskResWebviewLayout, myVideoPlayer, taskResVideoView);
    }
    // getResourceName returns the package-qualified form of the id, so the message names both the
    // package and the entry of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
