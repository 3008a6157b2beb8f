/*
 * Exposes the views of one group-answer item, a LinearLayout root with seven required children.
 * They are a custom EbagListView, a RelativeLayout, an ImageView and four TextViews. inflate
 * parses the layout resource, optionally appends the root to a parent, and passes the root to
 * bind. bind finds each child by ID and throws with the resource name of the first absent one;
 * otherwise it hands all seven to the private constructor.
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

import com.almevel.comm.views.EbagListView;
import com.almevel.question.R;

public final class QuestionLayoutCardGroupAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConsolidateRemove;

  /**
   * Typed as EbagListView from com.almevel.comm.views. For the cast in bind to pass, the layout
   * must declare that class or a subclass under card_answer_lv.
   */
  @NonNull
  public final EbagListView cardAnswerLv;

  @NonNull
  public final TextView cardExercisesNumber;

  @NonNull
  public final ImageView cardImgIssubjective;

  /**
   * The one RelativeLayout among TextView, ImageView and list children, so its lookup casts to a
   * different type than the ones around it.
   */
  @NonNull
  public final RelativeLayout consolidateTitle;

  @NonNull
  public final TextView itemDownTv;

  @NonNull
  public final TextView itemUpTv;

  /**
   * Parameters arrive in the order bind resolves them. Four share the TextView type, so swapping
   * arguments among them would compile and send views to the wrong fields.
   */
  private QuestionLayoutCardGroupAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConsolidateRemove, @NonNull EbagListView cardAnswerLv,
      @NonNull TextView cardExercisesNumber, @NonNull ImageView cardImgIssubjective,
      @NonNull RelativeLayout consolidateTitle, @NonNull TextView itemDownTv,
      @NonNull TextView itemUpTv) {
    this.rootView = rootView;
    this.btnConsolidateRemove = btnConsolidateRemove;
    this.cardAnswerLv = cardAnswerLv;
    this.cardExercisesNumber = cardExercisesNumber;
    this.cardImgIssubjective = cardImgIssubjective;
    this.consolidateTitle = consolidateTitle;
    this.itemDownTv = itemDownTv;
    this.itemUpTv = itemUpTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionLayoutCardGroupAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent, for callers that place it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionLayoutCardGroupAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards returns the item root in both modes, and bind
    // needs that root as its starting view.
    View root = inflater.inflate(R.layout.question_layout_card_group_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionLayoutCardGroupAnswerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Looked up first, so a layout lacking every child reports btn_consolidate_remove.
      id = R.id.btn_consolidate_remove;
      TextView btnConsolidateRemove = (TextView) rootView.findViewById(id);
      if (btnConsolidateRemove == null) {
        break missingId;
      }

      id = R.id.card_answer_lv;
      EbagListView cardAnswerLv = (EbagListView) rootView.findViewById(id);
      if (cardAnswerLv == null) {
        break missingId;
      }

      id = R.id.card_exercises_number;
      TextView cardExercisesNumber = (TextView) rootView.findViewById(id);
      if (cardExercisesNumber == null) {
        break missingId;
      }

      id = R.id.card_img_issubjective;
      ImageView cardImgIssubjective = (ImageView) rootView.findViewById(id);
      if (cardImgIssubjective == null) {
        break missingId;
      }

      id = R.id.consolidate_title;
      RelativeLayout consolidateTitle = (RelativeLayout) rootView.findViewById(id);
      if (consolidateTitle == null) {
        break missingId;
      }

      id = R.id.item_down_tv;
      TextView itemDownTv = (TextView) rootView.findViewById(id);
      if (itemDownTv == null) {
        break missingId;
      }

      // Example: a layout with every child except item_up_tv passes six lookups, breaks here with
      // id set to item_up_tv, and the message names that resource.
      id = R.id.item_up_tv;
      TextView itemUpTv = (TextView) rootView.findViewById(id);
      if (itemUpTv == null) {
        break missingId;
      }

      return new QuestionLayoutCardGroupAnswerItemBinding((LinearLayout) rootView,
          btnConsolidateRemove, cardAnswerLv, cardExercisesNumber, cardImgIssubjective,
          consolidateTitle, itemDownTv, itemUpTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
