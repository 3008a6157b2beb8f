/*
 * Holds the res_activity_module_res_main layout, whose root must be a ConstraintLayout that
 * contains a Button with id res_btn. Both inflate overloads end in bind, which finds that button
 * and builds the holder, or throws with the name of the missing id.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResActivityModuleResMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button resBtn;

  private ResActivityModuleResMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button resBtn) {
    this.rootView = rootView;
    this.resBtn = resBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResActivityModuleResMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResActivityModuleResMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so the addView below adds it exactly once.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.res_activity_module_res_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResActivityModuleResMainBinding bind(@NonNull View rootView) {
    int id;
    // Inside this labelled block, a failed lookup breaks out with id still set to the id that was
    // not found, and the code after the block reports it.
    missingId: {
      id = R.id.res_btn;
      Button resBtn = rootView.findViewById(id);
      if (resBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ResActivityModuleResMainBinding((ConstraintLayout) rootView, resBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
