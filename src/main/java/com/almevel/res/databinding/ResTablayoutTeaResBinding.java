/*
 * Holds the views of res_tablayout_tea_res: the root FrameLayout, exposed both through getRoot and
 * through the frameLayout field, and a LinearLayout found by the tabLayout ID. inflate creates the
 * tree unattached, adds it to the parent when asked, then calls bind. bind throws a
 * NullPointerException naming the ID when the LinearLayout is absent.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResTablayoutTeaResBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout tabLayout;

  private ResTablayoutTeaResBinding(@NonNull FrameLayout root, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout tabLayout) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResTablayoutTeaResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResTablayoutTeaResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind casts to
    // FrameLayout; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.res_tablayout_tea_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResTablayoutTeaResBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as frameLayout, so this step needs no lookup and cannot fail; a
      // non-FrameLayout root throws ClassCastException.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // This is the only lookup that can break out of the block, so it is the only ID the error
      // message can name.
      id = R.id.tabLayout;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ResTablayoutTeaResBinding((FrameLayout) rootView, frameLayout, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
