/*
 * Maps this module's five data-binding layouts to their binding classes, in both directions.
 * getDataBinder turns a layout resource id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the exact tag string for that
 * layout, and then constructs the matching binding. getLayoutId goes the other way, from a tag
 * string to a resource id, using InnerLayoutIdLookup. collectDependencies supplies six further
 * mappers. Every table is static and is filled once, when its class loads.
 */
package com.almevel.prepare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.prepare.databinding.PrepareActivityPreLessonsBindingImpl;
import com.almevel.prepare.databinding.PrepareFragmentPersonalLessonsBindingImpl;
import com.almevel.prepare.databinding.PrepareFragmentPrelesson3BindingImpl;
import com.almevel.prepare.databinding.PrepareFragmentPrepareLessonsDetailsBindingImpl;
import com.almevel.prepare.databinding.PrepareFragmentResChooseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 5 and never use 0, because SparseIntArray.get returns 0 for a
   * missing key, so 0 can only mean "not one of these layouts".
   */
  private static final int LAYOUT_PREPARE_ACTIVITY_PRE_LESSONS = 1;

  private static final int LAYOUT_PREPARE_FRAGMENT_PERSONAL_LESSONS = 2;

  private static final int LAYOUT_PREPARE_FRAGMENT_PRELESSON3 = 3;

  private static final int LAYOUT_PREPARE_FRAGMENT_PREPARE_LESSONS_DETAILS = 4;

  private static final int LAYOUT_PREPARE_FRAGMENT_RES_CHOOSE = 5;

  /**
   * Keys are R.layout ids and values are the local codes above; the initial capacity of 5 matches
   * the five entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prepare_activity_pre_lessons, LAYOUT_PREPARE_ACTIVITY_PRE_LESSONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prepare_fragment_personal_lessons, LAYOUT_PREPARE_FRAGMENT_PERSONAL_LESSONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prepare_fragment_prelesson3, LAYOUT_PREPARE_FRAGMENT_PRELESSON3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prepare_fragment_prepare_lessons_details, LAYOUT_PREPARE_FRAGMENT_PREPARE_LESSONS_DETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prepare_fragment_res_choose, LAYOUT_PREPARE_FRAGMENT_RES_CHOOSE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id outside the table yields 0, fails the test below, and skips straight to return null
    // without reading the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout requires a tagged root; a null tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PREPARE_ACTIVITY_PRE_LESSONS: {
          // Only the exact tag string for this layout is accepted; any other tag, such as another
          // layout's tag, throws below, so a mismatch between view and layout id fails at once.
          if ("layout/prepare_activity_pre_lessons_0".equals(tag)) {
            return new PrepareActivityPreLessonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prepare_activity_pre_lessons is invalid. Received: " + tag);
        }
        case  LAYOUT_PREPARE_FRAGMENT_PERSONAL_LESSONS: {
          if ("layout/prepare_fragment_personal_lessons_0".equals(tag)) {
            return new PrepareFragmentPersonalLessonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prepare_fragment_personal_lessons is invalid. Received: " + tag);
        }
        case  LAYOUT_PREPARE_FRAGMENT_PRELESSON3: {
          if ("layout/prepare_fragment_prelesson3_0".equals(tag)) {
            return new PrepareFragmentPrelesson3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prepare_fragment_prelesson3 is invalid. Received: " + tag);
        }
        case  LAYOUT_PREPARE_FRAGMENT_PREPARE_LESSONS_DETAILS: {
          if ("layout/prepare_fragment_prepare_lessons_details_0".equals(tag)) {
            return new PrepareFragmentPrepareLessonsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prepare_fragment_prepare_lessons_details is invalid. Received: " + tag);
        }
        case  LAYOUT_PREPARE_FRAGMENT_RES_CHOOSE: {
          if ("layout/prepare_fragment_res_choose_0".equals(tag)) {
            return new PrepareFragmentResChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prepare_fragment_res_choose is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked for null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check every call falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and any tag missing from the map both give 0.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/prepare_fragment_res_choose_0" maps to
    // R.layout.prepare_fragment_res_choose; any other string returns null from the map and becomes
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, so every other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six adds, and each call builds fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.almevel.base.DataBinderMapperImpl());
    result.add(new com.almevel.comm.DataBinderMapperImpl());
    result.add(new com.almevel.mumuview.DataBinderMapperImpl());
    result.add(new com.almevel.tbs.online.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds a single entry, id 0 named "_all"; the private constructor prevents instances.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  /**
   * Tag string to resource id, the reverse of the tag checks in getDataBinder; it uses the same
   * five layouts and the same tag strings.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/prepare_activity_pre_lessons_0", com.almevel.prepare.R.layout.prepare_activity_pre_lessons);
      sKeys.put("layout/prepare_fragment_personal_lessons_0", com.almevel.prepare.R.layout.prepare_fragment_personal_lessons);
      sKeys.put("layout/prepare_fragment_prelesson3_0", com.almevel.prepare.R.layout.prepare_fragment_prelesson3);
      sKeys.put("layout/prepare_fragment_prepare_lessons_details_0", com.almevel.prepare.R.layout.prepare_fragment_prepare_lessons_details);
      sKeys.put("layout/prepare_fragment_res_choose_0", com.almevel.prepare.R.layout.prepare_fragment_res_choose);
    }

    private InnerLayoutIdLookup() {}
  }
}
