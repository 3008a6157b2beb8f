/*
 * Ties the views of the prepare_item_res_choose_list layout to typed fields: a checkbox, three
 * text views and an image view. Both inflate methods load the layout without attaching it, add it
 * to the parent only when asked, then pass the root to bind. bind looks up each required child by
 * ID in a fixed order and stops at the first one it cannot find, so a caller either gets a binding
 * with every field set or gets a NullPointerException naming the missing ID.
 */
package com.almevel.prepare.databinding;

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

import com.almevel.prepare.R;

public final class PrepareItemResChooseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView typeIv;

  private PrepareItemResChooseListBinding(@NonNull LinearLayout rootView,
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
  public static PrepareItemResChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareItemResChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means the returned root is the layout's
    // own root, not the parent; asking to attach while passing a null parent throws at addView.
    View root = inflater.inflate(R.layout.prepare_item_res_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareItemResChooseListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error while id still holds
    // the ID that failed, e.g. if time is missing, id is R.id.time when the message is built.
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

      // The layout root must be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-ID error.
      return new PrepareItemResChooseListBinding((LinearLayout) rootView, checkbox, time,
          titleText, type, typeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
