/*
 * Binds the record_layout_detail_top layout to nineteen typed view references: three
 * RelativeLayout containers and sixteen TextViews. Both inflate methods create the layout and hand
 * its root to bind, and bind can also wrap a view inflated elsewhere. bind looks up each child by
 * id in a fixed order and throws with the resource name of the first one missing, so a returned
 * binding always has every reference set. Most of the TextViews come in label and count pairs;
 * each view in a pair is looked up on its own.
 */
package com.almevel.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.record.R;

/**
 * Instances are immutable. The private constructor is reachable only through bind, so every public
 * field is non-null for as long as the binding is used.
 */
public final class RecordLayoutDetailTopBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, so the layout's root element must be a LinearLayout
   * for bind's final cast to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * B1, B2 and B3 are plain TextViews, bound by id with no container of their own among the
   * fields.
   */
  @NonNull
  public final TextView moduleClassRecordHourB1Tv;

  @NonNull
  public final TextView moduleClassRecordHourB2Tv;

  @NonNull
  public final TextView moduleClassRecordHourB3Tv;

  /**
   * Bound as a RelativeLayout, so the layout file must give this id to a RelativeLayout or a
   * subclass of it; any other type makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout moduleClassRecordHourB4Layout;

  @NonNull
  public final TextView moduleClassRecordHourB4Tv;

  @NonNull
  public final RelativeLayout moduleClassRecordHourLastLayout;

  @NonNull
  public final TextView moduleClassRecordHourNameTv;

  /**
   * Online, question, res, screen and task each have a count view and a label view. Each is a
   * separate lookup, so either one can be missing and make bind fail on its own.
   */
  @NonNull
  public final TextView moduleClassRecordHourOnlineCountTv;

  @NonNull
  public final TextView moduleClassRecordHourOnlineTv;

  @NonNull
  public final RelativeLayout moduleClassRecordHourQuestionCountLayout;

  /**
   * The field names mirror the resource ids letter for letter, and bind looks up
   * R.id.module_class_record_hour_questoin_count_tv. Renaming the id in the layout therefore means
   * changing both the lookup and this field.
   */
  @NonNull
  public final TextView moduleClassRecordHourQuestoinCountTv;

  @NonNull
  public final TextView moduleClassRecordHourQuestoinTv;

  @NonNull
  public final TextView moduleClassRecordHourResCountTv;

  @NonNull
  public final TextView moduleClassRecordHourResTv;

  @NonNull
  public final TextView moduleClassRecordHourScreenCountTv;

  @NonNull
  public final TextView moduleClassRecordHourScreenTv;

  @NonNull
  public final TextView moduleClassRecordHourTaskCountTv;

  @NonNull
  public final TextView moduleClassRecordHourTaskTv;

  @NonNull
  public final TextView moduleClassRecordHourTimeTv;

  /**
   * Assigns the nineteen views unchanged; argument order must match the call at the end of bind,
   * where adjacent parameters of the same type could be swapped without any compile error.
   */
  private RecordLayoutDetailTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moduleClassRecordHourB1Tv, @NonNull TextView moduleClassRecordHourB2Tv,
      @NonNull TextView moduleClassRecordHourB3Tv,
      @NonNull RelativeLayout moduleClassRecordHourB4Layout,
      @NonNull TextView moduleClassRecordHourB4Tv,
      @NonNull RelativeLayout moduleClassRecordHourLastLayout,
      @NonNull TextView moduleClassRecordHourNameTv,
      @NonNull TextView moduleClassRecordHourOnlineCountTv,
      @NonNull TextView moduleClassRecordHourOnlineTv,
      @NonNull RelativeLayout moduleClassRecordHourQuestionCountLayout,
      @NonNull TextView moduleClassRecordHourQuestoinCountTv,
      @NonNull TextView moduleClassRecordHourQuestoinTv,
      @NonNull TextView moduleClassRecordHourResCountTv,
      @NonNull TextView moduleClassRecordHourResTv,
      @NonNull TextView moduleClassRecordHourScreenCountTv,
      @NonNull TextView moduleClassRecordHourScreenTv,
      @NonNull TextView moduleClassRecordHourTaskCountTv,
      @NonNull TextView moduleClassRecordHourTaskTv, @NonNull TextView moduleClassRecordHourTimeTv) {
    this.rootView = rootView;
    this.moduleClassRecordHourB1Tv = moduleClassRecordHourB1Tv;
    this.moduleClassRecordHourB2Tv = moduleClassRecordHourB2Tv;
    this.moduleClassRecordHourB3Tv = moduleClassRecordHourB3Tv;
    this.moduleClassRecordHourB4Layout = moduleClassRecordHourB4Layout;
    this.moduleClassRecordHourB4Tv = moduleClassRecordHourB4Tv;
    this.moduleClassRecordHourLastLayout = moduleClassRecordHourLastLayout;
    this.moduleClassRecordHourNameTv = moduleClassRecordHourNameTv;
    this.moduleClassRecordHourOnlineCountTv = moduleClassRecordHourOnlineCountTv;
    this.moduleClassRecordHourOnlineTv = moduleClassRecordHourOnlineTv;
    this.moduleClassRecordHourQuestionCountLayout = moduleClassRecordHourQuestionCountLayout;
    this.moduleClassRecordHourQuestoinCountTv = moduleClassRecordHourQuestoinCountTv;
    this.moduleClassRecordHourQuestoinTv = moduleClassRecordHourQuestoinTv;
    this.moduleClassRecordHourResCountTv = moduleClassRecordHourResCountTv;
    this.moduleClassRecordHourResTv = moduleClassRecordHourResTv;
    this.moduleClassRecordHourScreenCountTv = moduleClassRecordHourScreenCountTv;
    this.moduleClassRecordHourScreenTv = moduleClassRecordHourScreenTv;
    this.moduleClassRecordHourTaskCountTv = moduleClassRecordHourTaskCountTv;
    this.moduleClassRecordHourTaskTv = moduleClassRecordHourTaskTv;
    this.moduleClassRecordHourTimeTv = moduleClassRecordHourTimeTv;
  }

  /**
   * Returns the same LinearLayout instance that bind received, so it can be added to a parent or
   * set as content directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordLayoutDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout attributes have no parent to
    // produce LayoutParams and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLayoutDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so the inflater still returns the layout
    // root while building LayoutParams from the parent's type.
    View root = inflater.inflate(R.layout.record_layout_detail_top, parent, false);
    // The separate addView keeps root as the inflated layout; letting inflate attach it would
    // return parent and break bind's lookups and cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordLayoutDetailTopBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and leaving id at that
    // lookup. For example, if b1, b2 and b3 are found but b4_layout is absent, id is
    // R.id.module_class_record_hour_b4_layout when control reaches the throw, whatever the state
    // of later views.
    missingId: {
      id = R.id.module_class_record_hour_b1_tv;
      TextView moduleClassRecordHourB1Tv = (TextView) rootView.findViewById(id);
      if (moduleClassRecordHourB1Tv == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_b2_tv;
      TextView moduleClassRecordHourB2Tv = (TextView) rootView.findViewById(id);
      if (moduleClassRecordHourB2Tv == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_b3_tv;
      TextView moduleClassRecordHourB3Tv = (TextView) rootView.findViewById(id);
      if (moduleClassRecordHourB3Tv == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_b4_layout;
      // The RelativeLayout cast fails with ClassCastException, not the missing-view path, if the
      // id exists on some other kind of view.
      RelativeLayout moduleClassRecordHourB4Layout = (RelativeLayout) rootView.findViewById(id);
      if (moduleClassRecordHourB4Layout == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_b4_tv;
      TextView moduleClassRecordHourB4Tv = (TextView) rootView.findViewById(id);
      if (moduleClassRecordHourB4Tv == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_last_layout;
      RelativeLayout moduleClassRecordHourLastLayout = (RelativeLayout) rootView.findViewById(id);
      if (moduleClassRecordHourLastLayout == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_name_tv;
      TextView moduleClassRecordHourNameTv = (TextView) rootView.findViewById(id);
      if (moduleClassRecordHourNameTv == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_online_count_tv;
      TextView moduleClassRecordHourOnlineCountTv = (TextView) rootView.findViewById(id);
      if (moduleClassRecordHourOnlineCountTv == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_online_tv;
      TextView moduleClassRecordHourOnlineTv = (TextView) rootView.findViewById(id);
      if (moduleClassRecordHourOnlineTv == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_question_count_layout;
      // As with the other containers, this is found through rootView's full subtree search, so its
      // position in the hierarchy can change without touching this code.
      RelativeLayout moduleClassRecordHourQuestionCountLayout = (RelativeLayout) rootView.findViewById(id);
      if (moduleClassRecordHourQuestionCountLayout == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_questoin_count_tv;
      TextView moduleClassRecordHourQuestoinCountTv = (TextView) rootView.findViewById(id);
      if (moduleClassRecordHourQuestoinCountTv == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_questoin_tv;
      TextView moduleClassRecordHourQuestoinTv = (TextView) rootView.findViewById(id);
      if (moduleClassRecordHourQuestoinTv == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_res_count_tv;
      TextView moduleClassRecordHourResCountTv = (TextView) rootView.findViewById(id);
      if (moduleClassRecordHourResCountTv == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_res_tv;
      TextView moduleClassRecordHourResTv = (TextView) rootView.findViewById(id);
      if (moduleClassRecordHourResTv == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_screen_count_tv;
      TextView moduleClassRecordHourScreenCountTv = (TextView) rootView.findViewById(id);
      if (moduleClassRecordHourScreenCountTv == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_screen_tv;
      TextView moduleClassRecordHourScreenTv = (TextView) rootView.findViewById(id);
      if (moduleClassRecordHourScreenTv == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_task_count_tv;
      TextView moduleClassRecordHourTaskCountTv = (TextView) rootView.findViewById(id);
      if (moduleClassRecordHourTaskCountTv == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_task_tv;
      TextView moduleClassRecordHourTaskTv = (TextView) rootView.findViewById(id);
      if (moduleClassRecordHourTaskTv == null) {
        break missingId;
      }

      id = R.id.module_class_record_hour_time_tv;
      TextView moduleClassRecordHourTimeTv = (TextView) rootView.findViewById(id);
      if (moduleClassRecordHourTimeTv == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeed; it then requires rootView to be a
      // LinearLayout, or the cast throws ClassCastException.
      return new RecordLayoutDetailTopBinding((LinearLayout) rootView, moduleClassRecordHourB1Tv,
          moduleClassRecordHourB2Tv, moduleClassRecordHourB3Tv, moduleClassRecordHourB4Layout,
          moduleClassRecordHourB4Tv, moduleClassRecordHourLastLayout, moduleClassRecordHourNameTv,
          moduleClassRecordHourOnlineCountTv, moduleClassRecordHourOnlineTv,
          moduleClassRecordHourQuestionCountLayout, moduleClassRecordHourQuestoinCountTv,
          moduleClassRecordHourQuestoinTv, moduleClassRecordHourResCountTv,
          moduleClassRecordHourResTv, moduleClassRecordHourScreenCountTv,
          moduleClassRecordHourScreenTv, moduleClassRecordHourTaskCountTv,
          moduleClassRecordHourTaskTv, moduleClassRecordHourTimeTv);
    }
    // Turns the failed id into its full package:id/entry name, e.g. ending in
    // id/module_class_record_hour_b4_layout, so the error names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the only failure signal for a missing view; callers get either a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
