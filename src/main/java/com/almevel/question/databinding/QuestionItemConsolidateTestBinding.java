/*
 * Binds the eleven child views of question_item_consolidate_test under its FrameLayout root, among
 * them a WebView, a CheckBox, a Button, several TextViews and some LinearLayout and RelativeLayout
 * containers. inflate builds the tree from that layout and calls bind. bind resolves each id in
 * the order the fields are declared, stops at the first null and throws, and otherwise passes all
 * eleven views to the private constructor. Callers then use the public fields directly and getRoot
 * to place the row.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

public final class QuestionItemConsolidateTestBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a FrameLayout because the layout's root must
   * be one; bind casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final Button btnConsolidateJoined;

  @NonNull
  public final TextView complexNumTv;

  @NonNull
  public final RelativeLayout consolidateTitle;

  @NonNull
  public final WebView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView exercisesNumber;

  @NonNull
  public final TextView invalidTv;

  @NonNull
  public final LinearLayout musicLayout;

  @NonNull
  public final CheckBox selectCb;

  @NonNull
  public final TextView tvIssubjective;

  private QuestionItemConsolidateTestBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout answerLayout, @NonNull Button btnConsolidateJoined,
      @NonNull TextView complexNumTv, @NonNull RelativeLayout consolidateTitle,
      @NonNull WebView content, @NonNull LinearLayout contentLayout,
      @NonNull TextView exercisesNumber, @NonNull TextView invalidTv,
      @NonNull LinearLayout musicLayout, @NonNull CheckBox selectCb,
      @NonNull TextView tvIssubjective) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.btnConsolidateJoined = btnConsolidateJoined;
    this.complexNumTv = complexNumTv;
    this.consolidateTitle = consolidateTitle;
    this.content = content;
    this.contentLayout = contentLayout;
    this.exercisesNumber = exercisesNumber;
    this.invalidTv = invalidTv;
    this.musicLayout = musicLayout;
    this.selectCb = selectCb;
    this.tvIssubjective = tvIssubjective;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemConsolidateTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes have nothing to resolve against
    // and are ignored; pass the container through the other overload for rows placed in a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemConsolidateTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that root is always the layout's own
    // root view, which bind needs; calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.question_item_consolidate_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemConsolidateTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null, so when several views are missing the exception names only
      // the earliest in this order; for example, with both answer_layout and select_cb absent, it
      // reports answer_layout.
      id = R.id.answer_layout;
      LinearLayout answerLayout = rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.btn_consolidate_joined;
      Button btnConsolidateJoined = rootView.findViewById(id);
      if (btnConsolidateJoined == null) {
        break missingId;
      }

      id = R.id.complex_num_tv;
      TextView complexNumTv = rootView.findViewById(id);
      if (complexNumTv == null) {
        break missingId;
      }

      id = R.id.consolidate_title;
      RelativeLayout consolidateTitle = rootView.findViewById(id);
      if (consolidateTitle == null) {
        break missingId;
      }

      id = R.id.content;
      // R here is com.almevel.question.R, not android.R, so this matches the layout's own content
      // id. The view with that id must be a WebView.
      WebView content = rootView.findViewById(id);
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

      id = R.id.invalid_tv;
      TextView invalidTv = rootView.findViewById(id);
      if (invalidTv == null) {
        break missingId;
      }

      id = R.id.music_layout;
      LinearLayout musicLayout = rootView.findViewById(id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.select_cb;
      CheckBox selectCb = rootView.findViewById(id);
      if (selectCb == null) {
        break missingId;
      }

      id = R.id.tv_issubjective;
      TextView tvIssubjective = rootView.findViewById(id);
      if (tvIssubjective == null) {
        break missingId;
      }

      // All eleven lookups passed; the cast still throws ClassCastException if the layout's root
      // is not a FrameLayout.
      return new QuestionItemConsolidateTestBinding((FrameLayout) rootView, answerLayout,
          btnConsolidateJoined, complexNumTv, consolidateTitle, content, contentLayout,
          exercisesNumber, invalidTv, musicLayout, selectCb, tvIssubjective);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; an id
    // unknown to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
