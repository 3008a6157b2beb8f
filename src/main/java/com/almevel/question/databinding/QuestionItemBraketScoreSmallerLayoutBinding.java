/*
 * Binds question_item_braket_score_smaller_layout: two Buttons, an EditText and a TextView under a
 * LinearLayout root. inflate creates the tree from that layout and passes it to bind. bind checks
 * the four ids in a fixed order and either builds the binding or throws for the first missing one.
 * The binding only holds references; it sets no listeners, text or input rules on these views.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

public final class QuestionItemBraketScoreSmallerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button scoreSetSmallerJiaBtn;

  @NonNull
  public final Button scoreSetSmallerJianBtn;

  /**
   * Typed as EditText even though the name ends in Tv, so score_set_smaller_score_tv must be an
   * EditText or a subclass in the layout, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText scoreSetSmallerScoreTv;

  @NonNull
  public final TextView scoreSetSmallerSingleTv;

  private QuestionItemBraketScoreSmallerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button scoreSetSmallerJiaBtn, @NonNull Button scoreSetSmallerJianBtn,
      @NonNull EditText scoreSetSmallerScoreTv, @NonNull TextView scoreSetSmallerSingleTv) {
    this.rootView = rootView;
    this.scoreSetSmallerJiaBtn = scoreSetSmallerJiaBtn;
    this.scoreSetSmallerJianBtn = scoreSetSmallerJianBtn;
    this.scoreSetSmallerScoreTv = scoreSetSmallerScoreTv;
    this.scoreSetSmallerSingleTv = scoreSetSmallerSingleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemBraketScoreSmallerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemBraketScoreSmallerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.question_item_braket_score_smaller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemBraketScoreSmallerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.score_set_smaller_jia_btn;
      // findViewById is generic, so its result is cast to the declared type at this assignment; a
      // view of another type under this id throws ClassCastException and never reaches the null
      // check.
      Button scoreSetSmallerJiaBtn = rootView.findViewById(id);
      if (scoreSetSmallerJiaBtn == null) {
        break missingId;
      }

      id = R.id.score_set_smaller_jian_btn;
      Button scoreSetSmallerJianBtn = rootView.findViewById(id);
      if (scoreSetSmallerJianBtn == null) {
        break missingId;
      }

      id = R.id.score_set_smaller_score_tv;
      EditText scoreSetSmallerScoreTv = rootView.findViewById(id);
      if (scoreSetSmallerScoreTv == null) {
        break missingId;
      }

      id = R.id.score_set_smaller_single_tv;
      TextView scoreSetSmallerSingleTv = rootView.findViewById(id);
      if (scoreSetSmallerSingleTv == null) {
        break missingId;
      }

      return new QuestionItemBraketScoreSmallerLayoutBinding((LinearLayout) rootView,
          scoreSetSmallerJiaBtn, scoreSetSmallerJianBtn, scoreSetSmallerScoreTv,
          scoreSetSmallerSingleTv);
    }
    // id still holds the value set just before the failing break, so the message names that view;
    // for example, if only the last lookup returns null, it names score_set_smaller_single_tv in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
