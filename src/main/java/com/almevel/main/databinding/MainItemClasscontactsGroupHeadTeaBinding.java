/*
 * Wraps one inflated group-header row and holds typed references to its indicator ImageView, two
 * TextViews and a plain View, all under a LinearLayout root. Callers either inflate the layout
 * through an inflate overload or hand an existing view to bind. Both routes end in bind, which
 * looks up each child by id and builds the immutable holder.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.main.R;

public final class MainItemClasscontactsGroupHeadTeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupIndicatorIv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subject;

  @NonNull
  public final View vLine;

  private MainItemClasscontactsGroupHeadTeaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView groupIndicatorIv, @NonNull TextView name, @NonNull TextView subject,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.groupIndicatorIv = groupIndicatorIv;
    this.name = name;
    this.subject = subject;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemClasscontactsGroupHeadTeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemClasscontactsGroupHeadTeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the next step. So attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.main_item_classcontacts_group_head_tea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemClasscontactsGroupHeadTeaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so a break out of this block reports
    // exactly the first absent child. Children are checked in field order.
    missingId: {
      id = R.id.groupIndicator_iv;
      ImageView groupIndicatorIv = rootView.findViewById(id);
      if (groupIndicatorIv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subject_tv;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new MainItemClasscontactsGroupHeadTeaBinding((LinearLayout) rootView, groupIndicatorIv,
          name, subject, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
