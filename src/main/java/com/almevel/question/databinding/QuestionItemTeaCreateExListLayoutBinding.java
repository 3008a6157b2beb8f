/*
 * Binds question_item_tea_create_ex_list_layout, a LinearLayout root with five required children:
 * four TextViews and one ImageView. The inflate overloads build the view tree and pass it to bind.
 * bind resolves count, exercise_iv, exercises_socres_tv, time_tv and title_text in that order, and
 * throws a NullPointerException naming the first one not found.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

public final class QuestionItemTeaCreateExListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * A TextView bound from the id count; it holds a view reference, not a numeric value.
   */
  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView exerciseIv;

  @NonNull
  public final TextView exercisesSocresTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleText;

  private QuestionItemTeaCreateExListLayoutBinding(@NonNull LinearLayout root,
      @NonNull TextView count, @NonNull ImageView exerciseIv, @NonNull TextView exercisesSocresTv,
      @NonNull TextView timeTv, @NonNull TextView titleText) {
    this.root = root;
    this.count = count;
    this.exerciseIv = exerciseIv;
    this.exercisesSocresTv = exercisesSocresTv;
    this.timeTv = timeTv;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionItemTeaCreateExListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then adds the root itself when asked, so bind gets
   * the root and not the parent. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static QuestionItemTeaCreateExListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_item_tea_create_ex_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view with one of these ids but of another class makes its assignment throw
   * ClassCastException. Only a wholly absent id leads to the named NullPointerException below.
   */
  @NonNull
  public static QuestionItemTeaCreateExListLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.exercise_iv;
      ImageView exerciseIv = rootView.findViewById(id);
      if (exerciseIv == null) {
        break missingId;
      }

      id = R.id.exercises_socres_tv;
      TextView exercisesSocresTv = rootView.findViewById(id);
      if (exercisesSocresTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; the root must be a LinearLayout for this cast.
      return new QuestionItemTeaCreateExListLayoutBinding((LinearLayout) rootView, count,
          exerciseIv, exercisesSocresTv, timeTv, titleText);
    }
    // The id left in id after the break is the one that failed, so its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
