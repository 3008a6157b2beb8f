/*
 * Binds the eight child views of task_item_tea_exercise_allstudent under a LinearLayout root: six
 * TextViews plus the RelativeLayout containers btnLayout and lookAnswerLayout. inflate creates the
 * tree and defers to bind. bind looks up each id in declaration order and returns an instance only
 * when all eight are found; otherwise it throws a NullPointerException naming the first absent id.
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

import com.almevel.task.R;

public final class TaskItemTeaExerciseAllstudentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind fills it by casting the passed view, so that view must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final RelativeLayout lookAnswerLayout;

  @NonNull
  public final TextView lookAnswerTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView noAnswerTv;

  @NonNull
  public final TextView scoreTv;

  private TaskItemTeaExerciseAllstudentBinding(@NonNull LinearLayout root,
      @NonNull TextView actionTv, @NonNull RelativeLayout btnLayout, @NonNull TextView changeTv,
      @NonNull RelativeLayout lookAnswerLayout, @NonNull TextView lookAnswerTv,
      @NonNull TextView nameTv, @NonNull TextView noAnswerTv, @NonNull TextView scoreTv) {
    this.root = root;
    this.actionTv = actionTv;
    this.btnLayout = btnLayout;
    this.changeTv = changeTv;
    this.lookAnswerLayout = lookAnswerLayout;
    this.lookAnswerTv = lookAnswerTv;
    this.nameTv = nameTv;
    this.noAnswerTv = noAnswerTv;
    this.scoreTv = scoreTv;
  }

  @NonNull
  public static TaskItemTeaExerciseAllstudentBinding bind(@NonNull View rootView) {
    // Set before every lookup, so a break leaves it holding the failing id; if action_tv and
    // btn_layout resolve but change_tv is absent, the message names change_tv and the five
    // remaining lookups are skipped.
    int id;
    missingId: {
      id = R.id.action_tv;
      TextView actionTv = rootView.findViewById(id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      RelativeLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = rootView.findViewById(id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.look_answer_layout;
      RelativeLayout lookAnswerLayout = rootView.findViewById(id);
      if (lookAnswerLayout == null) {
        break missingId;
      }

      id = R.id.look_answer_tv;
      TextView lookAnswerTv = rootView.findViewById(id);
      if (lookAnswerTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noAnswer_tv;
      TextView noAnswerTv = rootView.findViewById(id);
      if (noAnswerTv == null) {
        break missingId;
      }

      // The field scoreTv is read from the view whose layout id is scroe_tv; the lookup has to use
      // the id exactly as the layout declares it.
      id = R.id.scroe_tv;
      TextView scoreTv = rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, so every public field is set.
      return new TaskItemTeaExerciseAllstudentBinding((LinearLayout) rootView, actionTv, btnLayout,
          changeTv, lookAnswerLayout, lookAnswerTv, nameTv, noAnswerTv, scoreTv);
    }
    // Resolves the failing numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TaskItemTeaExerciseAllstudentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemTeaExerciseAllstudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the root as the value passed to bind; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.task_item_tea_exercise_allstudent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
