/*
 * Wraps the layout res_item_module_add_class, a LinearLayout row with a CheckBox and a TextView.
 * Both inflate overloads call bind, which finds the views by R.id.checkbox and R.id.name_tv and
 * returns them in one holder. If a view is missing, bind throws NullPointerException naming the
 * first id not found.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResItemModuleAddClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Bound from R.id.name_tv.
   */
  @NonNull
  public final TextView nameText;

  private ResItemModuleAddClassBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResItemModuleAddClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResItemModuleAddClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row; attaching is done below, and a true attachToParent with
    // a null parent throws in addView.
    View root = inflater.inflate(R.layout.res_item_module_add_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResItemModuleAddClassBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // If the checkbox is present but name_tv is not, id holds R.id.name_tv when the block is left,
    // and that name goes into the message.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ResItemModuleAddClassBinding((LinearLayout) rootView, checkbox, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
