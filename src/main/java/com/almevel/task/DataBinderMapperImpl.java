/*
 * Turns the layout resource ids of the task module's screens and fragments into binding objects,
 * and turns a view tag string back into a resource id. getDataBinder converts a resource id
 * through INTERNAL_LAYOUT_ID_LOOKUP into a local index from 1 to 19. It then checks that the root
 * view's tag is the exact string expected for that layout and builds the matching binding.
 * getLayoutId reads InnerLayoutIdLookup to go from tag to resource id. Both static tables are
 * filled in static initializers and must list the same 19 layouts under the same tag strings.
 */
package com.almevel.task;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.databinding.TaskActivityClassGroupChooseBindingImpl;
import com.almevel.task.databinding.TaskActivityTaskCreateCardBindingImpl;
import com.almevel.task.databinding.TaskActivityTaskCreateGameBindingImpl;
import com.almevel.task.databinding.TaskActivityTaskCreateNewBindingImpl;
import com.almevel.task.databinding.TaskActivityTaskCreatePassThroughBindingImpl;
import com.almevel.task.databinding.TaskActivityTaskListBindingImpl;
import com.almevel.task.databinding.TaskActivityTaskListErrorBindingImpl;
import com.almevel.task.databinding.TaskActivityTeaCorrectBindingImpl;
import com.almevel.task.databinding.TaskActivityTeaReleaseErExBindingImpl;
import com.almevel.task.databinding.TaskActivityTeacherAnalysisBindingImpl;
import com.almevel.task.databinding.TaskActivityTeacherErrorExercisesListBindingImpl;
import com.almevel.task.databinding.TaskActivityTeacherExersiceCardBindingImpl;
import com.almevel.task.databinding.TaskActivityTeacherTaskDetailSinglesTudentBindingImpl;
import com.almevel.task.databinding.TaskActivityTeacherTaskDetialBindingImpl;
import com.almevel.task.databinding.TaskFragmentAnalysisPointBindingImpl;
import com.almevel.task.databinding.TaskFragmentTaskDetialStudentBindingImpl;
import com.almevel.task.databinding.TaskFragmentTaskDetialTaskBindingImpl;
import com.almevel.task.databinding.TaskFragmentTeaCorrectingExerciseBindingImpl;
import com.almevel.task.databinding.TaskFragmentTeaCorrectingStudentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Returns null for layouts it does not list, and throws when a listed layout's view carries a
 * missing or wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because the sparse lookup yields 0 for an unknown resource id, and
   * getDataBinder treats only values above 0 as known, so no layout may be given index 0.
   */
  private static final int LAYOUT_CLASSGROUPCHOOSE = 1;

  private static final int LAYOUT_TASKCREATECARD = 2;

  private static final int LAYOUT_TASKCREATEGAME = 3;

  private static final int LAYOUT_TASKCREATENEW = 4;

  private static final int LAYOUT_TASKCREATEPASSTHROUGH = 5;

  private static final int LAYOUT_TASKLIST = 6;

  private static final int LAYOUT_TASKLISTERROR = 7;

  private static final int LAYOUT_TEACORRECT = 8;

  private static final int LAYOUT_TEARELEASEERER = 9;

  private static final int LAYOUT_TEACHERANALYSIS = 10;

  private static final int LAYOUT_TEACHERERROREXERCISESLIST = 11;

  private static final int LAYOUT_TEACHEREXERSICECARD = 12;

  private static final int LAYOUT_TEACHERTASKDETAILSINGLESTUDENT = 13;

  private static final int LAYOUT_TEACHERTASKDETIAL = 14;

  private static final int LAYOUT_FRAGMENTANALYSISPOINT = 15;

  private static final int LAYOUT_FRAGMENTTASKDETIALSTUDENT = 16;

  private static final int LAYOUT_FRAGMENTTASKDETIALTASK = 17;

  private static final int LAYOUT_FRAGMENTTEACORRECTINGEXERCISE = 18;

  private static final int LAYOUT_FRAGMENTTEACORRECTINGSTUDENT = 19;

  /**
   * Keys are R.layout resource ids and values are the local indices below; the capacity of 19
   * equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each resource id is put once; putting the same id twice would silently replace the earlier
    // index, and a layout left out here can never reach its switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_class_group_choose, LAYOUT_CLASSGROUPCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_task_create_card, LAYOUT_TASKCREATECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_task_create_game, LAYOUT_TASKCREATEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_task_create_new, LAYOUT_TASKCREATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_task_create_pass_through, LAYOUT_TASKCREATEPASSTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_task_list, LAYOUT_TASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_task_list_error, LAYOUT_TASKLISTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_tea_correct, LAYOUT_TEACORRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_tea_release_er_ex, LAYOUT_TEARELEASEERER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_teacher_analysis, LAYOUT_TEACHERANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_teacher_error_exercises_list, LAYOUT_TEACHERERROREXERCISESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_teacher_exersice_card, LAYOUT_TEACHEREXERSICECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_teacher_task_detail_singles_tudent, LAYOUT_TEACHERTASKDETAILSINGLESTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_teacher_task_detial, LAYOUT_TEACHERTASKDETIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_fragment_analysis_point, LAYOUT_FRAGMENTANALYSISPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_fragment_task_detial_student, LAYOUT_FRAGMENTTASKDETIALSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_fragment_task_detial_task, LAYOUT_FRAGMENTTASKDETIALTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_fragment_tea_correcting_exercise, LAYOUT_FRAGMENTTEACORRECTINGEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_fragment_tea_correcting_student, LAYOUT_FRAGMENTTEACORRECTINGSTUDENT);
  }

  /**
   * Returns fresh mapper instances for the other modules whose layouts this module depends on, one
   * new object per entry on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven entries added below, so the list never grows.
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

  /**
   * The resource id is first turned into a local index and the switch then works on that index.
   * The view's tag must equal the layout's expected tag string, otherwise an exception is thrown
   * rather than a binding of the wrong type being returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.task_activity_task_list maps to 6 (LAYOUT_TASKLIST), so a view tagged
    // "layout/task_activity_task_list_0" gets a new TaskActivityTaskListBindingImpl. An id missing
    // from the table maps to 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read once the layout is known to this mapper, so untagged views of other
      // modules' layouts still get null instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag is an error, not a null result, so a caller cannot use null
        // to fall back to another mapper in this case.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact string match on the tag builds that layout's
      // binding from the component and view, and any other tag throws IllegalArgumentException
      // naming the layout and showing the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_CLASSGROUPCHOOSE: {
          // Calling equals on the literal keeps a tag of some other type, such as an Integer, from
          // throwing here; it just fails the match and reaches the IllegalArgumentException below.
          if ("layout/task_activity_class_group_choose_0".equals(tag)) {
            return new TaskActivityClassGroupChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_class_group_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKCREATECARD: {
          if ("layout/task_activity_task_create_card_0".equals(tag)) {
            return new TaskActivityTaskCreateCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_task_create_card is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKCREATEGAME: {
          if ("layout/task_activity_task_create_game_0".equals(tag)) {
            return new TaskActivityTaskCreateGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_task_create_game is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKCREATENEW: {
          if ("layout/task_activity_task_create_new_0".equals(tag)) {
            return new TaskActivityTaskCreateNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_task_create_new is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKCREATEPASSTHROUGH: {
          if ("layout/task_activity_task_create_pass_through_0".equals(tag)) {
            return new TaskActivityTaskCreatePassThroughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_task_create_pass_through is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKLIST: {
          if ("layout/task_activity_task_list_0".equals(tag)) {
            return new TaskActivityTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKLISTERROR: {
          if ("layout/task_activity_task_list_error_0".equals(tag)) {
            return new TaskActivityTaskListErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_task_list_error is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACORRECT: {
          if ("layout/task_activity_tea_correct_0".equals(tag)) {
            return new TaskActivityTeaCorrectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_tea_correct is invalid. Received: " + tag);
        }
        case  LAYOUT_TEARELEASEERER: {
          if ("layout/task_activity_tea_release_er_ex_0".equals(tag)) {
            return new TaskActivityTeaReleaseErExBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_tea_release_er_ex is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERANALYSIS: {
          if ("layout/task_activity_teacher_analysis_0".equals(tag)) {
            return new TaskActivityTeacherAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_teacher_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERERROREXERCISESLIST: {
          if ("layout/task_activity_teacher_error_exercises_list_0".equals(tag)) {
            return new TaskActivityTeacherErrorExercisesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_teacher_error_exercises_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHEREXERSICECARD: {
          if ("layout/task_activity_teacher_exersice_card_0".equals(tag)) {
            return new TaskActivityTeacherExersiceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_teacher_exersice_card is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERTASKDETAILSINGLESTUDENT: {
          if ("layout/task_activity_teacher_task_detail_singles_tudent_0".equals(tag)) {
            return new TaskActivityTeacherTaskDetailSinglesTudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_teacher_task_detail_singles_tudent is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERTASKDETIAL: {
          if ("layout/task_activity_teacher_task_detial_0".equals(tag)) {
            return new TaskActivityTeacherTaskDetialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_teacher_task_detial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANALYSISPOINT: {
          if ("layout/task_fragment_analysis_point_0".equals(tag)) {
            return new TaskFragmentAnalysisPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_fragment_analysis_point is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKDETIALSTUDENT: {
          if ("layout/task_fragment_task_detial_student_0".equals(tag)) {
            return new TaskFragmentTaskDetialStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_fragment_task_detial_student is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKDETIALTASK: {
          if ("layout/task_fragment_task_detial_task_0".equals(tag)) {
            return new TaskFragmentTaskDetialTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_fragment_task_detial_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACORRECTINGEXERCISE: {
          if ("layout/task_fragment_tea_correcting_exercise_0".equals(tag)) {
            return new TaskFragmentTeaCorrectingExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_fragment_tea_correcting_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACORRECTINGSTUDENT: {
          if ("layout/task_fragment_tea_correcting_student_0".equals(tag)) {
            return new TaskFragmentTeaCorrectingStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_fragment_tea_correcting_student is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not one of the 19 layouts in the lookup.
    return null;
  }

  /**
   * This overload receives several root views for one layout and checks only the first one for a
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Every path that gets past the checks above ends here, known layouts included, because the
    // switch has no cases; a null-tagged first view of a known layout still throws first.
    return null;
  }

  /**
   * Maps a tag string such as "layout/task_fragment_analysis_point_0" back to its R.layout id.
   * Both a null tag and an unknown tag give 0, so 0 means no layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integer values; checking for null before returning avoids the
    // NullPointerException that unboxing an absent entry would cause.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding variable id. Only id 0 has an entry, so any other id gives the
   * null that SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table from binding variable id to name, used only by convertBrIdToString; it holds the single
   * entry 0 to "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor stops instances being made; the class only holds the static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Table from tag string to resource id, the reverse of the tag check in getDataBinder. Each key
   * must match the tag literal in the switch exactly, or getLayoutId returns 0 for a tag that
   * getDataBinder accepts.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, an initial capacity of 19 rounds up to a table of 32
     * slots with a resize threshold of 24, so the 19 entries fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each tag key is the layout name wrapped as "layout/" + name + "_0", the same string that
      // getDataBinder compares against for that layout.
      sKeys.put("layout/task_activity_class_group_choose_0", R.layout.task_activity_class_group_choose);
      sKeys.put("layout/task_activity_task_create_card_0", R.layout.task_activity_task_create_card);
      sKeys.put("layout/task_activity_task_create_game_0", R.layout.task_activity_task_create_game);
      sKeys.put("layout/task_activity_task_create_new_0", R.layout.task_activity_task_create_new);
      sKeys.put("layout/task_activity_task_create_pass_through_0", R.layout.task_activity_task_create_pass_through);
      sKeys.put("layout/task_activity_task_list_0", R.layout.task_activity_task_list);
      sKeys.put("layout/task_activity_task_list_error_0", R.layout.task_activity_task_list_error);
      sKeys.put("layout/task_activity_tea_correct_0", R.layout.task_activity_tea_correct);
      sKeys.put("layout/task_activity_tea_release_er_ex_0", R.layout.task_activity_tea_release_er_ex);
      sKeys.put("layout/task_activity_teacher_analysis_0", R.layout.task_activity_teacher_analysis);
      sKeys.put("layout/task_activity_teacher_error_exercises_list_0", R.layout.task_activity_teacher_error_exercises_list);
      sKeys.put("layout/task_activity_teacher_exersice_card_0", R.layout.task_activity_teacher_exersice_card);
      sKeys.put("layout/task_activity_teacher_task_detail_singles_tudent_0", R.layout.task_activity_teacher_task_detail_singles_tudent);
      sKeys.put("layout/task_activity_teacher_task_detial_0", R.layout.task_activity_teacher_task_detial);
      sKeys.put("layout/task_fragment_analysis_point_0", R.layout.task_fragment_analysis_point);
      sKeys.put("layout/task_fragment_task_detial_student_0", R.layout.task_fragment_task_detial_student);
      sKeys.put("layout/task_fragment_task_detial_task_0", R.layout.task_fragment_task_detial_task);
      sKeys.put("layout/task_fragment_tea_correcting_exercise_0", R.layout.task_fragment_tea_correcting_exercise);
      sKeys.put("layout/task_fragment_tea_correcting_student_0", R.layout.task_fragment_tea_correcting_student);
    }

    /**
     * Private for the same reason as InnerBrLookup's constructor: only the static map is meant to
     * be used.
     */
    private InnerLayoutIdLookup() {}
  }
}
