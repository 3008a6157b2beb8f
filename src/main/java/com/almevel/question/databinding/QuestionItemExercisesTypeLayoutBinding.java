/*
 * Binds question_item_exercises_type_layout, whose one required child is the TextView
 * item_exercises_tye_tv under a LinearLayout root. inflate builds the tree and hands it to bind,
 * which checks that single id before wrapping the root.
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

public final class QuestionItemExercisesTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemExercisesTyeTv;

  private QuestionItemExercisesTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemExercisesTyeTv) {
    this.rootView = rootView;
    this.itemExercisesTyeTv = itemExercisesTyeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemExercisesTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemExercisesTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.question_item_exercises_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemExercisesTypeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_exercises_tye_tv;
      TextView itemExercisesTyeTv = rootView.findViewById(id);
      // With a single lookup, any failure reports item_exercises_tye_tv.
      if (itemExercisesTyeTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new QuestionItemExercisesTypeLayoutBinding((LinearLayout) rootView, itemExercisesTyeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
