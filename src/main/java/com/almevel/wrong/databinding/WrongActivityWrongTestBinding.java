/*
 * Plain view binding for the test layout: it looks up three views under a ConstraintLayout root
 * and keeps them in final fields, with no data binding or dirty state. Both inflate overloads
 * inflate R.layout.wrong_activity_wrong_test and funnel into bind. bind either returns a complete
 * binding or throws when a view is absent.
 */
package com.almevel.wrong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevel.wrong.R;

public final class WrongActivityWrongTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final LinearLayout fileLayout;

  private WrongActivityWrongTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button button2, @NonNull LinearLayout fileLayout) {
    this.rootView = rootView;
    this.button = button;
    this.button2 = button2;
    this.fileLayout = fileLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongActivityWrongTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongActivityWrongTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, while parent still
    // supplies layout params, and attaching is done by hand next. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.wrong_activity_wrong_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongActivityWrongTestBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup being tried, so if button is found but button2 is absent, the
    // message names button2.
    missingId: {
      id = R.id.button;
      Button button = (Button) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = (Button) rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.file_layout;
      LinearLayout fileLayout = (LinearLayout) rootView.findViewById(id);
      if (fileLayout == null) {
        break missingId;
      }

      return new WrongActivityWrongTestBinding((ConstraintLayout) rootView, button, button2,
          fileLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
