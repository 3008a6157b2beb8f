/*
 * Wraps the single image view of main_activity_splash in a ViewBinding with no data binding
 * support. bind looks up the image by id and throws when it is absent, and inflate builds an
 * unattached tree, attaches it only on request and then calls bind.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevel.main.R;

public final class MainActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mainSplashImg;

  private MainActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mainSplashImg) {
    this.rootView = rootView;
    this.mainSplashImg = mainSplashImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the ConstraintLayout root, not the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment inside the call records the id before the lookup, so the error path below
      // can name it.
      ImageView mainSplashImg = (ImageView) rootView.findViewById(id = R.id.main_splash_img);
      if (mainSplashImg == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a tree whose root is another type throws
      // ClassCastException.
      return new MainActivitySplashBinding((ConstraintLayout) rootView, mainSplashImg);
    }
    // Only reached when the image is missing; the resource name of the id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
