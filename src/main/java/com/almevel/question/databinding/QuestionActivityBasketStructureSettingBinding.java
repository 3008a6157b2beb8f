/*
 * Wraps an inflated RelativeLayout tree and keeps direct references to its child views, so callers
 * look each one up once instead of calling findViewById repeatedly. A caller either uses inflate,
 * which inflates question_activity_basket_structure_setting and hands the result to bind, or calls
 * bind on a view from that layout. bind checks every required child before the private constructor
 * runs, so an instance exists only when all its fields are non-null.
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

public final class QuestionActivityBasketStructureSettingBinding implements ViewBinding {
  /**
   * The same object as basketContentLayout, because bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout basketContentLayout;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView structureSetAddTv;

  @NonNull
  public final EbagListView structureSetLv;

  @NonNull
  public final View struturTitleLayout;

  @NonNull
  public final TextView struturTitleTv;

  private QuestionActivityBasketStructureSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout basketContentLayout, @NonNull ScrollView scrollview,
      @NonNull TextView structureSetAddTv, @NonNull EbagListView structureSetLv,
      @NonNull View struturTitleLayout, @NonNull TextView struturTitleTv) {
    this.rootView = rootView;
    this.basketContentLayout = basketContentLayout;
    this.scrollview = scrollview;
    this.structureSetAddTv = structureSetAddTv;
    this.structureSetLv = structureSetLv;
    this.struturTitleLayout = struturTitleLayout;
    this.struturTitleTv = struturTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent: the root gets no layout params from a parent and is not
   * attached.
   */
  @NonNull
  public static QuestionActivityBasketStructureSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionActivityBasketStructureSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only supplies layout params, and addView
    // below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.question_activity_basket_structure_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionActivityBasketStructureSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The root itself serves as basketContentLayout. A root that is not a RelativeLayout fails
      // this cast with ClassCastException, not with the missing-view error below.
      RelativeLayout basketContentLayout = (RelativeLayout) rootView;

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

      id = R.id.struture_title_layout;
      View struturTitleLayout = rootView.findViewById(id);
      if (struturTitleLayout == null) {
        break missingId;
      }

      id = R.id.struture_title_tv;
      TextView struturTitleTv = rootView.findViewById(id);
      if (struturTitleTv == null) {
        break missingId;
      }

      return new QuestionActivityBasketStructureSettingBinding((RelativeLayout) rootView,
          basketContentLayout, scrollview, structureSetAddTv, structureSetLv, struturTitleLayout,
          struturTitleTv);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, a tree
    // without structure_set_lv yields a message ending in that id's qualified resource name, in
    // the form package:id/structure_set_lv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
