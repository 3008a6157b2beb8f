/*
 * Binds the name-editing dialog layout's views to typed final fields. Each inflate overload
 * inflates the layout without attaching it, adds it to the parent only when asked, and hands the
 * root to bind. bind looks up the four child views by id under that root and throws a
 * NullPointerException naming the first id it cannot find. The object holds nothing but these view
 * references.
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

import com.almevel.mumuview.view.ContainsEmojiEditText;
import com.almevel.question.R;

public final class QuestionDialogEditNameBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ContainsEmojiEditText nameEditText;

  private QuestionDialogEditNameBinding(@NonNull LinearLayout rootView, @NonNull Button sureButton,
      @NonNull ImageView closeImage, @NonNull TextView titleText,
      @NonNull ContainsEmojiEditText nameEditText) {
    this.rootView = rootView;
    this.sureButton = sureButton;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.nameEditText = nameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDialogEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDialogEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not the parent; a given
    // parent still supplies layout params, and attachment happens just below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.question_dialog_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDialogEditNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.dialog_edit_sure_btn;
      Button sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.dialog_quesiton_group_close_img;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.dialog_quesiton_group_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.edit_name_tv;
      ContainsEmojiEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all four
      // children were found.
      return new QuestionDialogEditNameBinding((LinearLayout) rootView, sureButton, closeImage,
          titleText, nameEditText);
    }
    // id still holds the id whose lookup failed; getResourceName gives its package:type/entry
    // name, so a missing text field yields a message ending in id/edit_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
