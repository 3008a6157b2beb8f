/*
 * Holds typed references to the six child views of one upload record list row whose root is a
 * LinearLayout: two image views, three text views and a progress bar. Callers get an instance
 * through either inflate overload, which creates the row from its layout resource and then hands
 * the root to bind, or they call bind directly on a root that was already inflated. bind looks up
 * every child by id and builds the object only when all six are found, so an instance never holds
 * a null view.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResItemUploadResRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView uploadResRecordBtn;

  @NonNull
  public final ImageView uploadResRecordImage;

  @NonNull
  public final TextView uploadResRecordLocationTv;

  @NonNull
  public final TextView uploadResRecordNameTv;

  @NonNull
  public final ProgressBar uploadResRecordPb;

  @NonNull
  public final TextView uploadResRecordPbTv;

  private ResItemUploadResRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView uploadResRecordBtn, @NonNull ImageView uploadResRecordImage,
      @NonNull TextView uploadResRecordLocationTv, @NonNull TextView uploadResRecordNameTv,
      @NonNull ProgressBar uploadResRecordPb, @NonNull TextView uploadResRecordPbTv) {
    this.rootView = rootView;
    this.uploadResRecordBtn = uploadResRecordBtn;
    this.uploadResRecordImage = uploadResRecordImage;
    this.uploadResRecordLocationTv = uploadResRecordLocationTv;
    this.uploadResRecordNameTv = uploadResRecordNameTv;
    this.uploadResRecordPb = uploadResRecordPb;
    this.uploadResRecordPbTv = uploadResRecordPbTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResItemUploadResRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResItemUploadResRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left false here and done by the explicit addView below, so attachToParent set to true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.res_item_upload_res_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResItemUploadResRecordListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. When a child is missing, the break leaves
    // the id of the first absent view, in the order below, for the error message.
    missingId: {
      id = R.id.upload_res_record_btn;
      ImageView uploadResRecordBtn = rootView.findViewById(id);
      if (uploadResRecordBtn == null) {
        break missingId;
      }

      id = R.id.upload_res_record_image;
      ImageView uploadResRecordImage = rootView.findViewById(id);
      if (uploadResRecordImage == null) {
        break missingId;
      }

      id = R.id.upload_res_record_location_tv;
      TextView uploadResRecordLocationTv = rootView.findViewById(id);
      if (uploadResRecordLocationTv == null) {
        break missingId;
      }

      id = R.id.upload_res_record_name_tv;
      TextView uploadResRecordNameTv = rootView.findViewById(id);
      if (uploadResRecordNameTv == null) {
        break missingId;
      }

      id = R.id.upload_res_record_pb;
      ProgressBar uploadResRecordPb = rootView.findViewById(id);
      if (uploadResRecordPb == null) {
        break missingId;
      }

      id = R.id.upload_res_record_pb_tv;
      TextView uploadResRecordPbTv = rootView.findViewById(id);
      if (uploadResRecordPbTv == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other root type throws
      // ClassCastException even when all children were found.
      return new ResItemUploadResRecordListBinding((LinearLayout) rootView, uploadResRecordBtn,
          uploadResRecordImage, uploadResRecordLocationTv, uploadResRecordNameTv, uploadResRecordPb,
          uploadResRecordPbTv);
    }
    // This is reached only by a break. The numeric id is turned into its full resource name, so
    // the exception names the missing view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
