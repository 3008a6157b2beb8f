/*
 * Binds a small text-answer row: a RelativeLayout root holding an ImageView and an EditText.
 * inflate creates the row from its layout and can append it to a parent before passing it to bind.
 * bind resolves the image first and the edit field second, and returns the binding only when both
 * exist.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

public final class QuestionLayoutCardGroupAnswerChildTextAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up before textAnswerTv, so a row lacking both is reported as missing
   * text_answer_delete_img.
   */
  @NonNull
  public final ImageView textAnswerDeleteImg;

  /**
   * Typed EditText, so the view under text_answer_tv must be an EditText or a subclass, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final EditText textAnswerTv;

  private QuestionLayoutCardGroupAnswerChildTextAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView textAnswerDeleteImg, @NonNull EditText textAnswerTv) {
    this.rootView = rootView;
    this.textAnswerDeleteImg = textAnswerDeleteImg;
    this.textAnswerTv = textAnswerTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionLayoutCardGroupAnswerChildTextAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment; the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionLayoutCardGroupAnswerChildTextAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_layout_card_group_answer_child_text_answer, parent, false);
    // Adding here, not inside the inflater call, keeps the return value the row root in both
    // cases. A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionLayoutCardGroupAnswerChildTextAnswerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.text_answer_delete_img;
      ImageView textAnswerDeleteImg = (ImageView) rootView.findViewById(id);
      if (textAnswerDeleteImg == null) {
        break missingId;
      }

      id = R.id.text_answer_tv;
      EditText textAnswerTv = (EditText) rootView.findViewById(id);
      if (textAnswerTv == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type is reported only after both children have been
      // found.
      return new QuestionLayoutCardGroupAnswerChildTextAnswerBinding((RelativeLayout) rootView,
          textAnswerDeleteImg, textAnswerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
