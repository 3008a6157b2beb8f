/*
 * Maps this module's five data-bound layouts to their binding classes. A layout resource id is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 5. The switch
 * in getDataBinder then checks the root view's tag against the expected "layout/<name>_0" string
 * and constructs the matching BindingImpl. getLayoutId goes the other way, from tag string to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString resolves variable ids through
 * InnerBrLookup. collectDependencies lists the mappers of other modules so their layouts can be
 * resolved alongside these.
 */
package com.almevel.open;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.open.databinding.OpenActivityOpenTaskTeacherCommentBindingImpl;
import com.almevel.open.databinding.OpenActivityStudentOpenTaskAnswerBindingImpl;
import com.almevel.open.databinding.OpenActivityStudentOpenTaskDetailBindingImpl;
import com.almevel.open.databinding.OpenActivityTeacherCreateOpenTaskBindingImpl;
import com.almevel.open.databinding.OpenActivityTeacherTaskDetialBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key;
   * getDataBinder relies on that to tell "not one of ours" from a real entry.
   */
  private static final int LAYOUT_OPENACTIVITYOPENTASKTEACHERCOMMENT = 1;

  private static final int LAYOUT_OPENACTIVITYSTUDENTOPENTASKANSWER = 2;

  private static final int LAYOUT_OPENACTIVITYSTUDENTOPENTASKDETAIL = 3;

  private static final int LAYOUT_OPENACTIVITYTEACHERCREATEOPENTASK = 4;

  private static final int LAYOUT_OPENACTIVITYTEACHERTASKDETIAL = 5;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants; the five puts below fill it once,
   * when the class loads, before any lookup can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_activity_open_task_teacher_comment, LAYOUT_OPENACTIVITYOPENTASKTEACHERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_activity_student_open_task_answer, LAYOUT_OPENACTIVITYSTUDENTOPENTASKANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_activity_student_open_task_detail, LAYOUT_OPENACTIVITYSTUDENTOPENTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_activity_teacher_create_open_task, LAYOUT_OPENACTIVITYTEACHERCREATEOPENTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_activity_teacher_task_detial, LAYOUT_OPENACTIVITYTEACHERTASKDETIAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.open_activity_student_open_task_answer yields 2 and reaches the second
    // case, while a layout from another module yields 0, skips the block and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the "layout/<name>_0" string carried by the inflated root; a view without one
      // cannot be matched, so the method throws rather than guess.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_OPENACTIVITYOPENTASKTEACHERCOMMENT: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // reaches the IllegalArgumentException, which quotes its value.
          if ("layout/open_activity_open_task_teacher_comment_0".equals(tag)) {
            return new OpenActivityOpenTaskTeacherCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for open_activity_open_task_teacher_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENACTIVITYSTUDENTOPENTASKANSWER: {
          if ("layout/open_activity_student_open_task_answer_0".equals(tag)) {
            return new OpenActivityStudentOpenTaskAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for open_activity_student_open_task_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENACTIVITYSTUDENTOPENTASKDETAIL: {
          if ("layout/open_activity_student_open_task_detail_0".equals(tag)) {
            return new OpenActivityStudentOpenTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for open_activity_student_open_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENACTIVITYTEACHERCREATEOPENTASK: {
          if ("layout/open_activity_teacher_create_open_task_0".equals(tag)) {
            return new OpenActivityTeacherCreateOpenTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for open_activity_teacher_create_open_task is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENACTIVITYTEACHERTASKDETIAL: {
          if ("layout/open_activity_teacher_task_detial_0".equals(tag)) {
            return new OpenActivityTeacherTaskDetialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for open_activity_teacher_task_detial is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null, and a first view without a tag throws.
   * Every other input gives null as well, including the five layouts handled above.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Null and unknown tags both give 0, the same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP
    // uses.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/open_activity_teacher_task_detial_0" returns
    // R.layout.open_activity_teacher_task_detial. The unboxing on the next line happens only once
    // null has been ruled out.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, and it maps to "_all"; SparseArray.get returns null for any other id,
    // and that null is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added. Each call builds new instances, so every
    // caller gets a fresh list.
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
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Entry 0 is the catch-all variable id.
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Its five keys are the same tag strings that getDataBinder compares against. Adding a layout
     * means updating this map, INTERNAL_LAYOUT_ID_LOOKUP and the switch together, or the two
     * lookup directions disagree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/open_activity_open_task_teacher_comment_0", R.layout.open_activity_open_task_teacher_comment);
      sKeys.put("layout/open_activity_student_open_task_answer_0", R.layout.open_activity_student_open_task_answer);
      sKeys.put("layout/open_activity_student_open_task_detail_0", R.layout.open_activity_student_open_task_detail);
      sKeys.put("layout/open_activity_teacher_create_open_task_0", R.layout.open_activity_teacher_create_open_task);
      sKeys.put("layout/open_activity_teacher_task_detial_0", R.layout.open_activity_teacher_task_detial);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
