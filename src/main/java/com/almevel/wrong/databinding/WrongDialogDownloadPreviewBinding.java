/*
 * Binds the download-preview dialog layout: a LinearLayout root holding cancel, close, confirm and
 * title-entry views plus a title text. inflate turns R.layout.wrong_dialog_download_preview into a
 * view and passes it to bind. bind finds each view by id and either builds the binding or throws
 * naming the first absent id. The fields are final, so a binding holds the views of one inflated
 * tree.
 */
package com.almevel.wrong.databinding;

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
import com.almevel.wrong.R;

public final class WrongDialogDownloadPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final Button sureBtn;

  /**
   * Typed as ContainsEmojiEditText, so the layout must use that class for this id or the cast in
   * bind fails.
   */
  @NonNull
  public final ContainsEmojiEditText titleEt;

  @NonNull
  public final TextView questionTitleTv;

  private WrongDialogDownloadPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull ImageView closeImg, @NonNull Button sureBtn,
      @NonNull ContainsEmojiEditText titleEt, @NonNull TextView questionTitleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeImg = closeImg;
    this.sureBtn = sureBtn;
    this.titleEt = titleEt;
    this.questionTitleTv = questionTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongDialogDownloadPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongDialogDownloadPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the layout root as the return value, and parent only supplies
    // layout params. Attaching by hand then requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.wrong_dialog_download_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongDialogDownloadPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, close, confirm, title entry, question title. If the first
    // two are found and dialog_download_sure_btn is absent, the break leaves id set to that id and
    // the exception names it.
    missingId: {
      id = R.id.dialog_download_cancel_btn;
      Button cancelBtn = (Button) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_download_close_img;
      ImageView closeImg = (ImageView) rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.dialog_download_sure_btn;
      Button sureBtn = (Button) rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.dialog_download_title_et;
      ContainsEmojiEditText titleEt = (ContainsEmojiEditText) rootView.findViewById(id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.dialog_save_quesiton_title_tv;
      TextView questionTitleTv = (TextView) rootView.findViewById(id);
      if (questionTitleTv == null) {
        break missingId;
      }

      return new WrongDialogDownloadPreviewBinding((LinearLayout) rootView, cancelBtn, closeImg,
          sureBtn, titleEt, questionTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
