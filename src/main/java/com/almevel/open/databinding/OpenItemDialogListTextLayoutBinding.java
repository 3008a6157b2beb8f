/*
 * Binds the open_item_dialog_list_text_layout view tree: a FrameLayout root wrapping one TextView.
 * bind finds that text view or throws naming its id, and inflate creates the tree and then calls
 * bind.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.open.R;

public final class OpenItemDialogListTextLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by the id list_text_iv, which the field name does not follow.
   */
  @NonNull
  public final TextView listTextView;

  private OpenItemDialogListTextLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView listTextView) {
    this.rootView = rootView;
    this.listTextView = listTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenItemDialogListTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenItemDialogListTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Adding it to parent is a separate step that needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.open_item_dialog_list_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenItemDialogListTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_text_iv;
      TextView listTextView = rootView.findViewById(id);
      if (listTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new OpenItemDialogListTextLayoutBinding((FrameLayout) rootView, listTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
