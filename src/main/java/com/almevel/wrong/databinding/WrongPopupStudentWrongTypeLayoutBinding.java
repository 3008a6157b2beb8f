/*
 * Binds wrong_popup_student_wrong_type_layout, a LinearLayout holding an inner LinearLayout and
 * two TextViews, popDxc and popYxc. inflate loads the layout and always hands it to bind. bind
 * finds lin_content, pop_dxc and pop_yxc in that order and stores them with the root. If any
 * lookup fails, no instance is created.
 */
package com.almevel.wrong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.wrong.R;

public final class WrongPopupStudentWrongTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner container found by the id lin_content, distinct from the root held in rootView.
   */
  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView popDxc;

  @NonNull
  public final TextView popYxc;

  private WrongPopupStudentWrongTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContent, @NonNull TextView popDxc, @NonNull TextView popYxc) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.popDxc = popDxc;
    this.popYxc = popYxc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongPopupStudentWrongTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are generated for the root; the caller that attaches it must
    // supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongPopupStudentWrongTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves attachToRoot false so that parent only shapes LayoutParams. addView then
    // attaches the root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wrong_popup_student_wrong_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongPopupStudentWrongTypeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Lookups run lin_content, pop_dxc, pop_yxc. With pop_dxc and pop_yxc both absent, the error
      // names pop_dxc.
      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.pop_dxc;
      TextView popDxc = rootView.findViewById(id);
      if (popDxc == null) {
        break missingId;
      }

      id = R.id.pop_yxc;
      TextView popYxc = rootView.findViewById(id);
      if (popYxc == null) {
        break missingId;
      }

      // The root is cast after all three lookups. A non-LinearLayout root throws
      // ClassCastException only when every child was found.
      return new WrongPopupStudentWrongTypeLayoutBinding((LinearLayout) rootView, linContent, popDxc,
          popYxc);
    }
    // Reports the full package:id/name resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
