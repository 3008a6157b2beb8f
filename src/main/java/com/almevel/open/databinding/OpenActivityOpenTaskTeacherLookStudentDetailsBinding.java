/*
 * Holds direct references to the views of open_activity_open_task_teacher_look_student_details,
 * found by id without any data binding. inflate creates the layout and passes its root to bind.
 * bind looks up each required child in turn and either returns a complete holder or throws, naming
 * the first id it could not find.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.open.R;

public final class OpenActivityOpenTaskTeacherLookStudentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView commentBtn;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView lastBtn;

  @NonNull
  public final View navBar;

  @NonNull
  public final TextView nextBtn;

  private OpenActivityOpenTaskTeacherLookStudentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout btnLayout,
      @NonNull TextView commentBtn, @NonNull FrameLayout contentLayout, @NonNull TextView lastBtn,
      @NonNull View navBar, @NonNull TextView nextBtn) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btnLayout = btnLayout;
    this.commentBtn = commentBtn;
    this.contentLayout = contentLayout;
    this.lastBtn = lastBtn;
    this.navBar = navBar;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenActivityOpenTaskTeacherLookStudentDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenActivityOpenTaskTeacherLookStudentDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters. Attachment
    // happens on the next lines, where a null parent with attachToParent true would fail at
    // addView.
    View root = inflater.inflate(R.layout.open_activity_open_task_teacher_look_student_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenActivityOpenTaskTeacherLookStudentDetailsBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; otherwise this cast throws ClassCastException before any id
    // lookup.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    // id holds the id last looked up, so breaking out of this block leaves the missing one in it.
    // Example: if comment_btn is absent, the exception names R.id.comment_btn, and later ids such
    // as next_btn are never checked.
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = (LinearLayout) rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      TextView commentBtn = (TextView) rootView.findViewById(id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = (FrameLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.last_btn;
      TextView lastBtn = (TextView) rootView.findViewById(id);
      if (lastBtn == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = (TextView) rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      return new OpenActivityOpenTaskTeacherLookStudentDetailsBinding(rootLayout, rootLayout,
          btnLayout, commentBtn, contentLayout, lastBtn, navBar, nextBtn);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
