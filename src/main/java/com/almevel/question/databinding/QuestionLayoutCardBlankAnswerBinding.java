/*
 * Binds question_layout_card_blank_answer: a RelativeLayout root holding an HtmlTextView and a
 * TextView. The field names differ from the ids they come from: contentTv is found by
 * card_objective_blanks_done_item_content_tv and numTv by card_objective_blanks_done_item_num_tv.
 * bind checks the content view first, so if both are missing the error names the content id.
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

import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.question.R;

public final class QuestionLayoutCardBlankAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The view must be an HtmlTextView or a subclass; a plain TextView with this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final HtmlTextView contentTv;

  @NonNull
  public final TextView numTv;

  private QuestionLayoutCardBlankAnswerBinding(@NonNull RelativeLayout root,
      @NonNull HtmlTextView contentTv, @NonNull TextView numTv) {
    this.root = root;
    this.contentTv = contentTv;
    this.numTv = numTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionLayoutCardBlankAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionLayoutCardBlankAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the new root; attachment, if requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.question_layout_card_blank_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionLayoutCardBlankAnswerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.card_objective_blanks_done_item_content_tv;
      HtmlTextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.card_objective_blanks_done_item_num_tv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      // Runs only after both lookups succeed, and requires the layout's outermost element to be a
      // RelativeLayout.
      return new QuestionLayoutCardBlankAnswerBinding((RelativeLayout) rootView, contentTv, numTv);
    }
    // Resolves the id of the lookup that returned null into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
