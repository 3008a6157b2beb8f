/*
 * Binds the audio fragment layout, rooted at a FrameLayout, to its record and upload buttons,
 * upload count text, upload layout and upload list. inflate always inflates detached and then
 * passes the root to bind. bind looks up the five ids in order and returns a binding only when
 * each one is found. The first miss ends the lookup and throws with that resource's name, so the
 * fields are never null.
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

public final class ResFragmentAudioBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button recordButton;

  @NonNull
  public final Button uploadButton;

  @NonNull
  public final TextView uploadCountText;

  @NonNull
  public final RelativeLayout uploadLayout;

  @NonNull
  public final ListView uploadList;

  private ResFragmentAudioBinding(@NonNull FrameLayout rootView, @NonNull Button recordButton,
      @NonNull Button uploadButton, @NonNull TextView uploadCountText,
      @NonNull RelativeLayout uploadLayout, @NonNull ListView uploadList) {
    this.rootView = rootView;
    this.recordButton = recordButton;
    this.uploadButton = uploadButton;
    this.uploadCountText = uploadCountText;
    this.uploadLayout = uploadLayout;
    this.uploadList = uploadList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResFragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResFragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.res_fragment_audio, parent, false);
    // Attaching after inflation needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResFragmentAudioBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out of this labeled block on the first missing view. For example, if
    // select_res_audio_upload_layout is absent, the first three lookups succeed, the break leaves
    // id at that fourth id, and the list is never looked up.
    missingId: {
      id = R.id.select_res_audio_record_btn;
      Button recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.select_res_audio_upload_btn;
      Button uploadButton = rootView.findViewById(id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.select_res_audio_upload_count_tv;
      TextView uploadCountText = rootView.findViewById(id);
      if (uploadCountText == null) {
        break missingId;
      }

      id = R.id.select_res_audio_upload_layout;
      RelativeLayout uploadLayout = rootView.findViewById(id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.select_res_upload_audio_list;
      ListView uploadList = rootView.findViewById(id);
      if (uploadList == null) {
        break missingId;
      }

      return new ResFragmentAudioBinding((FrameLayout) rootView, recordButton, uploadButton,
          uploadCountText, uploadLayout, uploadList);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
