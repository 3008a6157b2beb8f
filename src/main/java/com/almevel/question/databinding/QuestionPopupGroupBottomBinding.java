/*
 * Binds the group bottom popup layout, with four buttons under its LinearLayout root whose ids
 * name delete, edit, select and share. inflate builds it and passes the root to bind; bind finds
 * the four buttons in a fixed order and throws on the first absent id, so a returned binding has
 * all four.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

/**
 * Instances are made only in bind, after every lookup succeeded.
 */
public final class QuestionPopupGroupBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button groupBottomDeleteBtn;

  @NonNull
  public final Button groupBottomEditBtn;

  @NonNull
  public final Button groupBottomSelectBtn;

  @NonNull
  public final Button groupBottomShareBtn;

  private QuestionPopupGroupBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button groupBottomDeleteBtn, @NonNull Button groupBottomEditBtn,
      @NonNull Button groupBottomSelectBtn, @NonNull Button groupBottomShareBtn) {
    this.rootView = rootView;
    this.groupBottomDeleteBtn = groupBottomDeleteBtn;
    this.groupBottomEditBtn = groupBottomEditBtn;
    this.groupBottomSelectBtn = groupBottomSelectBtn;
    this.groupBottomShareBtn = groupBottomShareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionPopupGroupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; getRoot() must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionPopupGroupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; when attachToParent is true the
    // root is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.question_popup_group_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionPopupGroupBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookup order is delete, edit, select, share, matching the constructor; if edit and share
      // are both missing, the message names group_bottom_edit_btn.
      id = R.id.group_bottom_delete_btn;
      Button groupBottomDeleteBtn = rootView.findViewById(id);
      if (groupBottomDeleteBtn == null) {
        break missingId;
      }

      id = R.id.group_bottom_edit_btn;
      Button groupBottomEditBtn = rootView.findViewById(id);
      if (groupBottomEditBtn == null) {
        break missingId;
      }

      id = R.id.group_bottom_select_btn;
      Button groupBottomSelectBtn = rootView.findViewById(id);
      if (groupBottomSelectBtn == null) {
        break missingId;
      }

      id = R.id.group_bottom_share_btn;
      Button groupBottomShareBtn = rootView.findViewById(id);
      if (groupBottomShareBtn == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new QuestionPopupGroupBottomBinding((LinearLayout) rootView, groupBottomDeleteBtn,
          groupBottomEditBtn, groupBottomSelectBtn, groupBottomShareBtn);
    }
    // getResourceName turns the id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
