/*
 * Holds typed references to a message list row: an ImageView, an inner LinearLayout and four
 * TextViews under a LinearLayout root. Both inflate overloads end in bind, which resolves each
 * child by id once. The resulting holder never changes after construction.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.main.R;

public final class MainItemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView msgCountTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView usernameTv;

  private MainItemMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView header,
      @NonNull LinearLayout linLayout, @NonNull TextView msgText, @NonNull TextView msgCountTv,
      @NonNull TextView timeTv, @NonNull TextView usernameTv) {
    this.rootView = rootView;
    this.header = header;
    this.linLayout = linLayout;
    this.msgText = msgText;
    this.msgCountTv = msgCountTv;
    this.timeTv = timeTv;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach. Attaching is done explicitly
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemMsgBinding bind(@NonNull View rootView) {
    int id;
    // Field names differ from ids here: linLayout comes from R.id.lin, msgText from R.id.msg,
    // msgCountTv from R.id.msgCount, timeTv from R.id.time and usernameTv from R.id.username.
    // Renaming an id in the layout breaks the matching lookup.
    missingId: {
      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout linLayout = rootView.findViewById(id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.msgCount;
      TextView msgCountTv = rootView.findViewById(id);
      if (msgCountTv == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.username;
      TextView usernameTv = rootView.findViewById(id);
      if (usernameTv == null) {
        break missingId;
      }

      // All six children were found, and rootView must be a LinearLayout for this cast.
      return new MainItemMsgBinding((LinearLayout) rootView, header, linLayout, msgText, msgCountTv,
          timeTv, usernameTv);
    }
    // id still holds the lookup that failed, so if header exists but lin does not, the message
    // names lin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
