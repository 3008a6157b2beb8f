/*
 * Binds the document fragment layout, rooted at a FrameLayout, to its upload button, upload count
 * text, upload layout and an expandable list. Both inflate overloads inflate detached and route
 * through bind. bind looks up four ids in a fixed order and either returns a binding with all of
 * them or throws, naming the first one missing.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResFragmentDocumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button uploadButton;

  @NonNull
  public final TextView uploadCountText;

  @NonNull
  public final RelativeLayout uploadLayout;

  /**
   * Bound from select_res_expand_list, the last id bind checks.
   */
  @NonNull
  public final ExpandableListView expandList;

  private ResFragmentDocumentBinding(@NonNull FrameLayout rootView, @NonNull Button uploadButton,
      @NonNull TextView uploadCountText, @NonNull RelativeLayout uploadLayout,
      @NonNull ExpandableListView expandList) {
    this.rootView = rootView;
    this.uploadButton = uploadButton;
    this.uploadCountText = uploadCountText;
    this.uploadLayout = uploadLayout;
    this.expandList = expandList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResFragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResFragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so bind always receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.res_fragment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResFragmentDocumentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.select_res_doc_upload_btn;
      Button uploadButton = rootView.findViewById(id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.select_res_doc_upload_count_tv;
      TextView uploadCountText = rootView.findViewById(id);
      if (uploadCountText == null) {
        break missingId;
      }

      id = R.id.select_res_doc_upload_layout;
      RelativeLayout uploadLayout = rootView.findViewById(id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.select_res_expand_list;
      ExpandableListView expandList = rootView.findViewById(id);
      if (expandList == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root of another type surfaces as
      // ClassCastException, not as a missing-view error.
      return new ResFragmentDocumentBinding((FrameLayout) rootView, uploadButton, uploadCountText,
          uploadLayout, expandList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
