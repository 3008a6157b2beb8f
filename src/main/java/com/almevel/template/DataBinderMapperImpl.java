/*
 * Top-level data-binding mapper that lists the mappers of twenty-one library and feature modules
 * as dependencies and binds no layouts itself. Its only lookup table maps binding-resource ids 0
 * through 10 to property names. Binder requests always return null, and layout lookups always
 * return 0.
 */
package com.almevel.template;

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
    // Capacity 21 matches the twenty-one mappers added below, and the list keeps them in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.almevel.base.DataBinderMapperImpl());
    result.add(new com.almevel.comm.DataBinderMapperImpl());
    result.add(new com.almevel.evaluation.DataBinderMapperImpl());
    result.add(new com.almevel.lib_liveplayer.DataBinderMapperImpl());
    result.add(new com.almevel.main.DataBinderMapperImpl());
    result.add(new com.almevel.mine.DataBinderMapperImpl());
    result.add(new com.almevel.mumuview.DataBinderMapperImpl());
    result.add(new com.almevel.open.DataBinderMapperImpl());
    result.add(new com.almevel.prepare.DataBinderMapperImpl());
    result.add(new com.almevel.question.DataBinderMapperImpl());
    result.add(new com.almevel.question.view.DataBinderMapperImpl());
    result.add(new com.almevel.record.DataBinderMapperImpl());
    result.add(new com.almevel.res.DataBinderMapperImpl());
    result.add(new com.almevel.student.task.DataBinderMapperImpl());
    result.add(new com.almevel.task.DataBinderMapperImpl());
    result.add(new com.almevel.tbs.online.DataBinderMapperImpl());
    result.add(new com.almevel.test.DataBinderMapperImpl());
    result.add(new com.almevel.wrong.DataBinderMapperImpl());
    result.add(new net.zoneland.x.bpm.mobile.v1.zoneXBPM.DataBinderMapperImpl());
    return result;
  }
  /**
   * Holds no ids, so get gives 0 and the tag check in both getDataBinder overloads never fires;
   * each overload returns null.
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
    // A null tag returns 0, and because layoutIds is empty, any other tag also returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks the id up in brNames: for example, 8 gives "user" and 10 gives "viewmodel", while 11
    // or a negative id gives null.
    String tmpVal = BrNameHolder.brNames.get(localId);
    return tmpVal;
  }

  public static class BrNameHolder {
    /**
     * Initial capacity 11 fits the keys 0 to 10 that the static block puts in.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(11);
  static {
    brNames.put(0, "_all");
    brNames.put(1, "book");
    brNames.put(2, "changePwd");
    brNames.put(3, "classBean");
    brNames.put(4, "material");
    brNames.put(5, "period");
    brNames.put(6, "subject");
    brNames.put(7, "subjectBean");
    brNames.put(8, "user");
    brNames.put(9, "userDetail");
    brNames.put(10, "viewmodel");
  }

    private BrNameHolder() {}
  }

  public static class LayoutIdHolder {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIdHolder() {}
  }
}
