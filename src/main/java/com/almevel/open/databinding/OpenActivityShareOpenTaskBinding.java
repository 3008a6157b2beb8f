/*
 * Holds the button and WebView of open_activity_share_open_task, found by id under a FrameLayout
 * root. inflate delegates to bind, which returns a holder only when both views exist and otherwise
 * throws, naming the missing id.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.open.R;

public final class OpenActivityShareOpenTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button shareOpenTaskBtn;

  @NonNull
  public final WebView shareOpenTaskWebview;

  private OpenActivityShareOpenTaskBinding(@NonNull FrameLayout rootView,
      @NonNull Button shareOpenTaskBtn, @NonNull WebView shareOpenTaskWebview) {
    this.rootView = rootView;
    this.shareOpenTaskBtn = shareOpenTaskBtn;
    this.shareOpenTaskWebview = shareOpenTaskWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenActivityShareOpenTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenActivityShareOpenTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below, so a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.open_activity_share_open_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenActivityShareOpenTaskBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up first. If both views are absent, the message names
    // share_open_task_btn only, since id still holds that value at the break.
    missingId: {
      id = R.id.share_open_task_btn;
      Button shareOpenTaskBtn = (Button) rootView.findViewById(id);
      if (shareOpenTaskBtn == null) {
        break missingId;
      }

      id = R.id.share_open_task_webview;
      WebView shareOpenTaskWebview = (WebView) rootView.findViewById(id);
      if (shareOpenTaskWebview == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a FrameLayout
      // but has both children throws ClassCastException here.
      return new OpenActivityShareOpenTaskBinding((FrameLayout) rootView, shareOpenTaskBtn,
          shareOpenTaskWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
