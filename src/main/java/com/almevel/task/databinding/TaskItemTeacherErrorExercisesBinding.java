/*
 * Gives typed access to the views of the task_item_teacher_error_exercises layout, either by
 * inflating it or by wrapping a root that is already inflated. Both inflate overloads finish in
 * bind, which finds seven child views by id and passes them, with the root cast to LinearLayout,
 * to the private constructor, so each public field is set once and is non-null. A child that
 * cannot be found ends the lookup with a NullPointerException naming its resource.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.task.R;

public final class TaskItemTeacherErrorExercisesBinding implements ViewBinding {
  /**
   * Held only to be returned by getRoot; bind guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final RelativeLayout consolidateTitle;

  @NonNull
  public final HtmlTextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView exercisesNumber;

  @NonNull
  public final LinearLayout musicLayout;

  @NonNull
  public final TextView tvIssubjective;

  private TaskItemTeacherErrorExercisesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerLayout, @NonNull RelativeLayout consolidateTitle,
      @NonNull HtmlTextView content, @NonNull LinearLayout contentLayout,
      @NonNull TextView exercisesNumber, @NonNull LinearLayout musicLayout,
      @NonNull TextView tvIssubjective) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.consolidateTitle = consolidateTitle;
    this.content = content;
    this.contentLayout = contentLayout;
    this.exercisesNumber = exercisesNumber;
    this.musicLayout = musicLayout;
    this.tvIssubjective = tvIssubjective;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemTeacherErrorExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemTeacherErrorExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, while the parent still lets the inflater build
    // matching layout params; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.task_item_teacher_error_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemTeacherErrorExercisesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view: if
    // content is absent, answer_layout and consolidate_title are found and id ends as
    // R.id.content.
    missingId: {
      id = R.id.answer_layout;
      LinearLayout answerLayout = rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.consolidate_title;
      RelativeLayout consolidateTitle = rootView.findViewById(id);
      if (consolidateTitle == null) {
        break missingId;
      }

      id = R.id.content;
      HtmlTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.exercises_number;
      TextView exercisesNumber = rootView.findViewById(id);
      if (exercisesNumber == null) {
        break missingId;
      }

      id = R.id.music_layout;
      LinearLayout musicLayout = rootView.findViewById(id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.tv_issubjective;
      TextView tvIssubjective = rootView.findViewById(id);
      if (tvIssubjective == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TaskItemTeacherErrorExercisesBinding((LinearLayout) rootView, answerLayout,
          consolidateTitle, content, contentLayout, exercisesNumber, musicLayout, tvIssubjective);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
