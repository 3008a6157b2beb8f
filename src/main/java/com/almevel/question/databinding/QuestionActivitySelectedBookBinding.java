/*
 * View binding for the book selection screen. inflate builds the layout, and bind looks up five
 * required children by id, throwing with the first missing id's name. When all are found, the
 * private constructor stores them with the root LinearLayout.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

/**
 * Each instance belongs to one inflated tree, and none of its views are looked up again after
 * bind.
 */
public final class QuestionActivitySelectedBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ImageView imageViewNodata;

  @NonNull
  public final ListView selectBookLv;

  @NonNull
  public final TextView selectBookOtherTv;

  private QuestionActivitySelectedBookBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout empty, @NonNull TextView emptyTv,
      @NonNull ImageView imageViewNodata, @NonNull ListView selectBookLv,
      @NonNull TextView selectBookOtherTv) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.imageViewNodata = imageViewNodata;
    this.selectBookLv = selectBookLv;
    this.selectBookOtherTv = selectBookOtherTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionActivitySelectedBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionActivitySelectedBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true, and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.question_activity_selected_book, parent, false);
    // parent must be non-null when the flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionActivitySelectedBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves the failing view's id for the
      // message.
      id = R.id.empty;
      RelativeLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.imageView_nodata;
      ImageView imageViewNodata = rootView.findViewById(id);
      if (imageViewNodata == null) {
        break missingId;
      }

      id = R.id.select_book_lv;
      ListView selectBookLv = rootView.findViewById(id);
      if (selectBookLv == null) {
        break missingId;
      }

      id = R.id.select_book_other_tv;
      TextView selectBookOtherTv = rootView.findViewById(id);
      if (selectBookOtherTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new QuestionActivitySelectedBookBinding((LinearLayout) rootView, empty, emptyTv,
          imageViewNodata, selectBookLv, selectBookOtherTv);
    }
    // Reached only through a break, so id always holds a view that findViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
