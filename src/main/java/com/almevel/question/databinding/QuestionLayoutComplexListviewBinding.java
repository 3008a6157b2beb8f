/*
 * Binds the complex list layout: a LinearLayout root holding a custom EbagNonClickGridView and a
 * nested LinearLayout. Both inflate overloads create the view tree from its resource and end in
 * bind. bind resolves the grid first and the inner layout second, so a layout missing both reports
 * complex_ed.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.comm.views.EbagNonClickGridView;
import com.almevel.question.R;

public final class QuestionLayoutComplexListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EbagNonClickGridView complexEd;

  @NonNull
  public final LinearLayout normalLayout;

  private QuestionLayoutComplexListviewBinding(@NonNull LinearLayout rootView,
      @NonNull EbagNonClickGridView complexEd, @NonNull LinearLayout normalLayout) {
    this.rootView = rootView;
    this.complexEd = complexEd;
    this.normalLayout = normalLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionLayoutComplexListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so layout attributes on the root are not turned into layout params until
    // the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionLayoutComplexListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_layout_complex_listview, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException; in both modes the
    // inflated root is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionLayoutComplexListviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.complex_ed;
      EbagNonClickGridView complexEd = (EbagNonClickGridView) rootView.findViewById(id);
      if (complexEd == null) {
        break missingId;
      }

      id = R.id.normal_layout;
      LinearLayout normalLayout = (LinearLayout) rootView.findViewById(id);
      if (normalLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other type throws ClassCastException even when
      // both children are present.
      return new QuestionLayoutComplexListviewBinding((LinearLayout) rootView, complexEd,
          normalLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
