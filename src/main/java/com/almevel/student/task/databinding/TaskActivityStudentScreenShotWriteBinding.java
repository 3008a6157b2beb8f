/*
 * Binds the screenshot-writing layout: a LinearLayout root with a toolbar, a back area, a
 * StudentCanvasView, a back button and two text views, all required. The inflate helpers inflate
 * without attaching, add the view to the parent only when asked, and pass it to bindView. bindView
 * checks each id in a fixed order and throws NullPointerException naming the first missing one.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.almevel.mumuview.view.canvasview.StudentCanvasView;
import com.almevel.student.task.R;

public final class TaskActivityStudentScreenShotWriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backView;

  /**
   * Found through the id mCanvasView; the field name differs from the id.
   */
  @NonNull
  public final StudentCanvasView canvasView;

  @NonNull
  public final ImageButton menuBack;

  /**
   * Found through the id right; the field name differs from the id.
   */
  @NonNull
  public final TextView rightView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar titleBar;

  private TaskActivityStudentScreenShotWriteBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backView, @NonNull StudentCanvasView canvasView,
      @NonNull ImageButton menuBack, @NonNull TextView rightView, @NonNull TextView titleView,
      @NonNull Toolbar titleBar) {
    this.rootView = rootView;
    this.backView = backView;
    this.canvasView = canvasView;
    this.menuBack = menuBack;
    this.rightView = rightView;
    this.titleView = titleView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityStudentScreenShotWriteBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateViewInGroup(inflater, null, false);
  }

  @NonNull
  public static TaskActivityStudentScreenShotWriteBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null, because the view is added to it manually.
    View rootView = inflater.inflate(R.layout.task_activity_student_screen_shot_write, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bindView(rootView);
  }

  @NonNull
  public static TaskActivityStudentScreenShotWriteBinding bindView(@NonNull View rootView) {
    int id;
    // A lookup that returns null jumps past the return; id then holds the failing id for the
    // message.
    missingId: {
      id = R.id.back_view;
      RelativeLayout backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.mCanvasView;
      StudentCanvasView canvasView = rootView.findViewById(id);
      if (canvasView == null) {
        break missingId;
      }

      id = R.id.menu_back;
      ImageButton menuBack = rootView.findViewById(id);
      if (menuBack == null) {
        break missingId;
      }

      // Each failed check exits at the first missing view, so later views are never looked up in
      // that case.
      id = R.id.right;
      TextView rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      Toolbar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TaskActivityStudentScreenShotWriteBinding((LinearLayout) rootView, backView,
          canvasView, menuBack, rightView, titleView, titleBar);
    }
    // Turns the failing numeric id into its readable package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
