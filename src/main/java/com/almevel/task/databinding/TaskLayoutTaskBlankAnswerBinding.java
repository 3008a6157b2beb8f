/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes three child views (an
 * HtmlTextView, an ImageView and a TextView) as final fields. Both inflate overloads end in bind,
 * which looks up each child by id beneath the root. bind then either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.task.R;

public final class TaskLayoutTaskBlankAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlTextView answerMy;

  @NonNull
  public final ImageView answerYesOrNo;

  @NonNull
  public final TextView number;

  private TaskLayoutTaskBlankAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlTextView answerMy, @NonNull ImageView answerYesOrNo, @NonNull TextView number) {
    this.rootView = rootView;
    this.answerMy = answerMy;
    this.answerYesOrNo = answerYesOrNo;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutTaskBlankAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutTaskBlankAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent without adding the view, so bind always receives the inflated root itself. A
    // true attachToParent needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.task_layout_task_blank_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutTaskBlankAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order, so the error names the first absent id: with answer_my present
    // and answer_YesOrNo absent, the exception reports answer_YesOrNo even if number is also
    // missing.
    missingId: {
      id = R.id.answer_my;
      HtmlTextView answerMy = (HtmlTextView) rootView.findViewById(id);
      if (answerMy == null) {
        break missingId;
      }

      id = R.id.answer_YesOrNo;
      ImageView answerYesOrNo = (ImageView) rootView.findViewById(id);
      if (answerYesOrNo == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TaskLayoutTaskBlankAnswerBinding((LinearLayout) rootView, answerMy,
          answerYesOrNo, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
