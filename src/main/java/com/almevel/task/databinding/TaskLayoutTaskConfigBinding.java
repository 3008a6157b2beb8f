/*
 * Binds a configuration layout rooted at a LinearLayout and exposes eight child views: three
 * LinearLayout containers, four TextViews and an ImageView. inflate creates the view tree, using
 * the given parent for layout params, and attaches it if asked. It then hands the root to bind,
 * which resolves every child by id and throws on the first one absent. A binding is built only
 * when all eight lookups succeed, so callers can use every field without null checks.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskLayoutTaskConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerModeParent;

  @NonNull
  public final TextView answerModeTv;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout showAnswerParent;

  @NonNull
  public final TextView showAnswerTv;

  @NonNull
  public final LinearLayout sortParent;

  @NonNull
  public final TextView sortTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come from bind, which has already checked every argument against its
   * lookup.
   */
  private TaskLayoutTaskConfigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerModeParent, @NonNull TextView answerModeTv,
      @NonNull ImageView closeBtn, @NonNull LinearLayout showAnswerParent,
      @NonNull TextView showAnswerTv, @NonNull LinearLayout sortParent,
      @NonNull TextView sortTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.answerModeParent = answerModeParent;
    this.answerModeTv = answerModeTv;
    this.closeBtn = closeBtn;
    this.showAnswerParent = showAnswerParent;
    this.showAnswerTv = showAnswerTv;
    this.sortParent = sortParent;
    this.sortTv = sortTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutTaskConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutTaskConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.task_layout_task_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutTaskConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each step overwrites id before its lookup, so after a break id still holds the failing one.
    // For example, if close_btn is missing, answer_mode_parent and answer_mode_tv were already
    // found, the message names close_btn, and the remaining five ids are never searched.
    missingId: {
      id = R.id.answer_mode_parent;
      LinearLayout answerModeParent = (LinearLayout) rootView.findViewById(id);
      if (answerModeParent == null) {
        break missingId;
      }

      id = R.id.answer_mode_tv;
      TextView answerModeTv = (TextView) rootView.findViewById(id);
      if (answerModeTv == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.show_answer_parent;
      LinearLayout showAnswerParent = (LinearLayout) rootView.findViewById(id);
      if (showAnswerParent == null) {
        break missingId;
      }

      id = R.id.show_answer_tv;
      TextView showAnswerTv = (TextView) rootView.findViewById(id);
      if (showAnswerTv == null) {
        break missingId;
      }

      id = R.id.sort_parent;
      LinearLayout sortParent = (LinearLayout) rootView.findViewById(id);
      if (sortParent == null) {
        break missingId;
      }

      id = R.id.sort_tv;
      TextView sortTv = (TextView) rootView.findViewById(id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast assumes the inflated layout's top element is a LinearLayout; a different
      // root type throws ClassCastException even when all children were found.
      return new TaskLayoutTaskConfigBinding((LinearLayout) rootView, answerModeParent,
          answerModeTv, closeBtn, showAnswerParent, showAnswerTv, sortParent, sortTv, titleTv);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
