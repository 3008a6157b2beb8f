/*
 * Holds typed references to the views of one message-detail row: an HtmlTextView for the body, an
 * ImageView, a RelativeLayout and four TextViews, all under a LinearLayout root. Both inflate
 * overloads funnel into bind, which resolves every child once so callers can read the public final
 * fields without further findViewById calls. The holder keeps no state beyond these references and
 * never changes after construction.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.main.R;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;

public final class MainItemDetailMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlTextView contentHtml;

  @NonNull
  public final ImageView ivSubject;

  @NonNull
  public final TextView jtbkSenderTv;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView timestamp2;

  private MainItemDetailMessageBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlTextView contentHtml, @NonNull ImageView ivSubject, @NonNull TextView jtbkSenderTv,
      @NonNull RelativeLayout rootLayout, @NonNull TextView textView, @NonNull TextView timestamp,
      @NonNull TextView timestamp2) {
    this.rootView = rootView;
    this.contentHtml = contentHtml;
    this.ivSubject = ivSubject;
    this.jtbkSenderTv = jtbkSenderTv;
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.timestamp = timestamp;
    this.timestamp2 = timestamp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemDetailMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemDetailMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the row.
    // The row is added below only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.main_item_detail_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemDetailMessageBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order, and id always holds the id of the lookup in progress.
    // For example, if timestamp is present but timestamp_2 is missing, the break leaves id at
    // R.id.timestamp_2, and that name appears in the exception.
    missingId: {
      id = R.id.cotent_html;
      HtmlTextView contentHtml = rootView.findViewById(id);
      if (contentHtml == null) {
        break missingId;
      }

      id = R.id.iv_subject;
      ImageView ivSubject = rootView.findViewById(id);
      if (ivSubject == null) {
        break missingId;
      }

      id = R.id.jtbk_sender_tv;
      TextView jtbkSenderTv = rootView.findViewById(id);
      if (jtbkSenderTv == null) {
        break missingId;
      }

      // rootLayout is a nested RelativeLayout found by id, distinct from rootView, which getRoot
      // returns.
      id = R.id.root_layout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.timestamp_2;
      TextView timestamp2 = rootView.findViewById(id);
      if (timestamp2 == null) {
        break missingId;
      }

      return new MainItemDetailMessageBinding((LinearLayout) rootView, contentHtml, ivSubject,
          jtbkSenderTv, rootLayout, textView, timestamp, timestamp2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. Only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
