/*
 * Binds the group edit bottom popup layout, with an EbagGridView and a title TextView under a
 * LinearLayout root. inflate builds the layout and passes the root to bind, which finds both ids
 * in order and throws naming the first one absent.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.question.R;

/**
 * Fields are final and set once by bind, so they keep pointing at the views of one tree.
 */
public final class QuestionPopupGroupEditBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EbagGridView popupGroupEditGridview;

  @NonNull
  public final TextView popupGroupEditTitleTv;

  private QuestionPopupGroupEditBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EbagGridView popupGroupEditGridview, @NonNull TextView popupGroupEditTitleTv) {
    this.rootView = rootView;
    this.popupGroupEditGridview = popupGroupEditGridview;
    this.popupGroupEditTitleTv = popupGroupEditTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionPopupGroupEditBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): unattached and without layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionPopupGroupEditBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the addView below does it instead, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.question_popup_group_edit_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionPopupGroupEditBottomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.popup_group_edit_gridview;
      // Assigning to EbagGridView casts the found view, so a view of another type with this id
      // would throw ClassCastException rather than reach the null check.
      EbagGridView popupGroupEditGridview = rootView.findViewById(id);
      if (popupGroupEditGridview == null) {
        break missingId;
      }

      id = R.id.popup_group_edit_title_tv;
      TextView popupGroupEditTitleTv = rootView.findViewById(id);
      if (popupGroupEditTitleTv == null) {
        break missingId;
      }

      return new QuestionPopupGroupEditBottomLayoutBinding((LinearLayout) rootView,
          popupGroupEditGridview, popupGroupEditTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
