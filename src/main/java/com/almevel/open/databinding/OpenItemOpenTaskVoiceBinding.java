/*
 * Exposes the Mp3PlayerNoSeek view of the open_item_open_task_voice layout, whose root is a
 * LinearLayout. The inflate overloads build that layout and call bind. bind returns a binding only
 * when a view with id player is found under the root.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.mumuview.view.Mp3PlayerNoSeek;
import com.almevel.open.R;

public final class OpenItemOpenTaskVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Mp3PlayerNoSeek player;

  private OpenItemOpenTaskVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull Mp3PlayerNoSeek player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenItemOpenTaskVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenItemOpenTaskVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_item_open_task_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenItemOpenTaskVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.player;
      // The found view is cast to Mp3PlayerNoSeek on assignment. A view with this id but of any
      // other class fails with ClassCastException rather than the missing-view error.
      Mp3PlayerNoSeek player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout.
      return new OpenItemOpenTaskVoiceBinding((LinearLayout) rootView, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
