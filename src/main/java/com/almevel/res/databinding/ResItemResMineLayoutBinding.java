/*
 * Gives typed access to the views of R.layout.res_item_res_mine_layout, so callers use fields
 * instead of searching the tree each time. Both inflate overloads build the tree and hand its root
 * to bind, and bind can also be called on a tree inflated elsewhere. bind finds sixteen required
 * views by id in a fixed order and throws a NullPointerException naming the first one not found.
 * Otherwise it passes all of them to the private constructor, so every binding holds final
 * references from one lookup.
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
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResItemResMineLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; every field below was found by findViewById on
   * it, and that search also checks the view itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout moveLayout;

  @NonNull
  public final LinearLayout renameLayout;

  @NonNull
  public final TextView resMineDateTv;

  @NonNull
  public final TextView resMineResnameTv;

  @NonNull
  public final ImageView resMineTypeIv;

  @NonNull
  public final TextView resMineTypeNameTv;

  @NonNull
  public final LinearLayout shereLayout;

  @NonNull
  public final TextView shereTv;

  @NonNull
  public final LinearLayout upLayout;

  @NonNull
  public final TextView upText;

  /**
   * Private, so bind is the only way to create a binding; the references are stored unchecked
   * because bind has already rejected any null.
   */
  private ResItemResMineLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView collectIv,
      @NonNull LinearLayout collectLayout, @NonNull TextView collectTv,
      @NonNull LinearLayout deleteLayout, @NonNull ImageView menuIv,
      @NonNull LinearLayout menuLayout, @NonNull LinearLayout moveLayout,
      @NonNull LinearLayout renameLayout, @NonNull TextView resMineDateTv,
      @NonNull TextView resMineResnameTv, @NonNull ImageView resMineTypeIv,
      @NonNull TextView resMineTypeNameTv, @NonNull LinearLayout shereLayout,
      @NonNull TextView shereTv, @NonNull LinearLayout upLayout, @NonNull TextView upText) {
    this.rootView = rootView;
    this.collectIv = collectIv;
    this.collectLayout = collectLayout;
    this.collectTv = collectTv;
    this.deleteLayout = deleteLayout;
    this.menuIv = menuIv;
    this.menuLayout = menuLayout;
    this.moveLayout = moveLayout;
    this.renameLayout = renameLayout;
    this.resMineDateTv = resMineDateTv;
    this.resMineResnameTv = resMineResnameTv;
    this.resMineTypeIv = resMineTypeIv;
    this.resMineTypeNameTv = resMineTypeNameTv;
    this.shereLayout = shereLayout;
    this.shereTv = shereTv;
    this.upLayout = upLayout;
    this.upText = upText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResItemResMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML produce no LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResItemResMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only so it can build LayoutParams for the root, and false stops
    // the inflater from adding the root; addView below attaches it instead. With attachToParent
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.res_item_res_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if an id is missing the exception comes while the root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ResItemResMineLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // Each failed lookup leaves the block through one break while id still holds the id just
    // tried, so the code after the block can name it. For example, if collect_iv is found but
    // collect_layout is not, id ends as R.id.collect_layout and the fourteen later lookups never
    // run.
    missingId: {
      id = R.id.collect_iv;
      ImageView collectIv = rootView.findViewById(id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.collect_layout;
      LinearLayout collectLayout = rootView.findViewById(id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.collect_tv;
      TextView collectTv = rootView.findViewById(id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.menu_iv;
      ImageView menuIv = rootView.findViewById(id);
      if (menuIv == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.move_layout;
      LinearLayout moveLayout = rootView.findViewById(id);
      if (moveLayout == null) {
        break missingId;
      }

      id = R.id.rename_layout;
      LinearLayout renameLayout = rootView.findViewById(id);
      if (renameLayout == null) {
        break missingId;
      }

      id = R.id.res_mine_date_tv;
      TextView resMineDateTv = rootView.findViewById(id);
      if (resMineDateTv == null) {
        break missingId;
      }

      id = R.id.res_mine_resname_tv;
      TextView resMineResnameTv = rootView.findViewById(id);
      if (resMineResnameTv == null) {
        break missingId;
      }

      id = R.id.res_mine_type_iv;
      ImageView resMineTypeIv = rootView.findViewById(id);
      if (resMineTypeIv == null) {
        break missingId;
      }

      id = R.id.res_mine_type_name_tv;
      TextView resMineTypeNameTv = rootView.findViewById(id);
      if (resMineTypeNameTv == null) {
        break missingId;
      }

      id = R.id.shere_layout;
      LinearLayout shereLayout = rootView.findViewById(id);
      if (shereLayout == null) {
        break missingId;
      }

      id = R.id.shere_tv;
      TextView shereTv = rootView.findViewById(id);
      if (shereTv == null) {
        break missingId;
      }

      id = R.id.up_layout;
      LinearLayout upLayout = rootView.findViewById(id);
      if (upLayout == null) {
        break missingId;
      }

      id = R.id.up_text;
      TextView upText = rootView.findViewById(id);
      if (upText == null) {
        break missingId;
      }

      // The cast needs the tree's root to be a LinearLayout; any other type throws
      // ClassCastException here even when all sixteen ids are found.
      return new ResItemResMineLayoutBinding((LinearLayout) rootView, collectIv, collectLayout,
          collectTv, deleteLayout, menuIv, menuLayout, moveLayout, renameLayout, resMineDateTv,
          resMineResnameTv, resMineTypeIv, resMineTypeNameTv, shereLayout, shereTv, upLayout,
          upText);
    }
    // getResourceName returns the package:type/entry form, so the message reads like Missing
    // required view with ID: <package>:id/collect_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
