/*
 * Data-binding mapper for a module that binds no layouts of its own but depends on six other
 * mappers. It answers null binders, layout id 0 and only the "_all" property name.
 */
package com.almevel.test;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added. The tbs.online mapper among them itself depends
    // only on the base adapters mapper.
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
   * Empty, so get returns 0 for any layoutId: the tag checks below never throw, and both
   * getDataBinder overloads return null.
   */
  private static final SparseIntArray emptyIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (emptyIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if (view != null && view.length != 0 && emptyIds.get(layoutId) > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag and, because layoutIds is empty, for every other tag as well.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all"; every other id gives null.
    String tmpVal = BrNameHolder.brNames.get(localId);
    return tmpVal;
  }

  public static class BrNameHolder {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);
  static {
    brNames.put(0, "_all");
  }

    private BrNameHolder() {}
  }

  public static class LayoutIdHolder {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIdHolder() {}
  }
}
