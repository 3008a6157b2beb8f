/*
 * Holds typed references to the views of one subject row layout: a LinearLayout root, a delete
 * image button and four labels for setting the subject, "must", subject name and version name.
 * inflate builds the tree from the layout and hands the root to bind, which resolves every child
 * by id and throws if one is absent. Rows are placed through getRoot and filled through the public
 * fields.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.mine.R;

public final class MineItemTeacherSetSubjectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deleteTv;

  @NonNull
  public final TextView setSubjectTv;

  @NonNull
  public final TextView mustTv;

  @NonNull
  public final TextView subjectNameTv;

  @NonNull
  public final TextView versionNameTv;

  /**
   * Private, so instances exist only once bind has found all five views.
   */
  private MineItemTeacherSetSubjectViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton deleteTv, @NonNull TextView setSubjectTv, @NonNull TextView mustTv,
      @NonNull TextView subjectNameTv, @NonNull TextView versionNameTv) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
    this.setSubjectTv = setSubjectTv;
    this.mustTv = mustTv;
    this.subjectNameTv = subjectNameTv;
    this.versionNameTv = versionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemTeacherSetSubjectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemTeacherSetSubjectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; it is added afterwards only when asked, and
    // in that case the parent must not be null.
    View root = inflater.inflate(R.layout.mine_item_teacher_set_subject_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemTeacherSetSubjectViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. The lookup order (delete, must, set subject, subject name,
    // version name) differs from the field order, so the first missing id in this order is the one
    // reported.
    int id;
    missingId: {
      id = R.id.delete_tv;
      ImageButton deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.must_tv;
      TextView mustTv = rootView.findViewById(id);
      if (mustTv == null) {
        break missingId;
      }

      id = R.id.set_subject_tv;
      TextView setSubjectTv = rootView.findViewById(id);
      if (setSubjectTv == null) {
        break missingId;
      }

      id = R.id.subject_name_tv;
      TextView subjectNameTv = rootView.findViewById(id);
      if (subjectNameTv == null) {
        break missingId;
      }

      id = R.id.version_name_tv;
      TextView versionNameTv = rootView.findViewById(id);
      if (versionNameTv == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails with a ClassCastException.
      return new MineItemTeacherSetSubjectViewBinding((LinearLayout) rootView, deleteTv,
          setSubjectTv, mustTv, subjectNameTv, versionNameTv);
    }
    // Converts the int id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
