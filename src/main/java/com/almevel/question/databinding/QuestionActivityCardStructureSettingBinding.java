/*
 * Resolves the views of the card structure setting layout without data binding. bind looks each
 * required child up by id and throws a NullPointerException naming the first id not found.
 * Otherwise it builds a holder of final references whose getRoot returns the root view. Both
 * inflate overloads end in bind, so the lookup rules are the same for freshly inflated and
 * existing views.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.comm.views.EbagListView;
import com.almevel.question.R;

public final class QuestionActivityCardStructureSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, stored a second time under this name; bind sets it from rootView without
   * a lookup.
   */
  @NonNull
  public final RelativeLayout struture1;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView structureSetAddTv;

  @NonNull
  public final EbagListView structureSetLv;

  @NonNull
  public final TextView structureSetSaveTv;

  @NonNull
  public final View struturTitleLayout;

  @NonNull
  public final TextView strutureTitleTv;

  private QuestionActivityCardStructureSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout struture1, @NonNull ScrollView scrollview,
      @NonNull TextView structureSetAddTv, @NonNull EbagListView structureSetLv,
      @NonNull TextView structureSetSaveTv, @NonNull View struturTitleLayout,
      @NonNull TextView strutureTitleTv) {
    this.rootView = rootView;
    this.struture1 = struture1;
    this.scrollview = scrollview;
    this.structureSetAddTv = structureSetAddTv;
    this.structureSetLv = structureSetLv;
    this.structureSetSaveTv = structureSetSaveTv;
    this.struturTitleLayout = struturTitleLayout;
    this.strutureTitleTv = strutureTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object held in struture1.
    return rootView;
  }

  @NonNull
  public static QuestionActivityCardStructureSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionActivityCardStructureSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view itself afterwards, so root is the layout's own
    // root rather than parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.question_activity_card_structure_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionActivityCardStructureSettingBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    missingId: {
      // The cast throws ClassCastException if the given view is not a RelativeLayout, before any
      // id is checked.
      RelativeLayout struture1 = (RelativeLayout) rootView;

      // id is updated before each lookup so that, on break, it holds the id that was not found; if
      // structure_set_lv is absent, the message names that id.
      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.structure_set_add_tv;
      TextView structureSetAddTv = rootView.findViewById(id);
      if (structureSetAddTv == null) {
        break missingId;
      }

      id = R.id.structure_set_lv;
      EbagListView structureSetLv = rootView.findViewById(id);
      if (structureSetLv == null) {
        break missingId;
      }

      id = R.id.structure_set_save_tv;
      TextView structureSetSaveTv = rootView.findViewById(id);
      if (structureSetSaveTv == null) {
        break missingId;
      }

      id = R.id.struture_title_layout;
      View struturTitleLayout = rootView.findViewById(id);
      if (struturTitleLayout == null) {
        break missingId;
      }

      id = R.id.struture_title_tv;
      TextView strutureTitleTv = rootView.findViewById(id);
      if (strutureTitleTv == null) {
        break missingId;
      }

      return new QuestionActivityCardStructureSettingBinding((RelativeLayout) rootView, struture1,
          scrollview, structureSetAddTv, structureSetLv, structureSetSaveTv, struturTitleLayout,
          strutureTitleTv);
    }
    // Only reached through break missingId; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
