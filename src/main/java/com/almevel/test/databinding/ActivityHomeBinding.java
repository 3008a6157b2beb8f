/*
 * Gives typed access to the three buttons of the activity_home layout, either by inflating that
 * layout or by wrapping a view already inflated from it. Both inflate overloads end in bind, which
 * looks up each button by id and throws if one is absent. A returned binding therefore always
 * holds three non-null buttons and its LinearLayout root.
 */
package com.almevel.test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.test.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button configBtn;

  @NonNull
  public final Button sendUdpBtn;

  @NonNull
  public final Button udpBtn;

  /**
   * Private, so every instance is created through bind and its checks.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull Button configBtn,
      @NonNull Button sendUdpBtn, @NonNull Button udpBtn) {
    this.rootView = rootView;
    this.configBtn = configBtn;
    this.sendUdpBtn = sendUdpBtn;
    this.udpBtn = udpBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the layout's own root rather
    // than the parent, which is what bind needs; the parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a missing view can be reported by name.
    int id;
    // The labelled block is left at the first view that is missing, which skips the return. For
    // example, if send_udp_btn is absent, id still holds R.id.send_udp_btn when control reaches
    // the throw.
    missingId: {
      id = R.id.config_btn;
      Button configBtn = rootView.findViewById(id);
      if (configBtn == null) {
        break missingId;
      }

      id = R.id.send_udp_btn;
      Button sendUdpBtn = rootView.findViewById(id);
      if (sendUdpBtn == null) {
        break missingId;
      }

      id = R.id.udp_btn;
      Button udpBtn = rootView.findViewById(id);
      if (udpBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHomeBinding((LinearLayout) rootView, configBtn, sendUdpBtn, udpBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
