/*
 * View binding for the teacher share layout, built without data binding. inflate creates the view
 * tree, and bind checks by id that the three required children exist before building the instance.
 * A missing child raises a NullPointerException naming the first id that was not found.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.open.R;

public final class OpenActivityTeacherShareOpenTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootLayout, since both come from the one cast of
   * the bound view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View navBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final WebView shareWebView;

  @NonNull
  public final Button submitButton;

  private OpenActivityTeacherShareOpenTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull View navBar, @NonNull WebView shareWebView,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.rootLayout = rootLayout;
    this.shareWebView = shareWebView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenActivityTeacherShareOpenTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenActivityTeacherShareOpenTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself, so bind always receives the layout's
    // own root. attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.open_activity_teacher_share_open_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenActivityTeacherShareOpenTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id holding the id that was not found, skipping the return
    // and reaching the throw.
    missingId: {
      // Throws ClassCastException if the bound view is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.open_task_share_webview;
      WebView shareWebView = (WebView) rootView.findViewById(id);
      if (shareWebView == null) {
        break missingId;
      }

      id = R.id.submit_bt;
      Button submitButton = (Button) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      return new OpenActivityTeacherShareOpenTaskBinding((LinearLayout) rootView, rootLayout,
          navBar, shareWebView, submitButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
