/*
 * Lets Android data binding create binding objects for this module's two bound layouts. A layout
 * resource id is first mapped to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, and the root
 * view's tag then selects the binding implementation. getLayoutId performs the reverse lookup,
 * from a tag to a layout id, through InnerLayoutIdLookup.
 */
package com.almevel.mumuview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.mumuview.databinding.ActivityChangeBookAndDirBindingImpl;
import com.almevel.mumuview.databinding.ActivitySelectYearBindingImpl;

import java.util.HashMap;

/**
 * Maps the mumuview module's two bound layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYCHANGEBOOKANDDIR = 1;

  private static final int LAYOUT_ACTIVITYSELECTYEAR = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_book_and_dir, LAYOUT_ACTIVITYCHANGEBOOKANDDIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_year, LAYOUT_ACTIVITYSELECTYEAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_select_year maps to 2; any other layout maps to 0, and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag must be exactly "layout/<name>_0"; a missing tag throws a RuntimeException, and a
      // different string throws an IllegalArgumentException.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYCHANGEBOOKANDDIR: {
          if ("layout/activity_change_book_and_dir_0".equals(tag)) {
            return new ActivityChangeBookAndDirBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_book_and_dir is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSELECTYEAR: {
          if ("layout/activity_select_year_0".equals(tag)) {
            return new ActivitySelectYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_year is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input gives null. For the two known layouts only the first view's tag is
    // checked, and null is still returned, so multi-root binding is never built for them.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_select_year_0" gives R.layout.activity_select_year; an unknown
    // tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name, "_all"; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_change_book_and_dir_0", R.layout.activity_change_book_and_dir);
      sKeys.put("layout/activity_select_year_0", R.layout.activity_select_year);
    }
  }
}
