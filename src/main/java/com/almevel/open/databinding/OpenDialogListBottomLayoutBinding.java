/*
 * Binds the open_dialog_list_bottom_layout view tree, whose LinearLayout root holds a single
 * ListView. inflate builds the tree and bind resolves the list by id, so a binding exists only
 * when that view is present.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.open.R;

public final class OpenDialogListBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView dialogListBottomLv;

  private OpenDialogListBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView dialogListBottomLv) {
    this.rootView = rootView;
    this.dialogListBottomLv = dialogListBottomLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenDialogListBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenDialogListBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it uses parent only for layout params. The view is
    // added by hand below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.open_dialog_list_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenDialogListBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump past the return with id still holding the missing view's
    // id. That id becomes the exception message.
    missingId: {
      id = R.id.dialog_list_bottom_lv;
      ListView dialogListBottomLv = rootView.findViewById(id);
      if (dialogListBottomLv == null) {
        break missingId;
      }

      return new OpenDialogListBottomLayoutBinding((LinearLayout) rootView, dialogListBottomLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
