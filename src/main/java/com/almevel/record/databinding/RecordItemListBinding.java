/*
 * Wraps one inflated record_item_list layout and keeps direct references to its thirteen child
 * views, so list code can fill them without repeated lookups. Both inflate methods build the
 * layout and pass its root to bind. bind finds every required child by id and throws at the first
 * one that is absent. bind can also be called directly on a view that was inflated elsewhere. The
 * references are fixed at construction, and each instance belongs to the single view tree it was
 * bound to.
 */
package com.almevel.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevel.record.R;

/**
 * Every field is final and set only by the private constructor, so an instance can come only from
 * bind, which has already checked that none of the views is null.
 */
public final class RecordItemListBinding implements ViewBinding {
  /**
   * The root is held as a LinearLayout, and getRoot returns that narrowed type, so callers can use
   * LinearLayout methods without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemStudentRecordChapterTv;

  @NonNull
  public final TextView itemStudentRecordCheckTv;

  /**
   * This is the only container among the bound children; it is still found through rootView,
   * because findViewById searches the whole subtree rather than only direct children.
   */
  @NonNull
  public final ConstraintLayout itemStudentRecordClType;

  @NonNull
  public final TextView itemStudentRecordClassTv;

  @NonNull
  public final ImageView itemStudentRecordIvLiving1;

  @NonNull
  public final ImageView itemStudentRecordIvLiving2;

  @NonNull
  public final TextView itemStudentRecordListTime;

  @NonNull
  public final TextView itemStudentRecordNameTv;

  @NonNull
  public final ImageView itemStudentRecordSubjectImg;

  @NonNull
  public final TextView itemStudentRecordSubjectTv;

  @NonNull
  public final TextView itemStudentRecordTextType;

  @NonNull
  public final TextView itemStudentRecordTimeTv;

  @NonNull
  public final TextView itemStudentRecordTvReplay;

