/*
 * Binds the row layout open_item_open_task_teacher_details_adapter_layout: a LinearLayout root
 * with three TextViews and two RatingBars. The inflate overloads build the tree and call bind.
 * bind resolves the five children in a fixed order and returns a binding only if none is missing.
 * Because the fields are public and final, callers read and update the child views directly
 * through one binding object.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.open.R;

public final class OpenItemOpenTaskTeacherDetailsAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two distinct RatingBar views, comment_star and no_comment_star, are both required; bind fails
   * if either id is absent.
   */
  @NonNull
  public final RatingBar commentStar;

  @NonNull
  public final TextView itemOpenTaskTeacherLookStudentNameTv;

  @NonNull
  public final TextView itemOpenTaskTeacherLookStudentStateTv;

  @NonNull
  public final TextView itemOpenTaskTeacherLookStudentTimeTv;

  @NonNull
  public final RatingBar noCommentStar;

  private OpenItemOpenTaskTeacherDetailsAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar commentStar, @NonNull TextView itemOpenTaskTeacherLookStudentNameTv,
      @NonNull TextView itemOpenTaskTeacherLookStudentStateTv,
      @NonNull TextView itemOpenTaskTeacherLookStudentTimeTv, @NonNull RatingBar noCommentStar) {
    this.rootView = rootView;
    this.commentStar = commentStar;
    this.itemOpenTaskTeacherLookStudentNameTv = itemOpenTaskTeacherLookStudentNameTv;
    this.itemOpenTaskTeacherLookStudentStateTv = itemOpenTaskTeacherLookStudentStateTv;
    this.itemOpenTaskTeacherLookStudentTimeTv = itemOpenTaskTeacherLookStudentTimeTv;
    this.noCommentStar = noCommentStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenItemOpenTaskTeacherDetailsAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenItemOpenTaskTeacherDetailsAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the root detached but still lets its layout_ attributes be
    // resolved against parent. A true flag then adds the root via addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.open_item_open_task_teacher_details_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenItemOpenTaskTeacherDetailsAdapterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when any of the five returns null the
    // exception reports that view. For example, a layout lacking
    // item_open_task_teacher_look_student_state_tv fails after the first two lookups succeed, and
    // the message names that third id.
    missingId: {
      id = R.id.comment_star;
      RatingBar commentStar = rootView.findViewById(id);
      if (commentStar == null) {
        break missingId;
      }

      id = R.id.item_open_task_teacher_look_student_name_tv;
      TextView itemOpenTaskTeacherLookStudentNameTv = rootView.findViewById(id);
      if (itemOpenTaskTeacherLookStudentNameTv == null) {
        break missingId;
      }

      id = R.id.item_open_task_teacher_look_student_state_tv;
      TextView itemOpenTaskTeacherLookStudentStateTv = rootView.findViewById(id);
      if (itemOpenTaskTeacherLookStudentStateTv == null) {
        break missingId;
      }

      id = R.id.item_open_task_teacher_look_student_time_tv;
      TextView itemOpenTaskTeacherLookStudentTimeTv = rootView.findViewById(id);
      if (itemOpenTaskTeacherLookStudentTimeTv == null) {
        break missingId;
      }

      id = R.id.no_comment_star;
      RatingBar noCommentStar = rootView.findViewById(id);
      if (noCommentStar == null) {
        break missingId;
      }

      return new OpenItemOpenTaskTeacherDetailsAdapterLayoutBinding((LinearLayout) rootView,
          commentStar, itemOpenTaskTeacherLookStudentNameTv, itemOpenTaskTeacherLookStudentStateTv,
          itemOpenTaskTeacherLookStudentTimeTv, noCommentStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
