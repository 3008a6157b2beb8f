/*
 * Binds the main screen layout, rooted at a RelativeLayout, to typed fields for its text buttons,
 * zoom control, record control, tag view pager and nav bar. inflate always inflates detached and
 * hands the root to bind. bind looks up each id in a fixed order and stops at the first one not
 * found, throwing with that resource's name. A binding is therefore only built when all eleven
 * lookups succeed.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.base.view.RecordControlView;
import com.almevel.mumuview.view.TagViewPagerPhotos1;
import com.almevel.mumuview.view.zoomtextview.ZoomTextViewControl;
import com.almevel.res.R;

public final class ResActivityWkMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audio;

  @NonNull
  public final ZoomTextViewControl control;

  @NonNull
  public final FrameLayout frameControl;

  @NonNull
  public final TextView image;

  @NonNull
  public final LinearLayout linButton;

  @NonNull
  public final RelativeLayout linWk;

  /**
   * Typed as a plain View, so any widget carrying the nav_bar id satisfies the lookup.
   */
  @NonNull
  public final View navBar;

  @NonNull
  public final RecordControlView recordLayout;

  /**
   * Not looked up by id: it is the root view cast, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TagViewPagerPhotos1 tagViewPager;

  @NonNull
  public final TextView text;

  private ResActivityWkMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView audio,
      @NonNull ZoomTextViewControl control, @NonNull FrameLayout frameControl,
      @NonNull TextView image, @NonNull LinearLayout linButton, @NonNull RelativeLayout linWk,
      @NonNull View navBar, @NonNull RecordControlView recordLayout,
      @NonNull RelativeLayout root, @NonNull TextView setting,
      @NonNull TagViewPagerPhotos1 tagViewPager, @NonNull TextView text) {
    this.rootView = rootView;
    this.audio = audio;
    this.control = control;
    this.frameControl = frameControl;
    this.image = image;
    this.linButton = linButton;
    this.linWk = linWk;
    this.navBar = navBar;
    this.recordLayout = recordLayout;
    this.root = root;
    this.setting = setting;
    this.tagViewPager = tagViewPager;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResActivityWkMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResActivityWkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.res_activity_wk_main, parent, false);
    // A true attachToParent with a null parent fails here, so callers pass a parent whenever they
    // ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResActivityWkMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a check breaks out of the labeled block, it
    // names the view that was missing.
    int id;
    missingId: {
      id = R.id.audio;
      TextView audio = rootView.findViewById(id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.control;
      ZoomTextViewControl control = rootView.findViewById(id);
      if (control == null) {
        break missingId;
      }

      id = R.id.frame_control;
      FrameLayout frameControl = rootView.findViewById(id);
      if (frameControl == null) {
        break missingId;
      }

      id = R.id.image;
      TextView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lin_button;
      LinearLayout linButton = rootView.findViewById(id);
      if (linButton == null) {
        break missingId;
      }

      id = R.id.lin_wk;
      RelativeLayout linWk = rootView.findViewById(id);
      if (linWk == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.record_layout;
      RecordControlView recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot take the missing-view path. A
      // root that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.setting;
      TextView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tagViewPager;
      TagViewPagerPhotos1 tagViewPager = rootView.findViewById(id);
      if (tagViewPager == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ResActivityWkMainBinding((RelativeLayout) rootView, audio, control, frameControl,
          image, linButton, linWk, navBar, recordLayout, root, setting, tagViewPager, text);
    }
    // Example: if the layout lacks the setting view, id is R.id.setting here and the message ends
    // with its full resource name in package:id/setting form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
