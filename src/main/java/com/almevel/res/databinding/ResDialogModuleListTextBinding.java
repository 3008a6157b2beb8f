/*
 * Binds the list dialog layout, rooted at a LinearLayout, to its list, submit button and title
 * text. inflate always inflates detached and hands the root to bind. bind checks the three ids in
 * order and builds the binding only when all are found, otherwise throwing with the name of the
 * first missing id.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResDialogModuleListTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView dialogList;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  private ResDialogModuleListTextBinding(@NonNull LinearLayout rootView,
      @NonNull ListView dialogList, @NonNull Button submitButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dialogList = dialogList;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResDialogModuleListTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResDialogModuleListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent, while leaving
    // the choice to attach to the next step.
    View root = inflater.inflate(R.layout.res_dialog_module_list_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResDialogModuleListTextBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds exactly the id that was not found.
    // For example, a layout without a submit view fails with that id's name.
    int id;
    missingId: {
      id = R.id.dialog_lv;
      ListView dialogList = rootView.findViewById(id);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only once all lookups pass. A root that is not a LinearLayout fails with
      // ClassCastException.
      return new ResDialogModuleListTextBinding((LinearLayout) rootView, dialogList, submitButton,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
