/*
 * Gives typed access to a choose-card layout whose root is a RelativeLayout holding one required
 * TextView. Both inflate overloads lead into bind, which resolves that single child and builds the
 * binding. The no-parent overload inflates the view detached, leaving the caller to add getRoot()
 * to a container.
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

public final class QuestionLayoutCardChooseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseTv;

  private QuestionLayoutCardChooseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseTv) {
    this.rootView = rootView;
    this.chooseTv = chooseTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionLayoutCardChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionLayoutCardChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params for the inflated root here. Attaching
    // happens in the next step, so the method still returns the root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.question_layout_card_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionLayoutCardChooseLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // With a single required child, a missing-view error from this method can only name
      // choose_tv.
      id = R.id.choose_tv;
      TextView chooseTv = (TextView) rootView.findViewById(id);
      if (chooseTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even though the child
      // was found.
      return new QuestionLayoutCardChooseLayoutBinding((RelativeLayout) rootView, chooseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
