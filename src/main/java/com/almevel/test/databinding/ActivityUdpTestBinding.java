/*
 * Gives typed access to the four views of the activity_udp_test layout: a TextView, two EditTexts
 * and a button. Each inflate overload inflates the layout and hands its root to bind. bind
 * resolves every view by id and throws on the first one it cannot find. As a result, a returned
 * binding never holds a null view.
 */
package com.almevel.test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.test.R;

public final class ActivityUdpTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final EditText ipEt;

  @NonNull
  public final EditText portEt;

  @NonNull
  public final Button startBtn;

  /**
   * Private, so instances can only come from bind after all four lookups have succeeded.
   */
  private ActivityUdpTestBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull EditText ipEt, @NonNull EditText portEt, @NonNull Button startBtn) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.ipEt = ipEt;
    this.portEt = portEt;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUdpTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUdpTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent, while the
    // parent's layout params still apply; attaching follows as a separate step.
    View root = inflater.inflate(R.layout.activity_udp_test, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUdpTestBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a missing view can be reported by name.
    int id;
    // Lookups run in the order content_tv, ip_et, port_et, start_btn, and only the first missing
    // one is reported. For example, if both port_et and start_btn are absent, the message names
    // port_et, because the break happens before start_btn is searched.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ip_et;
      EditText ipEt = rootView.findViewById(id);
      if (ipEt == null) {
        break missingId;
      }

      id = R.id.port_et;
      EditText portEt = rootView.findViewById(id);
      if (portEt == null) {
        break missingId;
      }

      id = R.id.start_btn;
      Button startBtn = rootView.findViewById(id);
      if (startBtn == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityUdpTestBinding((LinearLayout) rootView, contentTv, ipEt, portEt, startBtn);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
