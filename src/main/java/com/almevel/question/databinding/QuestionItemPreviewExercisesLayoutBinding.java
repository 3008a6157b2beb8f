/*
 * Wraps one inflated question_item_preview_exercises_layout tree and keeps direct references to
 * its seventeen required child views plus the FrameLayout root. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or pass an existing view tree
 * straight to bind. bind looks each child up once, so later code reads the public fields instead
 * of searching the tree again. If any child is absent it throws before a binding exists, so a
 * returned binding never holds a null field.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

public final class QuestionItemPreviewExercisesLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its type is FrameLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView btnConsolidateRemove;

  @NonNull
  public final ImageButton buttonAdd;

  @NonNull
  public final ImageButton buttonReduce;

  @NonNull
  public final LinearLayout consolidateSettingLl;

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
  public final TextView itemDownTv;

  @NonNull
  public final TextView itemExerciseScoreTv;

  @NonNull
  public final TextView itemUpTv;

  @NonNull
  public final LinearLayout musicLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView tvIssubjective;

  @NonNull
  public final TextView tvScoreChild;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private QuestionItemPreviewExercisesLayoutBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout answerLayout, @NonNull TextView btnConsolidateRemove,
      @NonNull ImageButton buttonAdd, @NonNull ImageButton buttonReduce,
      @NonNull LinearLayout consolidateSettingLl, @NonNull RelativeLayout consolidateTitle,
      @NonNull WebView content, @NonNull LinearLayout contentLayout,
      @NonNull TextView exercisesNumber, @NonNull TextView invalidTv, @NonNull TextView itemDownTv,
      @NonNull TextView itemExerciseScoreTv, @NonNull TextView itemUpTv,
      @NonNull LinearLayout musicLayout, @NonNull LinearLayout scoreLayout,
      @NonNull TextView tvIssubjective, @NonNull TextView tvScoreChild) {
    this.root = root;
    this.answerLayout = answerLayout;
    this.btnConsolidateRemove = btnConsolidateRemove;
    this.buttonAdd = buttonAdd;
    this.buttonReduce = buttonReduce;
    this.consolidateSettingLl = consolidateSettingLl;
    this.consolidateTitle = consolidateTitle;
    this.content = content;
    this.contentLayout = contentLayout;
    this.exercisesNumber = exercisesNumber;
    this.invalidTv = invalidTv;
    this.itemDownTv = itemDownTv;
    this.itemExerciseScoreTv = itemExerciseScoreTv;
    this.itemUpTv = itemUpTv;
    this.musicLayout = musicLayout;
    this.scoreLayout = scoreLayout;
    this.tvIssubjective = tvIssubjective;
    this.tvScoreChild = tvScoreChild;
  }

  /**
   * Returns the exact view handed to bind, which for an inflate call is the freshly inflated tree;
   * when attachToParent was false the caller still has to add this view to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams derived from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static QuestionItemPreviewExercisesLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards by hand, because inflate with
   * attachToRoot true would return the parent rather than the new root, and bind needs the root. A
   * non-null parent still lets the inflater build LayoutParams that suit it. When attachToParent
   * is true the parent must not be null, or parent.addView throws a NullPointerException.
   */
  @NonNull
  public static QuestionItemPreviewExercisesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_item_preview_exercises_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before every findViewById call, so when a lookup returns null the break leaves id
   * holding that child's id and the error names the first missing view; children after it are not
   * checked. All seventeen lookups run before the root is cast, so a root that is not a
   * FrameLayout fails only at the end, with a ClassCastException.
   */
  @NonNull
  public static QuestionItemPreviewExercisesLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.answer_layout;
      LinearLayout answerLayout = rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.btn_consolidate_remove;
      TextView btnConsolidateRemove = rootView.findViewById(id);
      if (btnConsolidateRemove == null) {
        break missingId;
      }

      id = R.id.button_add;
      ImageButton buttonAdd = rootView.findViewById(id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_reduce;
      ImageButton buttonReduce = rootView.findViewById(id);
      if (buttonReduce == null) {
        break missingId;
      }

      id = R.id.consolidate_setting_ll;
      LinearLayout consolidateSettingLl = rootView.findViewById(id);
      if (consolidateSettingLl == null) {
        break missingId;
      }

      id = R.id.consolidate_title;
      RelativeLayout consolidateTitle = rootView.findViewById(id);
      if (consolidateTitle == null) {
        break missingId;
      }

      // findViewById also checks rootView itself. If the view with id content is not a WebView,
      // this assignment throws ClassCastException instead of reaching the missing-view error.
      id = R.id.content;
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

      id = R.id.item_down_tv;
      TextView itemDownTv = rootView.findViewById(id);
      if (itemDownTv == null) {
        break missingId;
      }

      id = R.id.item_exercise_score_tv;
      TextView itemExerciseScoreTv = rootView.findViewById(id);
      if (itemExerciseScoreTv == null) {
        break missingId;
      }

      id = R.id.item_up_tv;
      TextView itemUpTv = rootView.findViewById(id);
      if (itemUpTv == null) {
        break missingId;
      }

      id = R.id.music_layout;
      LinearLayout musicLayout = rootView.findViewById(id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_issubjective;
      TextView tvIssubjective = rootView.findViewById(id);
      if (tvIssubjective == null) {
        break missingId;
      }

      id = R.id.tv_score_child;
      TextView tvScoreChild = rootView.findViewById(id);
      if (tvScoreChild == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's outermost element
      // is a FrameLayout.
      return new QuestionItemPreviewExercisesLayoutBinding((FrameLayout) rootView, answerLayout,
          btnConsolidateRemove, buttonAdd, buttonReduce, consolidateSettingLl, consolidateTitle,
          content, contentLayout, exercisesNumber, invalidTv, itemDownTv, itemExerciseScoreTv,
          itemUpTv, musicLayout, scoreLayout, tvIssubjective, tvScoreChild);
    }
    // Turns the numeric id into a name of the form package:id/entry, so a missing item_up_tv is
    // reported by a name ending in id/item_up_tv rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required child fails here at bind time, not later when one of the
    // fields would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
