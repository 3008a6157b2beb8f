/*
 * Wraps a result row layout whose LinearLayout root holds two TextViews with ids exercise_number
 * and exercise_scroe. The inflate overloads create the tree and pass the root to bind, which looks
 * both views up in that order and stores them in final fields. Callers fill the row through
 * exerciseNumber and exerciseScore and place it via getRoot.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskItemTaskAnswerResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exerciseNumber;

  @NonNull
  public final TextView exerciseScore;

  private TaskItemTaskAnswerResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exerciseNumber, @NonNull TextView exerciseScore) {
    this.rootView = rootView;
    this.exerciseNumber = exerciseNumber;
    this.exerciseScore = exerciseScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemTaskAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemTaskAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the row root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.task_item_task_answer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemTaskAnswerResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      TextView exerciseNumber = rootView.findViewById(R.id.exercise_number);
      if (exerciseNumber == null) {
        id = R.id.exercise_number;
        break missingId;
      }
      TextView exerciseScore = rootView.findViewById(R.id.exercise_scroe);
      if (exerciseScore == null) {
        id = R.id.exercise_scroe;
        break missingId;
      }
      // Reached only after both lookups return non-null, so the @NonNull annotations on both
      // fields hold.
      return new TaskItemTaskAnswerResultBinding((LinearLayout) rootView, exerciseNumber,
          exerciseScore);
    }
    // With exercise_number missing, the message names it and exercise_scroe is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
