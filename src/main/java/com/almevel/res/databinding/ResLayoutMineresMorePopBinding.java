/*
 * Holds typed references to the four text views of a pop-up menu layout whose root is a
 * FrameLayout. The inflate overloads create the layout from its resource and pass the root to
 * bind. bind finds each text view by id and builds the object only when all four are present,
 * otherwise it throws with the name of the missing id.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResLayoutMineresMorePopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelFlow;

  @NonNull
  public final TextView cancelShare;

  @NonNull
  public final TextView renameTv;

  @NonNull
  public final TextView toTopTv;

  private ResLayoutMineresMorePopBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelFlow, @NonNull TextView cancelShare, @NonNull TextView renameTv,
      @NonNull TextView toTopTv) {
    this.rootView = rootView;
    this.cancelFlow = cancelFlow;
    this.cancelShare = cancelShare;
    this.renameTv = renameTv;
    this.toTopTv = toTopTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResLayoutMineresMorePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root keeps no container layout params and the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResLayoutMineresMorePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call; when requested, it is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.res_layout_mineres_more_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResLayoutMineresMorePopBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search in the order cancelFlow, cancelShare, rename_tv, toTopTv, so a
    // break leaves the first missing id for the error.
    missingId: {
      id = R.id.cancelFlow;
      TextView cancelFlow = rootView.findViewById(id);
      if (cancelFlow == null) {
        break missingId;
      }

      id = R.id.cancelShare;
      TextView cancelShare = rootView.findViewById(id);
      if (cancelShare == null) {
        break missingId;
      }

      id = R.id.rename_tv;
      TextView renameTv = rootView.findViewById(id);
      if (renameTv == null) {
        break missingId;
      }

      id = R.id.toTopTv;
      TextView toTopTv = rootView.findViewById(id);
      if (toTopTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new ResLayoutMineresMorePopBinding((FrameLayout) rootView, cancelFlow, cancelShare,
          renameTv, toTopTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
