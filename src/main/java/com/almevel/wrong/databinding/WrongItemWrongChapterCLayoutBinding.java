/*
 * Binds the row layout wrong_item_wrong_chapter_c_layout, a RelativeLayout holding an
 * AppCompatCheckBox and a TextView. Both inflate overloads load the layout and route the root
 * through bind, which finds the two children by id and stores them with the root in final fields.
 * An instance refers to exactly one inflated row and keeps no other state.
 */
package com.almevel.wrong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.almevel.wrong.R;

public final class WrongItemWrongChapterCLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox chapterCCheckbox;

  @NonNull
  public final TextView chapterCTv;

  private WrongItemWrongChapterCLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox chapterCCheckbox, @NonNull TextView chapterCTv) {
    this.rootView = rootView;
    this.chapterCCheckbox = chapterCCheckbox;
    this.chapterCTv = chapterCTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongItemWrongChapterCLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are created for the root, so the container that later
    // receives getRoot() decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongItemWrongChapterCLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies LayoutParams; the explicit addView
    // that follows attaches the root. That step requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.wrong_item_wrong_chapter_c_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongItemWrongChapterCLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The checkbox is checked first. When both children are missing, the message names
      // chapter_c_checkbox.
      id = R.id.chapter_c_checkbox;
      AppCompatCheckBox chapterCCheckbox = rootView.findViewById(id);
      if (chapterCCheckbox == null) {
        break missingId;
      }

      id = R.id.chapter_c_tv;
      TextView chapterCTv = rootView.findViewById(id);
      if (chapterCTv == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      return new WrongItemWrongChapterCLayoutBinding((RelativeLayout) rootView, chapterCCheckbox,
          chapterCTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
