/*
 * Binds the views of the exercise-from popup layout: a LinearLayout with id lin_content and five
 * TextViews. inflate creates the layout and hands its root to bind; bind resolves the six ids in
 * turn and throws naming the first one missing, so callers get either a complete binding or an
 * exception.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

/**
 * Every public field is final and non-null once built, so callers can use them without null
 * checks.
 */
public final class QuestionPopupExerciseFromLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView popAll;

  @NonNull
  public final TextView popAllShare;

  @NonNull
  public final TextView popMumuClassRes;

  @NonNull
  public final TextView popPublic;

  @NonNull
  public final TextView popSchoolShare;

  private QuestionPopupExerciseFromLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContent, @NonNull TextView popAll, @NonNull TextView popAllShare,
      @NonNull TextView popMumuClassRes, @NonNull TextView popPublic,
      @NonNull TextView popSchoolShare) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.popAll = popAll;
    this.popAllShare = popAllShare;
    this.popMumuClassRes = popMumuClassRes;
    this.popPublic = popPublic;
    this.popSchoolShare = popSchoolShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionPopupExerciseFromLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionPopupExerciseFromLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only lends layout parameters here; attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.question_popup_exercise_from_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionPopupExerciseFromLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.pop_all;
      TextView popAll = rootView.findViewById(id);
      if (popAll == null) {
        break missingId;
      }

      id = R.id.pop_all_share;
      TextView popAllShare = rootView.findViewById(id);
      if (popAllShare == null) {
        break missingId;
      }

      // Example of the failure path: if the first three views exist but pop_mumu_class_res does
      // not, the break leaves with id set to that id and the last two are never looked up.
      id = R.id.pop_mumu_class_res;
      TextView popMumuClassRes = rootView.findViewById(id);
      if (popMumuClassRes == null) {
        break missingId;
      }

      id = R.id.pop_public;
      TextView popPublic = rootView.findViewById(id);
      if (popPublic == null) {
        break missingId;
      }

      id = R.id.pop_school_share;
      TextView popSchoolShare = rootView.findViewById(id);
      if (popSchoolShare == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the inflated root itself to be one; otherwise a
      // ClassCastException is thrown instead of the missing-id message.
      return new QuestionPopupExerciseFromLayoutBinding((LinearLayout) rootView, linContent,
          popAll, popAllShare, popMumuClassRes, popPublic, popSchoolShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
