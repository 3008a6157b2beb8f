/*
 * Binds the group dialog layout's nine child views to typed final fields: two check boxes with
 * their labels, a share container, title, content text, close image and confirm button. inflate
 * creates the layout detached, adds it to the parent only on request, and passes the root to bind.
 * bind looks each id up beneath that root in a fixed order and throws a NullPointerException
 * naming the first one that is absent. No state exists beyond the view references.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

public final class QuestionDialogGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final CheckBox groupCheckBox;

  @NonNull
  public final TextView groupText;

  /**
   * Found by the share layout id, which the share dialog binding also looks up; each lookup
   * searches only beneath its own root, so the shared id causes no clash.
   */
  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckBox extraCheckBox;

  @NonNull
  public final TextView extraText;

  private QuestionDialogGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull TextView contentText, @NonNull CheckBox groupCheckBox, @NonNull TextView groupText,
      @NonNull LinearLayout shareLayout, @NonNull Button sureButton, @NonNull TextView titleText,
      @NonNull CheckBox extraCheckBox, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.contentText = contentText;
    this.groupCheckBox = groupCheckBox;
    this.groupText = groupText;
    this.shareLayout = shareLayout;
    this.sureButton = sureButton;
    this.titleText = titleText;
    this.extraCheckBox = extraCheckBox;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDialogGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDialogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_dialog_group, parent, false);
    // parent is dereferenced here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDialogGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.dialog_quesiton_group_close_img;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.dialog_quesiton_group_content_tv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dialog_quesiton_group_gx_img;
      // The id ends in img but the view must be a CheckBox: findViewById's generic result is
      // assigned to a CheckBox, so another view type there raises ClassCastException rather than
      // the missing-view error.
      CheckBox groupCheckBox = rootView.findViewById(id);
      if (groupCheckBox == null) {
        break missingId;
      }

      id = R.id.dialog_quesiton_group_gx_tv;
      TextView groupText = rootView.findViewById(id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.dialog_quesiton_group_share_layout;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.dialog_quesiton_group_sure_btn;
      Button sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.dialog_quesiton_group_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dialog_quesiton_group_xb_img;
      // Same rule as the first check box: this id must resolve to a CheckBox.
      CheckBox extraCheckBox = rootView.findViewById(id);
      if (extraCheckBox == null) {
        break missingId;
      }

      id = R.id.dialog_quesiton_group_xb_tv;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast to LinearLayout can still fail
      // with ClassCastException.
      return new QuestionDialogGroupBinding((LinearLayout) rootView, closeImage, contentText,
          groupCheckBox, groupText, shareLayout, sureButton, titleText, extraCheckBox, extraText);
    }
    // With only the extra text absent, eight lookups succeed and the ninth breaks out with id set
    // to the xb_tv id, so the message ends with id/dialog_quesiton_group_xb_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
