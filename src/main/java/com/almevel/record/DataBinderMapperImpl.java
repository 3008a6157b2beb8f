/*
 * Maps this module's two data-binding layouts, the record detail and record main screens, to their
 * binding classes, and lists the mappers of other modules for lookups outside this module. A
 * layout resource id is first turned into a local code (1 or 2). The root view's tag must then
 * equal the matching "layout/<name>_0" string before the concrete binding is built. getLayoutId
 * does the reverse lookup from tag to layout id, and convertBrIdToString knows only id 0.
 */
package com.almevel.record;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.record.databinding.RecordActivityDetailBindingImpl;
import com.almevel.record.databinding.RecordActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DETAIL = 1;

  private static final int LAYOUT_MAIN = 2;

  /**
   * Keys are layout resource ids, values are the local codes; a missing key reads as 0, which the
   * callers treat as "not ours".
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(R.layout.record_activity_detail, LAYOUT_DETAIL);
    layoutCodes.put(R.layout.record_activity_main, LAYOUT_MAIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.almevel.base.DataBinderMapperImpl());
    result.add(new com.almevel.comm.DataBinderMapperImpl());
    result.add(new com.almevel.lib_liveplayer.DataBinderMapperImpl());
    result.add(new com.almevel.mumuview.DataBinderMapperImpl());
    result.add(new com.almevel.tbs.online.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id from another module yields 0, the check fails, and the method returns
    // null so a dependency mapper can answer.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag is what tells the layout variant apart, so an untagged root cannot be bound at
        // all.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DETAIL: {
          // Only the "_0" variant exists for each layout; any other tag on a known layout is an
          // error, not a null result.
          if ("layout/record_activity_detail_0".equals(tag)) {
            return new RecordActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN: {
          if ("layout/record_activity_main_0".equals(tag)) {
            return new RecordActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout here has merge roots, so after the tag check this overload returns null for known
    // and unknown layouts alike.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the map, which becomes 0; a null tag is caught above, before
    // the map is consulted.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class LayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, so the two lookups agree.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);

    static {
      layoutIds.put("layout/record_activity_detail_0", com.almevel.record.R.layout.record_activity_detail);
      layoutIds.put("layout/record_activity_main_0", com.almevel.record.R.layout.record_activity_main);
    }

    private LayoutIdLookup() {
    }
  }
}
