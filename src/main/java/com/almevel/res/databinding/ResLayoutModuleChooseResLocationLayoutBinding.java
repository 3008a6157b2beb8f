/*
 * Holds typed references to the views of a location chooser layout whose root is a LinearLayout: a
 * content LinearLayout, a GridLayout and seven text views. Callers use either inflate overload,
 * which creates the layout from its resource and passes the root to bind, or they call bind on an
 * existing root. bind searches for nine views by id and constructs the object only when every one
 * is found. Otherwise it throws with the name of the first missing id.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResLayoutModuleChooseResLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id lin_content. It is a LinearLayout separate from the root, which getRoot() returns.
   */
  @NonNull
  public final LinearLayout linContent;

  /**
   * Found by id mGridLayout. The text views below are searched from the root, so they are found
   * anywhere in the tree, whether inside this grid or not.
   */
  @NonNull
  public final GridLayout mGridLayout;

  @NonNull
  public final TextView popResAllTv;

  @NonNull
  public final TextView popResJaTv;

  @NonNull
  public final TextView popResKjTv;

  @NonNull
  public final TextView popResOtherTv;

  @NonNull
  public final TextView popResScTv;

  @NonNull
  public final TextView popResSjTv;

  @NonNull
  public final TextView popResWkTv;

  private ResLayoutModuleChooseResLocationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContent, @NonNull GridLayout mGridLayout,
      @NonNull TextView popResAllTv, @NonNull TextView popResJaTv, @NonNull TextView popResKjTv,
      @NonNull TextView popResOtherTv, @NonNull TextView popResScTv, @NonNull TextView popResSjTv,
      @NonNull TextView popResWkTv) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.mGridLayout = mGridLayout;
    this.popResAllTv = popResAllTv;
    this.popResJaTv = popResJaTv;
    this.popResKjTv = popResKjTv;
    this.popResOtherTv = popResOtherTv;
    this.popResScTv = popResScTv;
    this.popResSjTv = popResSjTv;
    this.popResWkTv = popResWkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResLayoutModuleChooseResLocationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResLayoutModuleChooseResLocationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call and is done by the addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.res_layout_module_choose_res_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResLayoutModuleChooseResLocationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one id variable, assigned before each search, so after a break it holds
    // the first missing id in this order. For example, if only pop_res_kj_tv is absent, the four
    // views before it are found and the message names pop_res_kj_tv.
    missingId: {
      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.mGridLayout;
      GridLayout mGridLayout = rootView.findViewById(id);
      if (mGridLayout == null) {
        break missingId;
      }

      id = R.id.pop_res_all_tv;
      TextView popResAllTv = rootView.findViewById(id);
      if (popResAllTv == null) {
        break missingId;
      }

      id = R.id.pop_res_ja_tv;
      TextView popResJaTv = rootView.findViewById(id);
      if (popResJaTv == null) {
        break missingId;
      }

      id = R.id.pop_res_kj_tv;
      TextView popResKjTv = rootView.findViewById(id);
      if (popResKjTv == null) {
        break missingId;
      }

      id = R.id.pop_res_other_tv;
      TextView popResOtherTv = rootView.findViewById(id);
      if (popResOtherTv == null) {
        break missingId;
      }

      id = R.id.pop_res_sc_tv;
      TextView popResScTv = rootView.findViewById(id);
      if (popResScTv == null) {
        break missingId;
      }

      id = R.id.pop_res_sj_tv;
      TextView popResSjTv = rootView.findViewById(id);
      if (popResSjTv == null) {
        break missingId;
      }

      id = R.id.pop_res_wk_tv;
      TextView popResWkTv = rootView.findViewById(id);
      if (popResWkTv == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast needs a LinearLayout root.
      return new ResLayoutModuleChooseResLocationLayoutBinding((LinearLayout) rootView, linContent,
          mGridLayout, popResAllTv, popResJaTv, popResKjTv, popResOtherTv, popResScTv, popResSjTv,
          popResWkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
