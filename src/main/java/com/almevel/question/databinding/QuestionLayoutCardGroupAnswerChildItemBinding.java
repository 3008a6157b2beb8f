/*
 * Holds typed references to the eighteen required children of one group-answer child item, whose
 * root is a LinearLayout. The children are seven TextViews, one EditText, seven LinearLayouts, one
 * RelativeLayout and two ImageViews. inflate builds the item from its layout resource, may append
 * it to a parent, then hands the root to bind. bind looks the children up in a fixed order and
 * either builds the binding with all of them or throws on the first ID that finds nothing. Because
 * the fields are final and the constructor is private, any binding that exists has every child
 * set.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

public final class QuestionLayoutCardGroupAnswerChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConsolidateRemove;

  @NonNull
  public final EditText cardChildEt;

  @NonNull
  public final TextView cardChildNumber;

  @NonNull
  public final TextView cardChildTv;

  @NonNull
  public final LinearLayout cardQuestionBlankItemLayout;

  @NonNull
  public final LinearLayout cardQuestionBlankLayout;

  @NonNull
  public final LinearLayout cardQuestionLostLayout;

  @NonNull
  public final LinearLayout cardQuestionObjectiveAnswerLayout;

  @NonNull
  public final RelativeLayout cardQuestionObjectiveInputAnswerLayout;

  @NonNull
  public final LinearLayout cardQuestionObjectiveLayout;

  @NonNull
  public final LinearLayout cardQuestionOptionItemLayout;

  @NonNull
  public final LinearLayout cardQuestionOptionLayout;

  @NonNull
  public final TextView cardQuestionTipsTv;

  @NonNull
  public final TextView itemDownTv;

  @NonNull
  public final TextView itemUpTv;

  @NonNull
  public final ImageView objectiveAnswerPicImg;

  @NonNull
  public final TextView objectiveAnswerTipsTv;

  @NonNull
  public final ImageView objectiveAnswerWriteImg;

  /**
   * Takes every child already resolved and non-null. The parameter order must match the argument
   * order in bind. Several parameters share a type, so swapping two of the same type would compile
   * but bind the wrong views.
   */
  private QuestionLayoutCardGroupAnswerChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConsolidateRemove, @NonNull EditText cardChildEt,
      @NonNull TextView cardChildNumber, @NonNull TextView cardChildTv,
      @NonNull LinearLayout cardQuestionBlankItemLayout,
      @NonNull LinearLayout cardQuestionBlankLayout, @NonNull LinearLayout cardQuestionLostLayout,
      @NonNull LinearLayout cardQuestionObjectiveAnswerLayout,
      @NonNull RelativeLayout cardQuestionObjectiveInputAnswerLayout,
      @NonNull LinearLayout cardQuestionObjectiveLayout,
      @NonNull LinearLayout cardQuestionOptionItemLayout,
      @NonNull LinearLayout cardQuestionOptionLayout, @NonNull TextView cardQuestionTipsTv,
      @NonNull TextView itemDownTv, @NonNull TextView itemUpTv,
      @NonNull ImageView objectiveAnswerPicImg, @NonNull TextView objectiveAnswerTipsTv,
      @NonNull ImageView objectiveAnswerWriteImg) {
    this.rootView = rootView;
    this.btnConsolidateRemove = btnConsolidateRemove;
    this.cardChildEt = cardChildEt;
    this.cardChildNumber = cardChildNumber;
    this.cardChildTv = cardChildTv;
    this.cardQuestionBlankItemLayout = cardQuestionBlankItemLayout;
    this.cardQuestionBlankLayout = cardQuestionBlankLayout;
    this.cardQuestionLostLayout = cardQuestionLostLayout;
    this.cardQuestionObjectiveAnswerLayout = cardQuestionObjectiveAnswerLayout;
    this.cardQuestionObjectiveInputAnswerLayout = cardQuestionObjectiveInputAnswerLayout;
    this.cardQuestionObjectiveLayout = cardQuestionObjectiveLayout;
    this.cardQuestionOptionItemLayout = cardQuestionOptionItemLayout;
    this.cardQuestionOptionLayout = cardQuestionOptionLayout;
    this.cardQuestionTipsTv = cardQuestionTipsTv;
    this.itemDownTv = itemDownTv;
    this.itemUpTv = itemUpTv;
    this.objectiveAnswerPicImg = objectiveAnswerPicImg;
    this.objectiveAnswerTipsTv = objectiveAnswerTipsTv;
    this.objectiveAnswerWriteImg = objectiveAnswerWriteImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionLayoutCardGroupAnswerChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionLayoutCardGroupAnswerChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params but never attaches inside the inflater, so the same root
    // is returned whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.question_layout_card_group_answer_child_item, parent, false);
    // If attachToParent is true and the parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionLayoutCardGroupAnswerChildItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order the fields are declared, so when several children are absent the
    // error names the earliest one in this sequence.
    missingId: {
      id = R.id.btn_consolidate_remove;
      TextView btnConsolidateRemove = (TextView) rootView.findViewById(id);
      if (btnConsolidateRemove == null) {
        break missingId;
      }

      id = R.id.card_child_et;
      EditText cardChildEt = (EditText) rootView.findViewById(id);
      if (cardChildEt == null) {
        break missingId;
      }

      id = R.id.card_child_number;
      TextView cardChildNumber = (TextView) rootView.findViewById(id);
      if (cardChildNumber == null) {
        break missingId;
      }

      id = R.id.card_child_tv;
      TextView cardChildTv = (TextView) rootView.findViewById(id);
      if (cardChildTv == null) {
        break missingId;
      }

      id = R.id.card_question_blank_item_layout;
      LinearLayout cardQuestionBlankItemLayout = (LinearLayout) rootView.findViewById(id);
      if (cardQuestionBlankItemLayout == null) {
        break missingId;
      }

      id = R.id.card_question_blank_layout;
      LinearLayout cardQuestionBlankLayout = (LinearLayout) rootView.findViewById(id);
      if (cardQuestionBlankLayout == null) {
        break missingId;
      }

      id = R.id.card_question_lost_layout;
      LinearLayout cardQuestionLostLayout = (LinearLayout) rootView.findViewById(id);
      if (cardQuestionLostLayout == null) {
        break missingId;
      }

      id = R.id.card_question_objective_answer_layout;
      LinearLayout cardQuestionObjectiveAnswerLayout = (LinearLayout) rootView.findViewById(id);
      if (cardQuestionObjectiveAnswerLayout == null) {
        break missingId;
      }

      id = R.id.card_question_objective_input_answer_layout;
      RelativeLayout cardQuestionObjectiveInputAnswerLayout = (RelativeLayout) rootView.findViewById(id);
      if (cardQuestionObjectiveInputAnswerLayout == null) {
        break missingId;
      }

      id = R.id.card_question_objective_layout;
      LinearLayout cardQuestionObjectiveLayout = (LinearLayout) rootView.findViewById(id);
      if (cardQuestionObjectiveLayout == null) {
        break missingId;
      }

      id = R.id.card_question_option_item_layout;
      LinearLayout cardQuestionOptionItemLayout = (LinearLayout) rootView.findViewById(id);
      if (cardQuestionOptionItemLayout == null) {
        break missingId;
      }

      id = R.id.card_question_option_layout;
      LinearLayout cardQuestionOptionLayout = (LinearLayout) rootView.findViewById(id);
      if (cardQuestionOptionLayout == null) {
        break missingId;
      }

      // Example: if the layout renames this view, every lookup above still succeeds. The break
      // then leaves id set to card_qustion_tips_tv, and the message reports that name.
      id = R.id.card_qustion_tips_tv;
      TextView cardQuestionTipsTv = (TextView) rootView.findViewById(id);
      if (cardQuestionTipsTv == null) {
        break missingId;
      }

      id = R.id.item_down_tv;
      TextView itemDownTv = (TextView) rootView.findViewById(id);
      if (itemDownTv == null) {
        break missingId;
      }

      id = R.id.item_up_tv;
      TextView itemUpTv = (TextView) rootView.findViewById(id);
      if (itemUpTv == null) {
        break missingId;
      }

      id = R.id.objective_answer_pic_img;
      ImageView objectiveAnswerPicImg = (ImageView) rootView.findViewById(id);
      if (objectiveAnswerPicImg == null) {
        break missingId;
      }

      id = R.id.objective_answer_tips_tv;
      TextView objectiveAnswerTipsTv = (TextView) rootView.findViewById(id);
      if (objectiveAnswerTipsTv == null) {
        break missingId;
      }

      id = R.id.objective_answer_write_img;
      ImageView objectiveAnswerWriteImg = (ImageView) rootView.findViewById(id);
      if (objectiveAnswerWriteImg == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned a view. The root cast throws
      // ClassCastException if the passed view is not a LinearLayout.
      return new QuestionLayoutCardGroupAnswerChildItemBinding((LinearLayout) rootView,
          btnConsolidateRemove, cardChildEt, cardChildNumber, cardChildTv,
          cardQuestionBlankItemLayout, cardQuestionBlankLayout, cardQuestionLostLayout,
          cardQuestionObjectiveAnswerLayout, cardQuestionObjectiveInputAnswerLayout,
          cardQuestionObjectiveLayout, cardQuestionOptionItemLayout, cardQuestionOptionLayout,
          cardQuestionTipsTv, itemDownTv, itemUpTv, objectiveAnswerPicImg, objectiveAnswerTipsTv,
          objectiveAnswerWriteImg);
    }
    // getResourceName turns the numeric ID into its package, type and entry name, so the message
    // can be read without a resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
