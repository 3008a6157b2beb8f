/*
 * Wraps the layout res_fragment_respreview_video, a RelativeLayout root holding a MyVideoPlayer.
 * inflate builds the view tree and passes it to bind. bind resolves the player by
 * R.id.myVideoPlayer and returns the holder, or throws NullPointerException with the resource name
 * of that id.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.mumuview.view.video.MyVideoPlayer;
import com.almevel.res.R;

public final class ResFragmentRespreviewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyVideoPlayer videoPlayer;

  private ResFragmentRespreviewVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull MyVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResFragmentRespreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResFragmentRespreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, and parent, if given, only sets layout parameters. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.res_fragment_respreview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResFragmentRespreviewVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.myVideoPlayer;
      MyVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ResFragmentRespreviewVideoBinding((RelativeLayout) rootView, videoPlayer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
