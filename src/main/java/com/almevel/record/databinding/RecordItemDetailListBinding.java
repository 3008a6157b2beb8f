/*
 * Holds the seven child views of one record detail list item under a LinearLayout root, for use
 * through the ViewBinding interface. inflate builds the layout and then calls bind, which looks up
 * each child by id and builds the holder only if all seven are found. If one is missing, the error
 * message names the first absent id.
 */
package com.almevel.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.record.R;

/**
 * Final, with a private constructor, so instances come only from bind.
 */
public final class RecordItemDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemRecordDetailDesTv;

  @NonNull
  public final TextView itemRecordDetailNameTv;

  @NonNull
  public final TextView itemRecordDetailSize2Tv;

  @NonNull
  public final TextView itemRecordDetailSizeTv;

  @NonNull
  public final TextView itemRecordDetailTimeTv;

  @NonNull
  public final View itemRecordDetailTopView;

  @NonNull
  public final ImageView itemRecordDetailTypeImg;

  /**
   * Receives views that bind has already checked as non-null, in the order bind looks them up.
   */
  private RecordItemDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemRecordDetailDesTv, @NonNull TextView itemRecordDetailNameTv,
      @NonNull TextView itemRecordDetailSize2Tv, @NonNull TextView itemRecordDetailSizeTv,
      @NonNull TextView itemRecordDetailTimeTv, @NonNull View itemRecordDetailTopView,
      @NonNull ImageView itemRecordDetailTypeImg) {
    this.rootView = rootView;
    this.itemRecordDetailDesTv = itemRecordDetailDesTv;
    this.itemRecordDetailNameTv = itemRecordDetailNameTv;
    this.itemRecordDetailSize2Tv = itemRecordDetailSize2Tv;
    this.itemRecordDetailSizeTv = itemRecordDetailSizeTv;
    this.itemRecordDetailTimeTv = itemRecordDetailTimeTv;
    this.itemRecordDetailTopView = itemRecordDetailTopView;
    this.itemRecordDetailTypeImg = itemRecordDetailTypeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached item, which suits adapters that attach rows themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that the inflated root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.record_item_detail_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemDetailListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor below.
    missingId: {
      id = R.id.item_record_detail_des_tv;
      TextView itemRecordDetailDesTv = (TextView) rootView.findViewById(id);
      if (itemRecordDetailDesTv == null) {
        // For example, if the name view exists but size2 does not, id is left at
        // item_record_detail_size2_tv when the break happens.
        break missingId;
      }

      id = R.id.item_record_detail_name_tv;
      TextView itemRecordDetailNameTv = (TextView) rootView.findViewById(id);
      if (itemRecordDetailNameTv == null) {
        break missingId;
      }

      id = R.id.item_record_detail_size2_tv;
      TextView itemRecordDetailSize2Tv = (TextView) rootView.findViewById(id);
      if (itemRecordDetailSize2Tv == null) {
        break missingId;
      }

      id = R.id.item_record_detail_size_tv;
      TextView itemRecordDetailSizeTv = (TextView) rootView.findViewById(id);
      if (itemRecordDetailSizeTv == null) {
        break missingId;
      }

      id = R.id.item_record_detail_time_tv;
      TextView itemRecordDetailTimeTv = (TextView) rootView.findViewById(id);
      if (itemRecordDetailTimeTv == null) {
        break missingId;
      }

      id = R.id.item_record_detail_top_view;
      View itemRecordDetailTopView = rootView.findViewById(id);
      if (itemRecordDetailTopView == null) {
        break missingId;
      }

      id = R.id.item_record_detail_type_img;
      ImageView itemRecordDetailTypeImg = (ImageView) rootView.findViewById(id);
      if (itemRecordDetailTypeImg == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root cast fails if the item root is not
      // a LinearLayout.
      return new RecordItemDetailListBinding((LinearLayout) rootView, itemRecordDetailDesTv,
          itemRecordDetailNameTv, itemRecordDetailSize2Tv, itemRecordDetailSizeTv,
          itemRecordDetailTimeTv, itemRecordDetailTopView, itemRecordDetailTypeImg);
    }
    // Turns the leftover id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than as a null return, so callers
    // never get a half-filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
