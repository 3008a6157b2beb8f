/*
 * Ties the task_layout_student_self_study_card_item layout to typed fields so callers can fill a
 * card item without repeated view lookups. Both inflate overloads build the root view and hand it
 * to bind. bind casts the root to CardView, looks up eight required child views by id in a fixed
 * order, and stops at the first one it cannot find with a NullPointerException that names that
 * resource. On success the private constructor stores the root and each found view in final
 * fields, so a returned instance holds only non-null references and getRoot returns the CardView
 * that was bound.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.almevel.mumuview.view.FlowLayout;
import com.almevel.student.task.R;

public final class TaskLayoutStudentSelfStudyCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments; it is a public handle on the card itself rather than a separate child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout lockLayout;

  @NonNull
  public final TextView selfStudyItemBtn;

  @NonNull
  public final TextView selfStudyItemChapterTv;

  @NonNull
  public final TextView selfStudyItemNameTv;

  @NonNull
  public final TextView selfStudyItemPassTv;

  @NonNull
  public final FlowLayout selfStudyItemPassUserLayout;

  @NonNull
  public final TextView selfStudyItemTeacherTv;

  @NonNull
  public final TextView selfStudyItemTimeTv;

  private TaskLayoutStudentSelfStudyCardItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull RelativeLayout lockLayout,
      @NonNull TextView selfStudyItemBtn, @NonNull TextView selfStudyItemChapterTv,
      @NonNull TextView selfStudyItemNameTv, @NonNull TextView selfStudyItemPassTv,
      @NonNull FlowLayout selfStudyItemPassUserLayout, @NonNull TextView selfStudyItemTeacherTv,
      @NonNull TextView selfStudyItemTimeTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.lockLayout = lockLayout;
    this.selfStudyItemBtn = selfStudyItemBtn;
    this.selfStudyItemChapterTv = selfStudyItemChapterTv;
    this.selfStudyItemNameTv = selfStudyItemNameTv;
    this.selfStudyItemPassTv = selfStudyItemPassTv;
    this.selfStudyItemPassUserLayout = selfStudyItemPassUserLayout;
    this.selfStudyItemTeacherTv = selfStudyItemTeacherTv;
    this.selfStudyItemTimeTv = selfStudyItemTimeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutStudentSelfStudyCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutStudentSelfStudyCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater derive layout parameters from
    // the parent without adding the view; the addView below is the only attach step, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.task_layout_student_self_study_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutStudentSelfStudyCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself must be a CardView; any other root type fails here with a
      // ClassCastException before a single child lookup is made.
      CardView cardView = (CardView) rootView;

      // findViewById searches the root and its descendants, and id is written before each search
      // so the exit path can read it; with several views absent, the one earliest in this sequence
      // is the one reported.
      id = R.id.lock_layout;
      RelativeLayout lockLayout = rootView.findViewById(id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.self_study_item_btn;
      TextView selfStudyItemBtn = rootView.findViewById(id);
      if (selfStudyItemBtn == null) {
        break missingId;
      }

      id = R.id.self_study_item_chapter_tv;
      TextView selfStudyItemChapterTv = rootView.findViewById(id);
      if (selfStudyItemChapterTv == null) {
        break missingId;
      }

      id = R.id.self_study_item_name_tv;
      TextView selfStudyItemNameTv = rootView.findViewById(id);
      if (selfStudyItemNameTv == null) {
        break missingId;
      }

      id = R.id.self_study_item_pass_tv;
      TextView selfStudyItemPassTv = rootView.findViewById(id);
      if (selfStudyItemPassTv == null) {
        break missingId;
      }

      id = R.id.self_study_item_pass_user_layout;
      FlowLayout selfStudyItemPassUserLayout = rootView.findViewById(id);
      if (selfStudyItemPassUserLayout == null) {
        break missingId;
      }

      id = R.id.self_study_item_teacher_tv;
      TextView selfStudyItemTeacherTv = rootView.findViewById(id);
      if (selfStudyItemTeacherTv == null) {
        break missingId;
      }

      id = R.id.self_study_item_time_tv;
      TextView selfStudyItemTimeTv = rootView.findViewById(id);
      if (selfStudyItemTimeTv == null) {
        break missingId;
      }

      return new TaskLayoutStudentSelfStudyCardItemBinding((CardView) rootView, cardView,
          lockLayout, selfStudyItemBtn, selfStudyItemChapterTv, selfStudyItemNameTv,
          selfStudyItemPassTv, selfStudyItemPassUserLayout, selfStudyItemTeacherTv,
          selfStudyItemTimeTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name, so the message identifies the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