  /**
   * Stores the views exactly as given, without checking them; bind is the sole caller and has
   * already rejected any null lookup.
   */
  private RecordItemListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemStudentRecordChapterTv, @NonNull TextView itemStudentRecordCheckTv,
      @NonNull ConstraintLayout itemStudentRecordClType, @NonNull TextView itemStudentRecordClassTv,
      @NonNull ImageView itemStudentRecordIvLiving1, @NonNull ImageView itemStudentRecordIvLiving2,
      @NonNull TextView itemStudentRecordListTime, @NonNull TextView itemStudentRecordNameTv,
      @NonNull ImageView itemStudentRecordSubjectImg, @NonNull TextView itemStudentRecordSubjectTv,
      @NonNull TextView itemStudentRecordTextType, @NonNull TextView itemStudentRecordTimeTv,
      @NonNull TextView itemStudentRecordTvReplay) {
    this.rootView = rootView;
    this.itemStudentRecordChapterTv = itemStudentRecordChapterTv;
    this.itemStudentRecordCheckTv = itemStudentRecordCheckTv;
    this.itemStudentRecordClType = itemStudentRecordClType;
    this.itemStudentRecordClassTv = itemStudentRecordClassTv;
    this.itemStudentRecordIvLiving1 = itemStudentRecordIvLiving1;
    this.itemStudentRecordIvLiving2 = itemStudentRecordIvLiving2;
    this.itemStudentRecordListTime = itemStudentRecordListTime;
    this.itemStudentRecordNameTv = itemStudentRecordNameTv;
    this.itemStudentRecordSubjectImg = itemStudentRecordSubjectImg;
    this.itemStudentRecordSubjectTv = itemStudentRecordSubjectTv;
    this.itemStudentRecordTextType = itemStudentRecordTextType;
    this.itemStudentRecordTimeTv = itemStudentRecordTimeTv;
    this.itemStudentRecordTvReplay = itemStudentRecordTvReplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup from which to build LayoutParams, so the
    // layout's own root layout attributes are dropped until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false lets the inflater build LayoutParams suited
    // to that parent while still returning the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.record_item_list, parent, false);
    // The view is added here rather than by the inflater because attaching during inflate would
    // return parent instead of the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // When a lookup fails, break jumps past the return, so the throw below runs only for a missing
    // view, and id still holds the failed lookup. The first missing view in this order is the one
    // reported: if chapter_tv is found but check_tv is absent, id is
    // R.id.item_student_record_check_tv even if later views are missing too.
    missingId: {
      id = R.id.item_student_record_chapter_tv;
      // If this id belongs to a view of some other type, the cast throws ClassCastException before
      // the null check is reached.
      TextView itemStudentRecordChapterTv = (TextView) rootView.findViewById(id);
      if (itemStudentRecordChapterTv == null) {
        break missingId;
      }

      id = R.id.item_student_record_check_tv;
      TextView itemStudentRecordCheckTv = (TextView) rootView.findViewById(id);
      if (itemStudentRecordCheckTv == null) {
        break missingId;
      }

      id = R.id.item_student_record_cl_type;
      ConstraintLayout itemStudentRecordClType = (ConstraintLayout) rootView.findViewById(id);
      if (itemStudentRecordClType == null) {
        break missingId;
      }

      id = R.id.item_student_record_class_tv;
      TextView itemStudentRecordClassTv = (TextView) rootView.findViewById(id);
      if (itemStudentRecordClassTv == null) {
        break missingId;
      }

      id = R.id.item_student_record_iv_living1;
      ImageView itemStudentRecordIvLiving1 = (ImageView) rootView.findViewById(id);
      if (itemStudentRecordIvLiving1 == null) {
        break missingId;
      }

      id = R.id.item_student_record_iv_living2;
      ImageView itemStudentRecordIvLiving2 = (ImageView) rootView.findViewById(id);
      if (itemStudentRecordIvLiving2 == null) {
        break missingId;
      }

      id = R.id.item_student_record_list_time;
      TextView itemStudentRecordListTime = (TextView) rootView.findViewById(id);
      if (itemStudentRecordListTime == null) {
        break missingId;
      }

      id = R.id.item_student_record_name_tv;
      TextView itemStudentRecordNameTv = (TextView) rootView.findViewById(id);
      if (itemStudentRecordNameTv == null) {
        break missingId;
      }

      id = R.id.item_student_record_subject_img;
      ImageView itemStudentRecordSubjectImg = (ImageView) rootView.findViewById(id);
      if (itemStudentRecordSubjectImg == null) {
        break missingId;
      }

      id = R.id.item_student_record_subject_tv;
      TextView itemStudentRecordSubjectTv = (TextView) rootView.findViewById(id);
      if (itemStudentRecordSubjectTv == null) {
        break missingId;
      }

      id = R.id.item_student_record_text_type;
      TextView itemStudentRecordTextType = (TextView) rootView.findViewById(id);
      if (itemStudentRecordTextType == null) {
        break missingId;
      }

      id = R.id.item_student_record_time_tv;
      TextView itemStudentRecordTimeTv = (TextView) rootView.findViewById(id);
      if (itemStudentRecordTimeTv == null) {
        break missingId;
      }

      id = R.id.item_student_record_tv_replay;
      TextView itemStudentRecordTvReplay = (TextView) rootView.findViewById(id);
      if (itemStudentRecordTvReplay == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all thirteen lookups have succeeded.
      return new RecordItemListBinding((LinearLayout) rootView, itemStudentRecordChapterTv,
          itemStudentRecordCheckTv, itemStudentRecordClType, itemStudentRecordClassTv,
          itemStudentRecordIvLiving1, itemStudentRecordIvLiving2, itemStudentRecordListTime,
          itemStudentRecordNameTv, itemStudentRecordSubjectImg, itemStudentRecordSubjectTv,
          itemStudentRecordTextType, itemStudentRecordTimeTv, itemStudentRecordTvReplay);
    }
    // getResourceName gives the full package:id/entry form, ending for example in
    // id/item_student_record_check_tv, which is easier to read in a crash than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means callers never receive a partially bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
