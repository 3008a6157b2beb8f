/*
 * Binds the views of the question_item_braket_score_big_layout layout, so callers reach them
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up each required child by id, throws if any is absent, and
 * otherwise builds the binding. bind can also be called directly on a tree inflated elsewhere, and
 * the fields are set once in the private constructor.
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

import com.almevel.comm.views.EbagListView;
import com.almevel.question.R;

public final class QuestionItemBraketScoreBigLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EbagListView scoreSetListView;

  @NonNull
  public final TextView scoreSetScoreTv;

  @NonNull
  public final TextView scoreSetTitleTv;

  private QuestionItemBraketScoreBigLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EbagListView scoreSetListView, @NonNull TextView scoreSetScoreTv,
      @NonNull TextView scoreSetTitleTv) {
    this.rootView = rootView;
    this.scoreSetListView = scoreSetListView;
    this.scoreSetScoreTv = scoreSetScoreTv;
    this.scoreSetTitleTv = scoreSetTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemBraketScoreBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so they are dropped; use the three-argument form when the row goes into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemBraketScoreBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attach stays false and
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.question_item_braket_score_big_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemBraketScoreBigLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.score_set_listView;
      EbagListView scoreSetListView = rootView.findViewById(id);
      if (scoreSetListView == null) {
        break missingId;
      }

      id = R.id.score_set_score_tv;
      TextView scoreSetScoreTv = rootView.findViewById(id);
      if (scoreSetScoreTv == null) {
        break missingId;
      }

      id = R.id.score_set_title_tv;
      TextView scoreSetTitleTv = rootView.findViewById(id);
      if (scoreSetTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new QuestionItemBraketScoreBigLayoutBinding((LinearLayout) rootView, scoreSetListView,
          scoreSetScoreTv, scoreSetTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
