/*
 * Wraps a popup layout built from res_popup_res_select_layout, which holds a LinearLayout
 * container and three TextViews, and keeps each one in a final field next to the root. Both
 * inflate overloads create the tree and hand it to bind. bind looks up all four views by ID, so a
 * layout lacking any of them fails with a NullPointerException naming the first missing ID.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResPopupResSelectLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView popResCollectionTv;

  @NonNull
  public final TextView popResLikesTv;

  @NonNull
  public final TextView popResNewTv;

  private ResPopupResSelectLayoutBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout linContent, @NonNull TextView popResCollectionTv,
      @NonNull TextView popResLikesTv, @NonNull TextView popResNewTv) {
    this.root = root;
    this.linContent = linContent;
    this.popResCollectionTv = popResCollectionTv;
    this.popResLikesTv = popResLikesTv;
    this.popResNewTv = popResNewTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResPopupResSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the view comes back unattached and the caller adds
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResPopupResSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root, which bind can cast to
    // LinearLayout; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.res_popup_res_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResPopupResSelectLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break the code below the block knows which
    // view was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, so the return inside it is reached only
    // when all four views exist.
    missingId: {
      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.pop_res_collection_tv;
      TextView popResCollectionTv = rootView.findViewById(id);
      if (popResCollectionTv == null) {
        break missingId;
      }

      id = R.id.pop_res_likes_tv;
      TextView popResLikesTv = rootView.findViewById(id);
      if (popResLikesTv == null) {
        break missingId;
      }

      id = R.id.pop_res_new_tv;
      TextView popResNewTv = rootView.findViewById(id);
      if (popResNewTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new ResPopupResSelectLayoutBinding((LinearLayout) rootView, linContent,
          popResCollectionTv, popResLikesTv, popResNewTv);
    }
    // getResourceName turns the int ID into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
