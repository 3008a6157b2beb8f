/*
 * A view binding for the contacts tab layout that exposes its root FrameLayout, a LinearLayout and
 * three TextViews as fields. The inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by ID and returns a binding only if all of them are found. Otherwise it
 * throws a NullPointerException naming the first ID that was missing.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.main.R;

public final class MainTablayoutContactsBinding implements ViewBinding {

  /**
   * rootView and root refer to the same view object, since bind passes rootView for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tabText1;

  @NonNull
  public final TextView tabText2;

  @NonNull
  public final TextView tabText3;

  private MainTablayoutContactsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull LinearLayout tabLayout, @NonNull TextView tabText1, @NonNull TextView tabText2,
      @NonNull TextView tabText3) {
    this.rootView = rootView;
    this.root = root;
    this.tabLayout = tabLayout;
    this.tabText1 = tabText1;
    this.tabText2 = tabText2;
    this.tabText3 = tabText3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTablayoutContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTablayoutContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; it is added below only when asked, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_tablayout_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTablayoutContactsBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below instead of
    // returning.
    missingId: {
      // The cast throws ClassCastException if the given view is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tabLayout;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_text1;
      TextView tabText1 = rootView.findViewById(id);
      if (tabText1 == null) {
        break missingId;
      }

      id = R.id.tab_text2;
      TextView tabText2 = rootView.findViewById(id);
      if (tabText2 == null) {
        break missingId;
      }

      id = R.id.tab_text3;
      TextView tabText3 = rootView.findViewById(id);
      if (tabText3 == null) {
        break missingId;
      }

      return new MainTablayoutContactsBinding((FrameLayout) rootView, root, tabLayout, tabText1,
          tabText2, tabText3);
    }
    // Resolves the missing ID to its resource name, for example a name ending in tab_text2 when
    // the second text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
