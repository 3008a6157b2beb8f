/*
 * Binds the selected scope popup layout: a GridView and a title TextView under a LinearLayout
 * root. inflate builds it and passes the root to bind; bind looks up both ids in order and throws
 * with the resource name of the first missing one.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

/**
 * Only bind creates instances, so both fields are never null.
 */
public final class QuestionPopupSelectedScopeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView selectedScopeGv;

  @NonNull
  public final TextView selectedScopeTitleTv;

  private QuestionPopupSelectedScopeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridView selectedScopeGv, @NonNull TextView selectedScopeTitleTv) {
    this.rootView = rootView;
    this.selectedScopeGv = selectedScopeGv;
    this.selectedScopeTitleTv = selectedScopeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionPopupSelectedScopeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionPopupSelectedScopeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; the addView below does the attaching and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.question_popup_selected_scope_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionPopupSelectedScopeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.selected_scope_gv;
      GridView selectedScopeGv = rootView.findViewById(id);
      if (selectedScopeGv == null) {
        break missingId;
      }

      id = R.id.selected_scope_title_tv;
      TextView selectedScopeTitleTv = rootView.findViewById(id);
      if (selectedScopeTitleTv == null) {
        break missingId;
      }

      return new QuestionPopupSelectedScopeLayoutBinding((LinearLayout) rootView, selectedScopeGv,
          selectedScopeTitleTv);
    }
    // Example: if selected_scope_gv exists but selected_scope_title_tv does not, id holds the
    // title id here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
