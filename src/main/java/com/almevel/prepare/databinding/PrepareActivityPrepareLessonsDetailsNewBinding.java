/*
 * View binding for prepare_activity_prepare_lessons_details_new. The root LinearLayout also serves
 * as containerLayout, and a PagerSlidingTabStrip and a ViewPager are found by id. inflate inflates
 * detached, optionally adds the root to parent, and calls bind. bind either returns the three
 * views or throws an exception naming the first id it could not find.
 */
package com.almevel.prepare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.almevel.prepare.R;

public final class PrepareActivityPrepareLessonsDetailsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final PagerSlidingTabStrip perpareLessonsDetailsTabView;

  @NonNull
  public final ViewPager perpareLessonsDetailsViewPager;

  private PrepareActivityPrepareLessonsDetailsNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout,
      @NonNull PagerSlidingTabStrip perpareLessonsDetailsTabView,
      @NonNull ViewPager perpareLessonsDetailsViewPager) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.perpareLessonsDetailsTabView = perpareLessonsDetailsTabView;
    this.perpareLessonsDetailsViewPager = perpareLessonsDetailsViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepareActivityPrepareLessonsDetailsNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareActivityPrepareLessonsDetailsNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so root is the layout's root; with attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.prepare_activity_prepare_lessons_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareActivityPrepareLessonsDetailsNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // containerLayout is the root itself, so it takes no lookup and cannot be the missing view;
      // the root is cast to LinearLayout before any child is checked.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // The tab strip is looked up before the pager, so if both are absent the message names the
      // tab strip id.
      id = R.id.perpare_lessons_details_tab_view;
      PagerSlidingTabStrip perpareLessonsDetailsTabView = (PagerSlidingTabStrip) rootView.findViewById(id);
      if (perpareLessonsDetailsTabView == null) {
        break missingId;
      }

      id = R.id.perpare_lessons_details_view_pager;
      ViewPager perpareLessonsDetailsViewPager = (ViewPager) rootView.findViewById(id);
      if (perpareLessonsDetailsViewPager == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as containerLayout.
      return new PrepareActivityPrepareLessonsDetailsNewBinding((LinearLayout) rootView,
          containerLayout, perpareLessonsDetailsTabView, perpareLessonsDetailsViewPager);
    }
    // id holds the last id attempted, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
