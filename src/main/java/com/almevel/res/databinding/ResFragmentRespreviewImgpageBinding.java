/*
 * Wraps the layout res_fragment_respreview_imgpage, a RelativeLayout root with a TextView and a
 * TagViewPagerPhotos. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks up both views in order and stores them with the root in one holder, and callers then read
 * page and tagViewPager directly.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.mumuview.view.TagViewPagerPhotos;
import com.almevel.res.R;

public final class ResFragmentRespreviewImgpageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView page;

  @NonNull
  public final TagViewPagerPhotos tagViewPager;

  private ResFragmentRespreviewImgpageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView page, @NonNull TagViewPagerPhotos tagViewPager) {
    this.rootView = rootView;
    this.page = page;
    this.tagViewPager = tagViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResFragmentRespreviewImgpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResFragmentRespreviewImgpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.res_fragment_respreview_imgpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResFragmentRespreviewImgpageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id is set before each lookup, so it holds the last id tried. A failed page lookup reports
    // R.id.page, and a failed tagViewPager lookup reports R.id.tagViewPager.
    missingId: {
      id = R.id.page;
      TextView page = rootView.findViewById(id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tagViewPager;
      TagViewPagerPhotos tagViewPager = rootView.findViewById(id);
      if (tagViewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, or the cast throws ClassCastException.
      return new ResFragmentRespreviewImgpageBinding((RelativeLayout) rootView, page, tagViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
