/*
 * Binds the share dialog layout to typed fields: a cancel image, a title and two labels, a share
 * container, two check boxes each with its RelativeLayout parent, and a submit button. inflate
 * builds the layout detached, attaches it only on request and hands the root to bind. bind finds
 * each of the ten children by id and stops with a NullPointerException naming the first missing
 * one. Several ids match those in the group dialog's layout, but lookups stay scoped to the root
 * passed in.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

public final class QuestionDialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the cancel_btn id yet typed as ImageView, so that id must name an ImageView or one
   * of its subclasses in this layout.
   */
  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView extraText;

  /**
   * Each check box is paired with a RelativeLayout found by its own parent id; the two are bound
   * separately and this class keeps no link between them.
   */
  @NonNull
  public final CheckBox dajiaCheckBox;

  @NonNull
  public final RelativeLayout dajiaParent;

  @NonNull
  public final CheckBox xiaobenCheckBox;

  @NonNull
  public final RelativeLayout xiaobenParent;

  @NonNull
  public final Button submitButton;

  private QuestionDialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelImage,
      @NonNull TextView groupText, @NonNull LinearLayout shareLayout, @NonNull TextView titleText,
      @NonNull TextView extraText, @NonNull CheckBox dajiaCheckBox,
      @NonNull RelativeLayout dajiaParent, @NonNull CheckBox xiaobenCheckBox,
      @NonNull RelativeLayout xiaobenParent, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.groupText = groupText;
    this.shareLayout = shareLayout;
    this.titleText = titleText;
    this.extraText = extraText;
    this.dajiaCheckBox = dajiaCheckBox;
    this.dajiaParent = dajiaParent;
    this.xiaobenCheckBox = xiaobenCheckBox;
    this.xiaobenParent = xiaobenParent;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the parent.addView branch cannot run
    // from this overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; when attachToParent
    // is true the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.question_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDialogShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the message names only the
      // earliest, starting with cancel_btn.
      id = R.id.cancel_btn;
      ImageView cancelImage = rootView.findViewById(id);
      if (cancelImage == null) {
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

      id = R.id.dialog_quesiton_group_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dialog_quesiton_group_xb_tv;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.share_dajia_check;
      CheckBox dajiaCheckBox = rootView.findViewById(id);
      if (dajiaCheckBox == null) {
        break missingId;
      }

      id = R.id.share_dajia_parent;
      RelativeLayout dajiaParent = rootView.findViewById(id);
      if (dajiaParent == null) {
        break missingId;
      }

      id = R.id.share_xiaoben_check;
      CheckBox xiaobenCheckBox = rootView.findViewById(id);
      if (xiaobenCheckBox == null) {
        break missingId;
      }

      id = R.id.share_xiaoben_parent;
      RelativeLayout xiaobenParent = rootView.findViewById(id);
      if (xiaobenParent == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the root cast to LinearLayout still throws
      // ClassCastException if the layout root is of another type.
      return new QuestionDialogShareBinding((LinearLayout) rootView, cancelImage, groupText,
          shareLayout, titleText, extraText, dajiaCheckBox, dajiaParent, xiaobenCheckBox,
          xiaobenParent, submitButton);
    }
    // If only submit_btn is absent, nine lookups pass and the message ends with id/submit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
