/*
 * Binds the save dialog layout's six child views to typed final fields, among them a title edit
 * field and two EbagGridView grids. Both inflate overloads inflate detached, add the root to the
 * given parent on request, and end in bind. bind resolves each id under the root and throws a
 * NullPointerException naming the first absent view, so a returned binding has every field
 * non-null.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.mumuview.view.ContainsEmojiEditText;
import com.almevel.question.R;

public final class QuestionDialogSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * Both grids share the EbagGridView type and are told apart only by id, so swapping the two ids
   * in the layout would still bind without error.
   */
  @NonNull
  public final EbagGridView gradeGridView;

  @NonNull
  public final EbagGridView scropGridView;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final ContainsEmojiEditText titleEditText;

  @NonNull
  public final TextView titleText;

  private QuestionDialogSaveBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull EbagGridView gradeGridView, @NonNull EbagGridView scropGridView,
      @NonNull Button sureButton, @NonNull ContainsEmojiEditText titleEditText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.gradeGridView = gradeGridView;
    this.scropGridView = scropGridView;
    this.sureButton = sureButton;
    this.titleEditText = titleEditText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no
    // container layout params until it is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDialogSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_dialog_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDialogSaveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.dialog_save_quesiton_close_img;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.dialog_save_quesiton_grade_eg;
      // findViewById's generic return is assigned to EbagGridView, so a view of another type under
      // this id fails with ClassCastException, not with the missing-view exception.
      EbagGridView gradeGridView = rootView.findViewById(id);
      if (gradeGridView == null) {
        break missingId;
      }

      id = R.id.dialog_save_quesiton_scrop_eg;
      EbagGridView scropGridView = rootView.findViewById(id);
      if (scropGridView == null) {
        break missingId;
      }

      id = R.id.dialog_save_quesiton_sure_btn;
      Button sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.dialog_save_quesiton_title_et;
      ContainsEmojiEditText titleEditText = rootView.findViewById(id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.dialog_save_quesiton_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new QuestionDialogSaveBinding((LinearLayout) rootView, closeImage, gradeGridView,
          scropGridView, sureButton, titleEditText, titleText);
    }
    // The message carries the full resource name; it ends in id/dialog_save_quesiton_title_et when
    // the edit field is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
