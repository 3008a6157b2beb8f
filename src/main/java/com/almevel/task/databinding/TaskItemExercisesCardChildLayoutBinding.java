/*
 * Gives typed access to seventeen views of the task_item_exercises_card_child_layout layout, all
 * held under a FrameLayout root: eight LinearLayouts, six TextViews and three Buttons. Either
 * inflate overload produces the tree and calls bind. bind resolves all seventeen ids one after
 * another and throws on the first one missing, so a returned binding never has a null field.
 * Callers keep the binding and use its fields in place of repeated lookups.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskItemExercisesCardChildLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout answerBlanksLayout;

  @NonNull
  public final LinearLayout answerBlanksLayoutParent;

  @NonNull
  public final LinearLayout answerChooseLayout;

  @NonNull
  public final LinearLayout answerChooseLayoutParent;

  @NonNull
  public final TextView answerModeTv;

  @NonNull
  public final LinearLayout answerSubjectBtnLayout;

  @NonNull
  public final LinearLayout answerSubjectLayout;

  @NonNull
  public final LinearLayout answerSubjectLayoutParent;

  @NonNull
  public final Button btnConsolidateRemove;

  @NonNull
  public final TextView exercisesNumber;

  @NonNull
  public final Button imgBtn;

  @NonNull
  public final TextView itemDownTv;

  @NonNull
  public final TextView itemUpTv;

  @NonNull
  public final TextView removeTv;

  @NonNull
  public final LinearLayout subjectAnswerBtnLayout;

  @NonNull
  public final Button textBtn;

  @NonNull
  public final TextView tvIssubjective;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument. The parameter order here must match the argument order in bind's return statement.
   */
  private TaskItemExercisesCardChildLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout answerBlanksLayout, @NonNull LinearLayout answerBlanksLayoutParent,
      @NonNull LinearLayout answerChooseLayout, @NonNull LinearLayout answerChooseLayoutParent,
      @NonNull TextView answerModeTv, @NonNull LinearLayout answerSubjectBtnLayout,
      @NonNull LinearLayout answerSubjectLayout, @NonNull LinearLayout answerSubjectLayoutParent,
      @NonNull Button btnConsolidateRemove, @NonNull TextView exercisesNumber, @NonNull Button imgBtn,
      @NonNull TextView itemDownTv, @NonNull TextView itemUpTv, @NonNull TextView removeTv,
      @NonNull LinearLayout subjectAnswerBtnLayout, @NonNull Button textBtn,
      @NonNull TextView tvIssubjective) {
    this.rootView = rootView;
    this.answerBlanksLayout = answerBlanksLayout;
    this.answerBlanksLayoutParent = answerBlanksLayoutParent;
    this.answerChooseLayout = answerChooseLayout;
    this.answerChooseLayoutParent = answerChooseLayoutParent;
    this.answerModeTv = answerModeTv;
    this.answerSubjectBtnLayout = answerSubjectBtnLayout;
    this.answerSubjectLayout = answerSubjectLayout;
    this.answerSubjectLayoutParent = answerSubjectLayoutParent;
    this.btnConsolidateRemove = btnConsolidateRemove;
    this.exercisesNumber = exercisesNumber;
    this.imgBtn = imgBtn;
    this.itemDownTv = itemDownTv;
    this.itemUpTv = itemUpTv;
    this.removeTv = removeTv;
    this.subjectAnswerBtnLayout = subjectAnswerBtnLayout;
    this.textBtn = textBtn;
    this.tvIssubjective = tvIssubjective;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that was inflated or passed to bind, the same object for the life of
    // the binding.
    return rootView;
  }

  @NonNull
  public static TaskItemExercisesCardChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemExercisesCardChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach and only uses parent to generate layout params. The
    // explicit addView below does the attaching and dereferences parent, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.task_item_exercises_card_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemExercisesCardChildLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the order of the fields. With seventeen of them, the message tells which id
      // failed first, but any later missing ids stay unreported until that one is fixed.
      id = R.id.answer_blanks_layout;
      LinearLayout answerBlanksLayout = rootView.findViewById(id);
      if (answerBlanksLayout == null) {
        break missingId;
      }

      id = R.id.answer_blanks_layout_parent;
      LinearLayout answerBlanksLayoutParent = rootView.findViewById(id);
      if (answerBlanksLayoutParent == null) {
        break missingId;
      }

      id = R.id.answer_choose_layout;
      LinearLayout answerChooseLayout = rootView.findViewById(id);
      if (answerChooseLayout == null) {
        break missingId;
      }

      id = R.id.answer_choose_layout_parent;
      LinearLayout answerChooseLayoutParent = rootView.findViewById(id);
      if (answerChooseLayoutParent == null) {
        break missingId;
      }

      id = R.id.answer_mode_tv;
      TextView answerModeTv = rootView.findViewById(id);
      if (answerModeTv == null) {
        break missingId;
      }

      // answer_subject_btn_layout and subject_answer_btn_layout, looked up further down, are
      // distinct ids bound to distinct fields. Swapping the constants would bind the wrong
      // LinearLayouts without any error.
      id = R.id.answer_subject_btn_layout;
      LinearLayout answerSubjectBtnLayout = rootView.findViewById(id);
      if (answerSubjectBtnLayout == null) {
        break missingId;
      }

      id = R.id.answer_subject_layout;
      LinearLayout answerSubjectLayout = rootView.findViewById(id);
      if (answerSubjectLayout == null) {
        break missingId;
      }

      id = R.id.answer_subject_layout_parent;
      LinearLayout answerSubjectLayoutParent = rootView.findViewById(id);
      if (answerSubjectLayoutParent == null) {
        break missingId;
      }

      id = R.id.btn_consolidate_remove;
      // A view with this id that is not a Button fails on the implicit cast of the generic
      // findViewById result, throwing ClassCastException rather than taking the break.
      Button btnConsolidateRemove = rootView.findViewById(id);
      if (btnConsolidateRemove == null) {
        break missingId;
      }

      id = R.id.exercises_number;
      TextView exercisesNumber = rootView.findViewById(id);
      if (exercisesNumber == null) {
        break missingId;
      }

      id = R.id.img_btn;
      Button imgBtn = rootView.findViewById(id);
      if (imgBtn == null) {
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

      id = R.id.remove_tv;
      TextView removeTv = rootView.findViewById(id);
      if (removeTv == null) {
        break missingId;
      }

      id = R.id.subject_answer_btn_layout;
      LinearLayout subjectAnswerBtnLayout = rootView.findViewById(id);
      if (subjectAnswerBtnLayout == null) {
        break missingId;
      }

      id = R.id.text_btn;
      Button textBtn = rootView.findViewById(id);
      if (textBtn == null) {
        break missingId;
      }

      id = R.id.tv_issubjective;
      TextView tvIssubjective = rootView.findViewById(id);
      if (tvIssubjective == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root cast throws ClassCastException
      // if the layout's top element is not a FrameLayout.
      return new TaskItemExercisesCardChildLayoutBinding((FrameLayout) rootView, answerBlanksLayout,
          answerBlanksLayoutParent, answerChooseLayout, answerChooseLayoutParent, answerModeTv,
          answerSubjectBtnLayout, answerSubjectLayout, answerSubjectLayoutParent,
          btnConsolidateRemove, exercisesNumber, imgBtn, itemDownTv, itemUpTv, removeTv,
          subjectAnswerBtnLayout, textBtn, tvIssubjective);
    }
    // id still holds the constant set just before the failed lookup. For example, it is
    // R.id.img_btn if every view up to exercises_number was found but img_btn was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
