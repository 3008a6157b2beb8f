/*
 * Holds typed references to a LinearLayout root, an image view and a name text view for an
 * applications list item. inflate creates the layout and then calls bind, which finds each child
 * by ID. bind throws if any child is absent.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.mine.R;

public final class MineItemApplicationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView nameTv;

  private MineItemApplicationsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageview,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view with no parent, so the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. A true attachToParent is handled by the addView below, so
    // with a null parent that step throws NullPointerException.
    View root = inflater.inflate(R.layout.mine_item_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemApplicationsBinding bind(@NonNull View rootView) {
    // id holds the ID being searched, so after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = (ImageView) rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws ClassCastException.
      return new MineItemApplicationsBinding((LinearLayout) rootView, imageview, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the missing ID into a readable resource name for the exception
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
