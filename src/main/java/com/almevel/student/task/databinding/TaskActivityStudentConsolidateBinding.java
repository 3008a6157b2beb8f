/*
 * Binds the student consolidate layout: a LinearLayout root with a toolbar, a back area, a title,
 * two error texts and a frame layout, all required. inflateView and inflateViewInGroup inflate
 * without attaching, attach only when asked, and then call bindView. bindView looks up each view
 * in turn and throws NullPointerException naming the first one it cannot find, so the order of
 * lookups decides which id is reported.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.almevel.student.task.R;

public final class TaskActivityStudentConsolidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backView;

  @NonNull
  public final TextView errorSubjectTv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView hisYearError;

  @NonNull
  public final ImageButton menuBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar titleBar;

  private TaskActivityStudentConsolidateBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backView, @NonNull TextView errorSubjectTv,
      @NonNull FrameLayout frameLayout, @NonNull TextView hisYearError,
      @NonNull ImageButton menuBack, @NonNull TextView title, @NonNull Toolbar titleBar) {
    this.rootView = rootView;
    this.backView = backView;
    this.errorSubjectTv = errorSubjectTv;
    this.frameLayout = frameLayout;
    this.hisYearError = hisYearError;
    this.menuBack = menuBack;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityStudentConsolidateBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewInGroup(inflater, null, false);
  }

  @NonNull
  public static TaskActivityStudentConsolidateBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params only. When attachToRoot is true it must be non-null, because
    // addView is called on it.
    View rootView = inflater.inflate(R.layout.task_activity_student_consolidate, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bindView(rootView);
  }

  @NonNull
  public static TaskActivityStudentConsolidateBinding bindView(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id set to the id that failed.
    missingId: {
      id = R.id.back_view;
      RelativeLayout backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.error_subject_tv;
      TextView errorSubjectTv = rootView.findViewById(id);
      if (errorSubjectTv == null) {
        break missingId;
      }

      // The id resource name keeps its capital L, so it must match that spelling in the layout.
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // Uses the same id name as the preview layout's error text; lookups search only under this
      // rootView, so the shared name does not clash.
      id = R.id.hisYear_error;
      TextView hisYearError = rootView.findViewById(id);
      if (hisYearError == null) {
        break missingId;
      }

      id = R.id.menu_back;
      ImageButton menuBack = rootView.findViewById(id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      Toolbar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TaskActivityStudentConsolidateBinding((LinearLayout) rootView, backView,
          errorSubjectTv, frameLayout, hisYearError, menuBack, title, titleBar);
    }
    // The resource name gives the full package:type/name, so the failure points to the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
