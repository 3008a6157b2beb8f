/*
 * Binds the question main layout, a ConstraintLayout root with six buttons found under it, to
 * fields named b1 to b6. inflate builds the layout and passes its root to bind, which checks the
 * six ids in order and throws on the first one not found, so a returned instance never holds a
 * null button.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

/**
 * Only bind creates instances, through the private constructor, after all six lookups succeed.
 */
public final class QuestionMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button b1;

  @NonNull
  public final Button b2;

  @NonNull
  public final Button b3;

  @NonNull
  public final Button b4;

  @NonNull
  public final Button b5;

  @NonNull
  public final Button b6;

  private QuestionMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button b1,
      @NonNull Button b2, @NonNull Button b3, @NonNull Button b4, @NonNull Button b5,
      @NonNull Button b6) {
    this.rootView = rootView;
    this.b1 = b1;
    this.b2 = b2;
    this.b3 = b3;
    this.b4 = b4;
    this.b5 = b5;
    this.b6 = b6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the view is added by hand below, so parent must be non-null
    // whenever it is true.
    View root = inflater.inflate(R.layout.question_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // findViewById searches rootView and its descendants, so a button nested deeper in the layout
    // is still found.
    missingId: {
      id = R.id.b1;
      Button b1 = rootView.findViewById(id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      Button b2 = rootView.findViewById(id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.b3;
      Button b3 = rootView.findViewById(id);
      if (b3 == null) {
        break missingId;
      }

      id = R.id.b4;
      Button b4 = rootView.findViewById(id);
      if (b4 == null) {
        break missingId;
      }

      id = R.id.b5;
      Button b5 = rootView.findViewById(id);
      if (b5 == null) {
        break missingId;
      }

      id = R.id.b6;
      Button b6 = rootView.findViewById(id);
      if (b6 == null) {
        break missingId;
      }

      return new QuestionMainBinding((ConstraintLayout) rootView, b1, b2, b3, b4, b5, b6);
    }
    // getResourceName turns the numeric id held at the break into its resource name, so the
    // message names the first missing button, e.g. b3 when b1 and b2 were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
