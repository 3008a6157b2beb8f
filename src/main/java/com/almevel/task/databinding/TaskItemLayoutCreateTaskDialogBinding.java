/*
 * Wraps a layout whose LinearLayout root holds a single TextView with id select_text_answer_cb.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds the TextView
 * and stores it with the root in final fields, so a holder only exists once that view was found.
 * getRoot returns that same root object so callers can place it on screen.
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

public final class TaskItemLayoutCreateTaskDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectTextAnswerCb;

  private TaskItemLayoutCreateTaskDialogBinding(@NonNull LinearLayout rootView,
                                                @NonNull TextView selectTextAnswerCb) {
    this.rootView = rootView;
    this.selectTextAnswerCb = selectTextAnswerCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemLayoutCreateTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemLayoutCreateTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the check below does the attaching so that
    // it follows attachToParent.
    View root = inflater.inflate(R.layout.task_item_layout_create_task_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemLayoutCreateTaskDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      TextView selectTextAnswerCb = rootView.findViewById(R.id.select_text_answer_cb);
      if (selectTextAnswerCb == null) {
        id = R.id.select_text_answer_cb;
        break missingId;
      }

      return new TaskItemLayoutCreateTaskDialogBinding((LinearLayout) rootView, selectTextAnswerCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
