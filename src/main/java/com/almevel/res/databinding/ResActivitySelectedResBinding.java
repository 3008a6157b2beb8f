/*
 * Gives typed access to the selected-resources screen: toolbar, title, back button, tab strip,
 * view pager and the text views around them. inflate always inflates detached and attaches by hand
 * only if asked, so every path ends in bind. bind looks up ten required views and either builds
 * the binding or throws, naming the first missing id. No dirty state is kept and no binding cycle
 * runs.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.almevel.res.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ResActivitySelectedResBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backView;

  @NonNull
  public final RelativeLayout linLayout;

  @NonNull
  public final ImageButton menuBackButton;

  @NonNull
  public final PagerSlidingTabStrip resTabStrip;

  @NonNull
  public final ViewPager resViewPager;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView vertical;

  @NonNull
  public final TextView uploadRecord;

  private ResActivitySelectedResBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backView, @NonNull RelativeLayout linLayout,
      @NonNull ImageButton menuBackButton, @NonNull PagerSlidingTabStrip resTabStrip,
      @NonNull ViewPager resViewPager, @NonNull TextView textButton, @NonNull TextView titleText,
      @NonNull Toolbar titleBar, @NonNull TextView vertical, @NonNull TextView uploadRecord) {
    this.rootView = rootView;
    this.backView = backView;
    this.linLayout = linLayout;
    this.menuBackButton = menuBackButton;
    this.resTabStrip = resTabStrip;
    this.resViewPager = resViewPager;
    this.textButton = textButton;
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.vertical = vertical;
    this.uploadRecord = uploadRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResActivitySelectedResBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResActivitySelectedResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // which is the view bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.res_activity_selected_res, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResActivitySelectedResBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so after a break id names the view that was not
    // found. For example, if R.id.lin is absent, id holds R.id.lin and the block exits before
    // menu_back is tried.
    missingId: {
      id = R.id.back_view;
      RelativeLayout backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.lin;
      RelativeLayout linLayout = rootView.findViewById(id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.menu_back;
      ImageButton menuBackButton = rootView.findViewById(id);
      if (menuBackButton == null) {
        break missingId;
      }

      // findViewById searches only the root and its descendants, so a view with this id elsewhere
      // in the window is not found.
      id = R.id.select_res_tab;
      PagerSlidingTabStrip resTabStrip = rootView.findViewById(id);
      if (resTabStrip == null) {
        break missingId;
      }

      id = R.id.select_res_viewpage;
      ViewPager resViewPager = rootView.findViewById(id);
      if (resViewPager == null) {
        break missingId;
      }

      id = R.id.textbtn;
      TextView textButton = rootView.findViewById(id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      Toolbar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_vertical;
      TextView vertical = rootView.findViewById(id);
      if (vertical == null) {
        break missingId;
      }

      id = R.id.upload_count_tv;
      TextView uploadRecord = rootView.findViewById(id);
      if (uploadRecord == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ResActivitySelectedResBinding((LinearLayout) rootView, backView, linLayout,
          menuBackButton, resTabStrip, resViewPager, textButton, titleText, titleBar, vertical,
          uploadRecord);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
