/*
 * Binds question_item_struture_c_layout, whose RelativeLayout root carries two required TextViews.
 * structureCLayout is not looked up by id: it is the root view itself, so getRoot() and
 * structureCLayout return the same object. bind checks structure_c_num_tv, then
 * structure_c_type_tv, and throws a NullPointerException naming the first one missing.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

public final class QuestionItemStrutureCLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView structureCNumTv;

  /**
   * Same object as root. bind takes it from rootView rather than finding it by id, so it can never
   * be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout structureCLayout;

  @NonNull
  public final TextView structureCTypeTv;

  private QuestionItemStrutureCLayoutBinding(@NonNull RelativeLayout root,
      @NonNull TextView structureCNumTv, @NonNull RelativeLayout structureCLayout,
      @NonNull TextView structureCTypeTv) {
    this.root = root;
    this.structureCNumTv = structureCNumTv;
    this.structureCLayout = structureCLayout;
    this.structureCTypeTv = structureCTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionItemStrutureCLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemStrutureCLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the root reaches bind; a null parent with attachToParent
    // true makes addView throw.
    View root = inflater.inflate(R.layout.question_item_struture_c_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemStrutureCLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.structure_c_num_tv;
      TextView structureCNumTv = rootView.findViewById(id);
      if (structureCNumTv == null) {
        break missingId;
      }

      // Takes rootView itself, so there is no lookup and no null check. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before structure_c_type_tv is checked.
      RelativeLayout structureCLayout = (RelativeLayout) rootView;

      id = R.id.structure_c_type_tv;
      TextView structureCTypeTv = rootView.findViewById(id);
      if (structureCTypeTv == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as structureCLayout.
      return new QuestionItemStrutureCLayoutBinding((RelativeLayout) rootView, structureCNumTv,
          structureCLayout, structureCTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
