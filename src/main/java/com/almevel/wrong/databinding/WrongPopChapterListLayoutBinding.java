/*
 * Binds wrong_pop_chapter_list_layout, a LinearLayout holding a close ImageView and a ListView.
 * inflate loads the layout and passes the root to bind. bind resolves the two children, whose ids
 * are spelled pop_chatper_close_img and pop_chatper_list_view while the fields read popChapter,
 * then exposes the root both as rootView and as rootCopy. Any missing child stops construction
 * with a NullPointerException that names it.
 */
package com.almevel.wrong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.wrong.R;

public final class WrongPopChapterListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView popChapterCloseImg;

  @NonNull
  public final ListView popChapterListView;

  /**
   * Refers to the same LinearLayout as rootView, since both fields are filled from one cast in
   * bind.
   */
  @NonNull
  public final LinearLayout rootCopy;

  private WrongPopChapterListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView popChapterCloseImg, @NonNull ListView popChapterListView,
      @NonNull LinearLayout rootCopy) {
    this.rootView = rootView;
    this.popChapterCloseImg = popChapterCloseImg;
    this.popChapterListView = popChapterListView;
    this.rootCopy = rootCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongPopChapterListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without generated LayoutParams until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongPopChapterListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies LayoutParams. The explicit addView runs
    // only when attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.wrong_pop_chapter_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongPopChapterListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Resource ids and field names differ in spelling here. Lookups and error messages use the
      // id names, such as pop_chatper_close_img.
      id = R.id.pop_chatper_close_img;
      ImageView popChapterCloseImg = rootView.findViewById(id);
      if (popChapterCloseImg == null) {
        break missingId;
      }

      id = R.id.pop_chatper_list_view;
      ListView popChapterListView = rootView.findViewById(id);
      if (popChapterListView == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a LinearLayout
      // then throws ClassCastException.
      LinearLayout rootCopy = (LinearLayout) rootView;

      return new WrongPopChapterListLayoutBinding((LinearLayout) rootView, popChapterCloseImg,
          popChapterListView, rootCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
