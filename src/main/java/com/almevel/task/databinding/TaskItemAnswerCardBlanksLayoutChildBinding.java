/*
 * Gives typed access to the views of the task_item_answer_card_blanks_layout_child layout, which
 * are an EditText and two TextViews under a LinearLayout root. Both inflate methods end in bind,
 * and bind can also be called on a view tree that already exists. bind resolves each required id
 * once, so later code reads the public fields instead of searching the tree again.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskItemAnswerCardBlanksLayoutChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText blankEdit;

  @NonNull
  public final TextView childAddTv;

  @NonNull
  public final TextView childDeleteTv;

  private TaskItemAnswerCardBlanksLayoutChildBinding(@NonNull LinearLayout rootView,
      @NonNull EditText blankEdit, @NonNull TextView childAddTv, @NonNull TextView childDeleteTv) {
    this.rootView = rootView;
    this.blankEdit = blankEdit;
    this.childAddTv = childAddTv;
    this.childDeleteTv = childDeleteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemAnswerCardBlanksLayoutChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemAnswerCardBlanksLayoutChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Passing parent only lets it build layout params. The
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.task_item_answer_card_blanks_layout_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemAnswerCardBlanksLayoutChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blank_edit;
      EditText blankEdit = rootView.findViewById(id);
      if (blankEdit == null) {
        break missingId;
      }

      id = R.id.child_add_tv;
      TextView childAddTv = rootView.findViewById(id);
      if (childAddTv == null) {
        break missingId;
      }

      id = R.id.child_delete_tv;
      TextView childDeleteTv = rootView.findViewById(id);
      if (childDeleteTv == null) {
        break missingId;
      }

      return new TaskItemAnswerCardBlanksLayoutChildBinding((LinearLayout) rootView, blankEdit,
          childAddTv, childDeleteTv);
    }
    // Reached only when a lookup returned null. id still holds that lookup's id, so the message
    // names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
