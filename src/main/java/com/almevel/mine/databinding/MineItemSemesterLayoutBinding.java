/*
 * Holds typed references to a semester list item, a ConstraintLayout root with one text view.
 * inflate creates the layout and calls bind, which finds the text view by ID and throws if it is
 * absent.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevel.mine.R;

public final class MineItemSemesterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSemesterTextView;

  private MineItemSemesterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSemesterTextView) {
    this.rootView = rootView;
    this.itemSemesterTextView = itemSemesterTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemSemesterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSemesterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, never by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_semester_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSemesterLayoutBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, which the exception reports when the text view is not found.
    int id;
    missingId: {
      id = R.id.item_semester_text_view;
      TextView itemSemesterTextView = (TextView) rootView.findViewById(id);
      if (itemSemesterTextView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of another type fails with
      // ClassCastException.
      return new MineItemSemesterLayoutBinding((ConstraintLayout) rootView,
          itemSemesterTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
