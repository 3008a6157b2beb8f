/*
 * Wraps the layout res_item_module_res_choose_list, a LinearLayout row with a check box, three
 * TextViews and an ImageView. inflate creates the row, and bind fills the holder by looking up
 * checkbox, time, title_text, type and type_iv in that order. The first id that finds no view ends
 * the lookups and is named in a NullPointerException.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResItemModuleResChooseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatCheckBox, so the view under R.id.checkbox must be that class or a subclass.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView time;

  /**
   * Bound from R.id.title_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView typeIv;

  private ResItemModuleResChooseListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull TextView time, @NonNull TextView titleText,
      @NonNull TextView type, @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.time = time;
    this.titleText = titleText;
    this.type = type;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResItemModuleResChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResItemModuleResChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, where attachToParent true with no parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.res_item_module_res_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResItemModuleResChooseListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Five lookups run in order, each setting id first. If only type_iv is absent, the four views
    // already found are dropped and the message names R.id.type_iv.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_iv;
      ImageView typeIv = rootView.findViewById(id);
      if (typeIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ResItemModuleResChooseListBinding((LinearLayout) rootView, checkbox, time,
          titleText, type, typeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
