/*
 * Binds the game task layout, whose root is a LinearLayout holding one required WebView.
 * inflateViewInGroup always inflates without attaching, adds the view to root only when asked, and
 * then hands it to bindView. bindView looks the WebView up by id and throws NullPointerException
 * naming the resource when it is absent.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.student.task.R;

public final class TaskActivityGameTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView gameContentWebview;

  private TaskActivityGameTaskBinding(@NonNull LinearLayout rootView,
      @NonNull WebView gameContentWebview) {
    this.rootView = rootView;
    this.gameContentWebview = gameContentWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityGameTaskBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewInGroup(inflater, null, false);
  }

  @NonNull
  public static TaskActivityGameTaskBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing root with false gives the view root's layout params without attaching it. When
    // attachToRoot is true, root must not be null, because addView is called on it.
    View rootView = inflater.inflate(R.layout.task_activity_game_task, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bindView(rootView);
  }

  @NonNull
  public static TaskActivityGameTaskBinding bindView(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break past the return. id still holds the id that
    // failed, which the error message uses.
    missingId: {
      id = R.id.game_content_webview;
      WebView gameContentWebview = rootView.findViewById(id);
      if (gameContentWebview == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new TaskActivityGameTaskBinding((LinearLayout) rootView, gameContentWebview);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
