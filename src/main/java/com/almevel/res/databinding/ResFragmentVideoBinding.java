/*
 * Wraps the layout res_fragment_video, a FrameLayout root holding an upload list, a button, a
 * count text and a RelativeLayout. inflate creates the tree and calls bind, which looks the four
 * views up in a fixed order and builds the holder. If a view is missing, bind stops at the first
 * one and throws NullPointerException naming its id.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.select_res_upload_video_list. The other three fields use the
   * select_res_video_upload_ ids ending in btn, count_tv and layout.
   */
  @NonNull
  public final ListView uploadVideoList;

  @NonNull
  public final Button uploadVideoButton;

  @NonNull
  public final TextView uploadCountText;

  @NonNull
  public final RelativeLayout uploadVideoLayout;

  private ResFragmentVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ListView uploadVideoList, @NonNull Button uploadVideoButton,
      @NonNull TextView uploadCountText, @NonNull RelativeLayout uploadVideoLayout) {
    this.rootView = rootView;
    this.uploadVideoList = uploadVideoList;
    this.uploadVideoButton = uploadVideoButton;
    this.uploadCountText = uploadCountText;
    this.uploadVideoLayout = uploadVideoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here, so a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.res_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResFragmentVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Each step reassigns id before its lookup. If the list and button are found but the count
    // text is not, the message names R.id.select_res_video_upload_count_tv.
    missingId: {
      id = R.id.select_res_upload_video_list;
      ListView uploadVideoList = rootView.findViewById(id);
      if (uploadVideoList == null) {
        break missingId;
      }

      id = R.id.select_res_video_upload_btn;
      Button uploadVideoButton = rootView.findViewById(id);
      if (uploadVideoButton == null) {
        break missingId;
      }

      id = R.id.select_res_video_upload_count_tv;
      TextView uploadCountText = rootView.findViewById(id);
      if (uploadCountText == null) {
        break missingId;
      }

      id = R.id.select_res_video_upload_layout;
      RelativeLayout uploadVideoLayout = rootView.findViewById(id);
      if (uploadVideoLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type throws ClassCastException before
      // the holder exists.
      return new ResFragmentVideoBinding((FrameLayout) rootView, uploadVideoList, uploadVideoButton,
          uploadCountText, uploadVideoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
