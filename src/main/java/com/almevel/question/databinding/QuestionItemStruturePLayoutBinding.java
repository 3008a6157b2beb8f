/*
 * Binds question_item_struture_p_layout: a LinearLayout root with eight required children, among
 * them an ImageView, a ConstraintHeightGridView and several TextViews. Either inflate overload
 * builds the tree and hands it to bind, which resolves each child once in a fixed order. bind
 * stops at the first missing child with a NullPointerException naming it. Only fully resolved
 * bindings are constructed, so callers can read every public field without null checks.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.mumuview.view.ConstraintHeightGridView;
import com.almevel.question.R;

public final class QuestionItemStruturePLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnConsolidateRemove;

  @NonNull
  public final RelativeLayout consolidateTitle;

  @NonNull
  public final TextView exercisesNumber;

  @NonNull
  public final ImageView imgIssubjective;

  @NonNull
  public final TextView itemDownTv;

  @NonNull
  public final TextView itemUpTv;

  /**
   * The view with id structure_set_eg must be a ConstraintHeightGridView or a subclass; otherwise
   * the assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ConstraintHeightGridView structureSetEg;

  @NonNull
  public final TextView structureSetHint;

  /**
   * Private, so every instance comes from bind after all eight lookups have returned non-null
   * views.
   */
  private QuestionItemStruturePLayoutBinding(@NonNull LinearLayout root,
      @NonNull TextView btnConsolidateRemove, @NonNull RelativeLayout consolidateTitle,
      @NonNull TextView exercisesNumber, @NonNull ImageView imgIssubjective,
      @NonNull TextView itemDownTv, @NonNull TextView itemUpTv,
      @NonNull ConstraintHeightGridView structureSetEg, @NonNull TextView structureSetHint) {
    this.root = root;
    this.btnConsolidateRemove = btnConsolidateRemove;
    this.consolidateTitle = consolidateTitle;
    this.exercisesNumber = exercisesNumber;
    this.imgIssubjective = imgIssubjective;
    this.itemDownTv = itemDownTv;
    this.itemUpTv = itemUpTv;
    this.structureSetEg = structureSetEg;
    this.structureSetHint = structureSetHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionItemStruturePLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by hand after inflation, so bind gets the inflated root. The parent, when
   * given, only supplies LayoutParams during inflation, and it must be non-null if attachToParent
   * is true.
   */
  @NonNull
  public static QuestionItemStruturePLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_item_struture_p_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from btn_consolidate_remove to structure_set_hint. For example, if both
   * img_issubjective and item_up_tv are absent, only img_issubjective is reported, because the
   * break happens at the first null and id still holds that id.
   */
  @NonNull
  public static QuestionItemStruturePLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_consolidate_remove;
      TextView btnConsolidateRemove = rootView.findViewById(id);
      if (btnConsolidateRemove == null) {
        break missingId;
      }

      id = R.id.consolidate_title;
      RelativeLayout consolidateTitle = rootView.findViewById(id);
      if (consolidateTitle == null) {
        break missingId;
      }

      id = R.id.exercises_number;
      TextView exercisesNumber = rootView.findViewById(id);
      if (exercisesNumber == null) {
        break missingId;
      }

      id = R.id.img_issubjective;
      ImageView imgIssubjective = rootView.findViewById(id);
      if (imgIssubjective == null) {
        break missingId;
      }

      id = R.id.item_down_tv;
      TextView itemDownTv = rootView.findViewById(id);
      if (itemDownTv == null) {
        break missingId;
      }

      id = R.id.item_up_tv;
      TextView itemUpTv = rootView.findViewById(id);
      if (itemUpTv == null) {
        break missingId;
      }

      id = R.id.structure_set_eg;
      ConstraintHeightGridView structureSetEg = rootView.findViewById(id);
      if (structureSetEg == null) {
        break missingId;
      }

      id = R.id.structure_set_hint;
      TextView structureSetHint = rootView.findViewById(id);
      if (structureSetHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all eight children were found.
      return new QuestionItemStruturePLayoutBinding((LinearLayout) rootView, btnConsolidateRemove,
          consolidateTitle, exercisesNumber, imgIssubjective, itemDownTv, itemUpTv, structureSetEg,
          structureSetHint);
    }
    // Resolves the recorded id to its package:id/entry name, so the message names the exact view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
