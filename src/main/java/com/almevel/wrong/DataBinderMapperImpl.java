/*
 * Maps the six layouts of this module to their data-binding classes, and supports the reverse
 * lookup from a root tag string to a layout id. getDataBinder first translates a resource layout
 * id into a small internal number, then checks that the view's tag matches the expected form
 * before building the binding. Layouts not in the table produce null rather than an exception.
 * collectDependencies lists the mappers of other modules, and the two nested lookup classes hold
 * static tables that are filled once, when each class is loaded.
 */
package com.almevel.wrong;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.wrong.databinding.WrongActivityClassWrongBindingImpl;
import com.almevel.wrong.databinding.WrongActivityStudnetWrongBindingImpl;
import com.almevel.wrong.databinding.WrongActivityTeaWrongRedoBindingImpl;
import com.almevel.wrong.databinding.WrongActivityWrongQuestionSelectedChapterBindingImpl;
import com.almevel.wrong.databinding.WrongActivityWrongQuestionSelectedPointBindingImpl;
import com.almevel.wrong.databinding.WrongStudentWrongFilterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal numbers start at 1 because the lookup below returns 0 for unknown layouts, so 0
   * must stay free to mean "not in this module".
   */
  private static final int LAYOUT_WRONGACTIVITYCLASSWRONG = 1;

  private static final int LAYOUT_WRONGACTIVITYSTUDNETWRONG = 2;

  private static final int LAYOUT_WRONGACTIVITYTEAWRONGREDO = 3;

  private static final int LAYOUT_WRONGACTIVITYWRONGQUESTIONSELECTEDCHAPTER = 4;

  private static final int LAYOUT_WRONGACTIVITYWRONGQUESTIONSELECTEDPOINT = 5;

  private static final int LAYOUT_WRONGSTUDENTWRONGFILTER = 6;

  /**
   * Keys are layout resource ids and values are the internal numbers 1 to 6; it is filled once, in
   * the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wrong_activity_class_wrong, LAYOUT_WRONGACTIVITYCLASSWRONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wrong_activity_studnet_wrong, LAYOUT_WRONGACTIVITYSTUDNETWRONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wrong_activity_tea_wrong_redo, LAYOUT_WRONGACTIVITYTEAWRONGREDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wrong_activity_wrong_question_selected_chapter, LAYOUT_WRONGACTIVITYWRONGQUESTIONSELECTEDCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wrong_activity_wrong_question_selected_point, LAYOUT_WRONGACTIVITYWRONGQUESTIONSELECTEDPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wrong_student_wrong_filter, LAYOUT_WRONGSTUDENTWRONGFILTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout outside this module yields 0
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view identifies which layout variant it was inflated from, so without
      // one the view cannot be matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag. For example, layoutId
      // R.layout.wrong_student_wrong_filter maps to 6; the tag
      // "layout/wrong_student_wrong_filter_0" then yields WrongStudentWrongFilterBindingImpl,
      // while any other tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_WRONGACTIVITYCLASSWRONG: {
          if ("layout/wrong_activity_class_wrong_0".equals(tag)) {
            return new WrongActivityClassWrongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wrong_activity_class_wrong is invalid. Received: " + tag);
        }
        case  LAYOUT_WRONGACTIVITYSTUDNETWRONG: {
          if ("layout/wrong_activity_studnet_wrong_0".equals(tag)) {
            return new WrongActivityStudnetWrongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wrong_activity_studnet_wrong is invalid. Received: " + tag);
        }
        case  LAYOUT_WRONGACTIVITYTEAWRONGREDO: {
          if ("layout/wrong_activity_tea_wrong_redo_0".equals(tag)) {
            return new WrongActivityTeaWrongRedoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wrong_activity_tea_wrong_redo is invalid. Received: " + tag);
        }
        case  LAYOUT_WRONGACTIVITYWRONGQUESTIONSELECTEDCHAPTER: {
          if ("layout/wrong_activity_wrong_question_selected_chapter_0".equals(tag)) {
            return new WrongActivityWrongQuestionSelectedChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wrong_activity_wrong_question_selected_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_WRONGACTIVITYWRONGQUESTIONSELECTEDPOINT: {
          if ("layout/wrong_activity_wrong_question_selected_point_0".equals(tag)) {
            return new WrongActivityWrongQuestionSelectedPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wrong_activity_wrong_question_selected_point is invalid. Received: " + tag);
        }
        case  LAYOUT_WRONGSTUDENTWRONGFILTER: {
          if ("layout/wrong_student_wrong_filter_0".equals(tag)) {
            return new WrongStudentWrongFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wrong_student_wrong_filter is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is unknown to this module.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null at once for a null or empty array, before any tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, this only checks that the first root has a tag; after the check, every
    // path returns null.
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
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Unboxing is avoided for a miss: a null result becomes 0 rather than a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id except 0, which is the only key stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below; they are newly created on each
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.almevel.base.DataBinderMapperImpl());
    result.add(new com.almevel.comm.DataBinderMapperImpl());
    result.add(new com.almevel.mumuview.DataBinderMapperImpl());
    result.add(new com.almevel.question.view.DataBinderMapperImpl());
    result.add(new com.almevel.tbs.online.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds a single entry that maps id 0 to "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP's key set: each tag string maps to a layout
     * resource id. Its six keys are the same tags that getDataBinder accepts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/wrong_activity_class_wrong_0", R.layout.wrong_activity_class_wrong);
      sKeys.put("layout/wrong_activity_studnet_wrong_0", R.layout.wrong_activity_studnet_wrong);
      sKeys.put("layout/wrong_activity_tea_wrong_redo_0", R.layout.wrong_activity_tea_wrong_redo);
      sKeys.put("layout/wrong_activity_wrong_question_selected_chapter_0", R.layout.wrong_activity_wrong_question_selected_chapter);
      sKeys.put("layout/wrong_activity_wrong_question_selected_point_0", R.layout.wrong_activity_wrong_question_selected_point);
      sKeys.put("layout/wrong_student_wrong_filter_0", R.layout.wrong_student_wrong_filter);
    }

    private InnerLayoutIdLookup() {}
  }
}
