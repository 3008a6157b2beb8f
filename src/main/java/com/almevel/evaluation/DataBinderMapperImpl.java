/*
 * Routes Android data binding requests for this module's ten layouts to their generated binding
 * classes. A layout resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * number from 1 to 10. The root view's tag is then checked against the exact text expected for
 * that layout, and the matching BindingImpl is built only when the tag matches.
 * InnerLayoutIdLookup answers the reverse question, turning a tag text into a layout id, and
 * InnerBrLookup names the binding variable ids. Layouts owned by other modules are left to the
 * mappers returned by collectDependencies.
 */
package com.almevel.evaluation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.evaluation.databinding.EvaluateActivityStudentClassCommentBindingImpl;
import com.almevel.evaluation.databinding.EvaluateActivityStudentClassCommentBySubjectBindingImpl;
import com.almevel.evaluation.databinding.EvaluateActivityTeacherClassCommentAddBindingImpl;
import com.almevel.evaluation.databinding.EvaluateActivityTeacherClassCommentBindingImpl;
import com.almevel.evaluation.databinding.EvaluateActivityTeacherClassCommentManagerBindingImpl;
import com.almevel.evaluation.databinding.EvaluateActivityTeacherClassCommentSelectHeadBindingImpl;
import com.almevel.evaluation.databinding.EvaluateFragmentTeacherManagerBindingImpl;
import com.almevel.evaluation.databinding.EvaluateFragmentTeacherStudentBindingImpl;
import com.almevel.evaluation.databinding.EvaluateFragmentTeacherTypeBindingImpl;
import com.almevel.evaluation.databinding.EvaluateItemShareClassBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because a SparseIntArray lookup of an absent key yields 0, so
   * 0 in getDataBinder means the layout is not one of this module's.
   */
  private static final int LAYOUT_STUDENT_CLASS_COMMENT = 1;

  private static final int LAYOUT_STUDENT_CLASS_COMMENT_BY_SUBJECT = 2;

  private static final int LAYOUT_TEACHER_CLASS_COMMENT = 3;

  private static final int LAYOUT_TEACHER_CLASS_COMMENT_ADD = 4;

  private static final int LAYOUT_TEACHER_CLASS_COMMENT_MANAGER = 5;

  private static final int LAYOUT_TEACHER_CLASS_COMMENT_SELECT_HEAD = 6;

  private static final int LAYOUT_TEACHER_MANAGER = 7;

  private static final int LAYOUT_TEACHER_STUDENT = 8;

  private static final int LAYOUT_TEACHER_TYPE = 9;

  private static final int LAYOUT_ITEM_SHARE_CLASS = 10;

  /**
   * Keyed by R.layout id and valued by the local numbers above, sized for its ten entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_activity_student_class_comment, LAYOUT_STUDENT_CLASS_COMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_activity_student_class_comment_by_subject, LAYOUT_STUDENT_CLASS_COMMENT_BY_SUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_activity_teacher_class_comment, LAYOUT_TEACHER_CLASS_COMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_activity_teacher_class_comment_add, LAYOUT_TEACHER_CLASS_COMMENT_ADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_activity_teacher_class_comment_manager, LAYOUT_TEACHER_CLASS_COMMENT_MANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_activity_teacher_class_comment_select_head, LAYOUT_TEACHER_CLASS_COMMENT_SELECT_HEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_fragment_teacher_manager, LAYOUT_TEACHER_MANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_fragment_teacher_student, LAYOUT_TEACHER_STUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_fragment_teacher_type, LAYOUT_TEACHER_TYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_item_share_class, LAYOUT_ITEM_SHARE_CLASS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below, which cover the base adapters, the chad
    // library and the other almevel modules this one is built with.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.almevel.base.DataBinderMapperImpl());
    result.add(new com.almevel.comm.DataBinderMapperImpl());
    result.add(new com.almevel.mumuview.DataBinderMapperImpl());
    result.add(new com.almevel.tbs.online.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all"; any other id finds no entry and SparseArray
    // returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id not registered in the static block gives 0 here, so the method skips straight
    // to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what confirms the view came from the expected layout, so a missing one on a
      // known layout throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a view inflated from evaluate_item_share_class arrives with
      // R.layout.evaluate_item_share_class, which maps to 10. The LAYOUT_ITEM_SHARE_CLASS case
      // then compares the tag with "layout/evaluate_item_share_class_0" and builds
      // EvaluateItemShareClassBindingImpl. Every case either returns a binding or throws, so a
      // known layout never reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_STUDENT_CLASS_COMMENT: {
          // equals is called on the constant, so a tag that is not a String just fails the
          // comparison instead of causing a ClassCastException.
          if ("layout/evaluate_activity_student_class_comment_0".equals(tag)) {
            return new EvaluateActivityStudentClassCommentBindingImpl(component, view);
          }
          // A tag that names another layout means the view and the requested layoutId disagree;
          // the message includes the received tag so the mismatch is visible.
          throw new IllegalArgumentException("The tag for evaluate_activity_student_class_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDENT_CLASS_COMMENT_BY_SUBJECT: {
          if ("layout/evaluate_activity_student_class_comment_by_subject_0".equals(tag)) {
            return new EvaluateActivityStudentClassCommentBySubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluate_activity_student_class_comment_by_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHER_CLASS_COMMENT: {
          if ("layout/evaluate_activity_teacher_class_comment_0".equals(tag)) {
            return new EvaluateActivityTeacherClassCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluate_activity_teacher_class_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHER_CLASS_COMMENT_ADD: {
          if ("layout/evaluate_activity_teacher_class_comment_add_0".equals(tag)) {
            return new EvaluateActivityTeacherClassCommentAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluate_activity_teacher_class_comment_add is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHER_CLASS_COMMENT_MANAGER: {
          if ("layout/evaluate_activity_teacher_class_comment_manager_0".equals(tag)) {
            return new EvaluateActivityTeacherClassCommentManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluate_activity_teacher_class_comment_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHER_CLASS_COMMENT_SELECT_HEAD: {
          if ("layout/evaluate_activity_teacher_class_comment_select_head_0".equals(tag)) {
            return new EvaluateActivityTeacherClassCommentSelectHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluate_activity_teacher_class_comment_select_head is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHER_MANAGER: {
          if ("layout/evaluate_fragment_teacher_manager_0".equals(tag)) {
            return new EvaluateFragmentTeacherManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluate_fragment_teacher_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHER_STUDENT: {
          if ("layout/evaluate_fragment_teacher_student_0".equals(tag)) {
            return new EvaluateFragmentTeacherStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluate_fragment_teacher_student is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHER_TYPE: {
          if ("layout/evaluate_fragment_teacher_type_0".equals(tag)) {
            return new EvaluateFragmentTeacherTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluate_fragment_teacher_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_SHARE_CLASS: {
          if ("layout/evaluate_item_share_class_0".equals(tag)) {
            return new EvaluateItemShareClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluate_item_share_class is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module's lookup.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value given for any tag not listed in InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap gives null for an unknown tag, which is turned into 0 here rather than being unboxed
    // into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup; below, only the first view's tag is
    // examined.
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
    // Even for a known layout whose first view carries a tag, this overload builds no binding and
    // returns null; only a missing tag on a known layout throws.
    return null;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag texts tested in getDataBinder and values are R.layout ids, so each
     * entry inverts one case of the switch.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/evaluate_activity_student_class_comment_0", R.layout.evaluate_activity_student_class_comment);
      sKeys.put("layout/evaluate_activity_student_class_comment_by_subject_0", R.layout.evaluate_activity_student_class_comment_by_subject);
      sKeys.put("layout/evaluate_activity_teacher_class_comment_0", R.layout.evaluate_activity_teacher_class_comment);
      sKeys.put("layout/evaluate_activity_teacher_class_comment_add_0", R.layout.evaluate_activity_teacher_class_comment_add);
      sKeys.put("layout/evaluate_activity_teacher_class_comment_manager_0", R.layout.evaluate_activity_teacher_class_comment_manager);
      sKeys.put("layout/evaluate_activity_teacher_class_comment_select_head_0", R.layout.evaluate_activity_teacher_class_comment_select_head);
      sKeys.put("layout/evaluate_fragment_teacher_manager_0", R.layout.evaluate_fragment_teacher_manager);
      sKeys.put("layout/evaluate_fragment_teacher_student_0", R.layout.evaluate_fragment_teacher_student);
      sKeys.put("layout/evaluate_fragment_teacher_type_0", R.layout.evaluate_fragment_teacher_type);
      sKeys.put("layout/evaluate_item_share_class_0", R.layout.evaluate_item_share_class);
    }

    private InnerLayoutIdLookup() {}
  }

  public static class InnerBrLookup {
    /**
     * Sized 1 for its single entry, which gives BR id 0 the name "_all" for convertBrIdToString.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }
}
