/*
 * Maps each of 24 layout resources of this module to the binding class that wraps an inflated view
 * of it, and maps view tags back to layout resource ids. A request enters getDataBinder with a
 * resource id, which INTERNAL_LAYOUT_ID_LOOKUP turns into a small local number; a switch on that
 * number checks the root view's tag and then constructs the matching binding. getLayoutId runs the
 * opposite way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. The tables and the switch cover the same set of
 * layouts, are filled in static blocks, and are only read by this class afterwards.
 * collectDependencies returns the mappers of seven other modules, so lookups can reach beyond this
 * module's own layouts.
 */
package com.almevel.question;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.databinding.QuestionActivityCardAddAnswerBindingImpl;
import com.almevel.question.databinding.QuestionActivityCardAddBindingImpl;
import com.almevel.question.databinding.QuestionActivityCardAddQuestionBindingImpl;
import com.almevel.question.databinding.QuestionActivityCardDetailBindingImpl;
import com.almevel.question.databinding.QuestionActivityCardSaveBindingImpl;
import com.almevel.question.databinding.QuestionActivityCreateExercisesBindingImpl;
import com.almevel.question.databinding.QuestionActivityErrorCorrectionBindingImpl;
import com.almevel.question.databinding.QuestionActivityExercisesDetailsBindingImpl;
import com.almevel.question.databinding.QuestionActivityGroupBindingImpl;
import com.almevel.question.databinding.QuestionActivityGroupDetailBindingImpl;
import com.almevel.question.databinding.QuestionActivityGroupDetailListBindingImpl;
import com.almevel.question.databinding.QuestionActivityGroupFilterBindingImpl;
import com.almevel.question.databinding.QuestionActivityMineBindingImpl;
import com.almevel.question.databinding.QuestionActivityMyRecordBindingImpl;
import com.almevel.question.databinding.QuestionActivityPreviewExercisesBindingImpl;
import com.almevel.question.databinding.QuestionActivityPreviewPackBindingImpl;
import com.almevel.question.databinding.QuestionActivitySelectedChapterBindingImpl;
import com.almevel.question.databinding.QuestionActivitySelectedOtherBookBindingImpl;
import com.almevel.question.databinding.QuestionActivitySelectedPeriodBindingImpl;
import com.almevel.question.databinding.QuestionActivitySelectedPointAndChapterBindingImpl;
import com.almevel.question.databinding.QuestionActivitySelectedPointBindingImpl;
import com.almevel.question.databinding.QuestionActivityTaskCreateExercisesListBindingImpl;
import com.almevel.question.databinding.QuestionActivityTeaCreateExercisesListBindingImpl;
import com.almevel.question.databinding.QuestionFragmentFromDirBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method overrides one kind of lookup and works only from the static tables, so every
 * instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 24 with no gaps and none equal to 0. SparseIntArray.get returns 0
   * for an unknown key, and getDataBinder treats any value not above 0 as a layout that is not
   * part of this module.
   */
  private static final int LAYOUT_QUESTIONACTIVITYCARDADD = 1;

  private static final int LAYOUT_QUESTIONACTIVITYCARDADDANSWER = 2;

  private static final int LAYOUT_QUESTIONACTIVITYCARDADDQUESTION = 3;

  private static final int LAYOUT_QUESTIONACTIVITYCARDDETAIL = 4;

  private static final int LAYOUT_QUESTIONACTIVITYCARDSAVE = 5;

  private static final int LAYOUT_QUESTIONACTIVITYCREATEEXERCISES = 6;

  private static final int LAYOUT_QUESTIONACTIVITYERRORCORRECTION = 7;

  private static final int LAYOUT_QUESTIONACTIVITYEXERCISESDETAILS = 8;

  private static final int LAYOUT_QUESTIONACTIVITYGROUP = 9;

  private static final int LAYOUT_QUESTIONACTIVITYGROUPDETAIL = 10;

  private static final int LAYOUT_QUESTIONACTIVITYGROUPDETAILLIST = 11;

  private static final int LAYOUT_QUESTIONACTIVITYGROUPFILTER = 12;

  private static final int LAYOUT_QUESTIONACTIVITYMINE = 13;

  private static final int LAYOUT_QUESTIONACTIVITYMYRECORD = 14;

  private static final int LAYOUT_QUESTIONACTIVITYPREVIEWEXERCISES = 15;

  private static final int LAYOUT_QUESTIONACTIVITYPREVIEWPACK = 16;

  private static final int LAYOUT_QUESTIONACTIVITYSELECTEDCHAPTER = 17;

  private static final int LAYOUT_QUESTIONACTIVITYSELECTEDOTHERBOOK = 18;

  private static final int LAYOUT_QUESTIONACTIVITYSELECTEDPERIOD = 19;

  private static final int LAYOUT_QUESTIONACTIVITYSELECTEDPOINT = 20;

  private static final int LAYOUT_QUESTIONACTIVITYSELECTEDPOINTANDCHAPTER = 21;

  private static final int LAYOUT_QUESTIONACTIVITYTASKCREATEEXERCISESLIST = 22;

  private static final int LAYOUT_QUESTIONACTIVITYTEACREATEEXERCISESLIST = 23;

  /**
   * The largest local number, 24, matches the initial capacity of both lookup tables. A new layout
   * needs the next number, 25, an entry in both tables and a case in the switch.
   */
  private static final int LAYOUT_QUESTIONFRAGMENTFROMDIR = 24;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the int keys avoid
   * boxing, and a missing key reads as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs a resource id with exactly one local number. If two layouts shared a number,
    // the switch would build the wrong binding class for one of them, and a layout left out here
    // makes getDataBinder return null for it even when the tag is valid.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_card_add, LAYOUT_QUESTIONACTIVITYCARDADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_card_add_answer, LAYOUT_QUESTIONACTIVITYCARDADDANSWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_card_add_question, LAYOUT_QUESTIONACTIVITYCARDADDQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_card_detail, LAYOUT_QUESTIONACTIVITYCARDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_card_save, LAYOUT_QUESTIONACTIVITYCARDSAVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_create_exercises, LAYOUT_QUESTIONACTIVITYCREATEEXERCISES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_error_correction, LAYOUT_QUESTIONACTIVITYERRORCORRECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_exercises_details, LAYOUT_QUESTIONACTIVITYEXERCISESDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_group, LAYOUT_QUESTIONACTIVITYGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_group_detail, LAYOUT_QUESTIONACTIVITYGROUPDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_group_detail_list, LAYOUT_QUESTIONACTIVITYGROUPDETAILLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_group_filter, LAYOUT_QUESTIONACTIVITYGROUPFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_mine, LAYOUT_QUESTIONACTIVITYMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_my_record, LAYOUT_QUESTIONACTIVITYMYRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_preview_exercises, LAYOUT_QUESTIONACTIVITYPREVIEWEXERCISES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_preview_pack, LAYOUT_QUESTIONACTIVITYPREVIEWPACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_selected_chapter, LAYOUT_QUESTIONACTIVITYSELECTEDCHAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_selected_other_book, LAYOUT_QUESTIONACTIVITYSELECTEDOTHERBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_selected_period, LAYOUT_QUESTIONACTIVITYSELECTEDPERIOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_selected_point, LAYOUT_QUESTIONACTIVITYSELECTEDPOINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_selected_point_and_chapter, LAYOUT_QUESTIONACTIVITYSELECTEDPOINTANDCHAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_task_create_exercises_list, LAYOUT_QUESTIONACTIVITYTASKCREATEEXERCISESLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity_tea_create_exercises_list, LAYOUT_QUESTIONACTIVITYTEACREATEEXERCISESLIST);
        // This is the last of 24 puts, one per local number, so every number from 1 to 24 is
        // reachable from a resource id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_fragment_from_dir, LAYOUT_QUESTIONFRAGMENTFROMDIR);
      }

  /**
   * Builds the binding for a single-root layout in three steps: resource id to local number, tag
   * check, then the constructor of the matching BindingImpl. It returns null when the resource id
   * belongs to no layout of this module, so a caller can try another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.question_activity_mine gives 13, while a resource id from another
    // module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table pass this check. For a foreign id the tag check is skipped, so
    // an untagged view of another module's layout gets null, not an exception.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a view with no tag fails with one RuntimeException
      // for every layout instead of a per-layout message below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws IllegalArgumentException, and none falls
      // through to the next because each ends in return or throw.
      switch(localizedLayoutId) {
        case  LAYOUT_QUESTIONACTIVITYCARDADD: {
          // The tag must equal this exact string under equals, so a tag naming a different layout,
          // carrying a different suffix, or being a non-String object fails.
          if("layout/question_activity_card_add_0".equals(tag)) {
            return new QuestionActivityCardAddBindingImpl(component, view);
          }
          // Trace: the id of question_activity_card_add gives 1. A view tagged
          // "layout/question_activity_card_add_0" yields a QuestionActivityCardAddBindingImpl,
          // while one tagged "layout/question_activity_card_detail_0" reaches this throw, and the
          // message shows the received tag.
          throw new IllegalArgumentException("The tag for question_activity_card_add is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYCARDADDANSWER: {
          if("layout/question_activity_card_add_answer_0".equals(tag)) {
            return new QuestionActivityCardAddAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_card_add_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYCARDADDQUESTION: {
          if("layout/question_activity_card_add_question_0".equals(tag)) {
            return new QuestionActivityCardAddQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_card_add_question is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYCARDDETAIL: {
          if("layout/question_activity_card_detail_0".equals(tag)) {
            return new QuestionActivityCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYCARDSAVE: {
          if("layout/question_activity_card_save_0".equals(tag)) {
            return new QuestionActivityCardSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_card_save is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYCREATEEXERCISES: {
          if("layout/question_activity_create_exercises_0".equals(tag)) {
            return new QuestionActivityCreateExercisesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_create_exercises is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYERRORCORRECTION: {
          if("layout/question_activity_error_correction_0".equals(tag)) {
            return new QuestionActivityErrorCorrectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_error_correction is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYEXERCISESDETAILS: {
          if("layout/question_activity_exercises_details_0".equals(tag)) {
            return new QuestionActivityExercisesDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_exercises_details is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYGROUP: {
          if("layout/question_activity_group_0".equals(tag)) {
            return new QuestionActivityGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_group is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYGROUPDETAIL: {
          if("layout/question_activity_group_detail_0".equals(tag)) {
            return new QuestionActivityGroupDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_group_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYGROUPDETAILLIST: {
          if("layout/question_activity_group_detail_list_0".equals(tag)) {
            return new QuestionActivityGroupDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_group_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYGROUPFILTER: {
          if("layout/question_activity_group_filter_0".equals(tag)) {
            return new QuestionActivityGroupFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_group_filter is invalid. Received: " + tag);
        }
        // Every case follows the same pattern as this one: local number 13, tag
        // "layout/question_activity_mine_0", class QuestionActivityMineBindingImpl. The tag string
        // must match the key InnerLayoutIdLookup holds for the same layout.
        case  LAYOUT_QUESTIONACTIVITYMINE: {
          if("layout/question_activity_mine_0".equals(tag)) {
            return new QuestionActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYMYRECORD: {
          if("layout/question_activity_my_record_0".equals(tag)) {
            return new QuestionActivityMyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_my_record is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYPREVIEWEXERCISES: {
          if("layout/question_activity_preview_exercises_0".equals(tag)) {
            return new QuestionActivityPreviewExercisesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_preview_exercises is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYPREVIEWPACK: {
          if("layout/question_activity_preview_pack_0".equals(tag)) {
            return new QuestionActivityPreviewPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_preview_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYSELECTEDCHAPTER: {
          if("layout/question_activity_selected_chapter_0".equals(tag)) {
            return new QuestionActivitySelectedChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_selected_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYSELECTEDOTHERBOOK: {
          if("layout/question_activity_selected_other_book_0".equals(tag)) {
            return new QuestionActivitySelectedOtherBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_selected_other_book is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYSELECTEDPERIOD: {
          if("layout/question_activity_selected_period_0".equals(tag)) {
            return new QuestionActivitySelectedPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_selected_period is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYSELECTEDPOINT: {
          if("layout/question_activity_selected_point_0".equals(tag)) {
            return new QuestionActivitySelectedPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_selected_point is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYSELECTEDPOINTANDCHAPTER: {
          if("layout/question_activity_selected_point_and_chapter_0".equals(tag)) {
            return new QuestionActivitySelectedPointAndChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_selected_point_and_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYTASKCREATEEXERCISESLIST: {
          if("layout/question_activity_task_create_exercises_list_0".equals(tag)) {
            return new QuestionActivityTaskCreateExercisesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_task_create_exercises_list is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONACTIVITYTEACREATEEXERCISESLIST: {
          if("layout/question_activity_tea_create_exercises_list_0".equals(tag)) {
            return new QuestionActivityTeaCreateExercisesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_activity_tea_create_exercises_list is invalid. Received: " + tag);
        }
        // This is the last case, number 24. Its tag is the same string InnerLayoutIdLookup maps to
        // question_fragment_from_dir, so getLayoutId and this check agree.
        case  LAYOUT_QUESTIONFRAGMENTFROMDIR: {
          if("layout/question_fragment_from_dir_0".equals(tag)) {
            return new QuestionFragmentFromDirBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_fragment_from_dir is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, meaning the resource id is not in
    // INTERNAL_LAYOUT_ID_LOOKUP; a known layout always returns or throws inside the switch.
    return null;
  }

  /**
   * Handles layouts whose content spans several root views. It checks the first view's tag but
   * constructs no binding, so each path either returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read below always has
    // an element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-local mapping as the single-view method; an unknown id skips the
    // tag check and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is inspected, and a null tag there throws the same RuntimeException as
      // the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks up a tag string to find its R.layout resource id, returning 0 for a null tag or for a
   * tag not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null on a miss, and unboxing that null directly into the int return
    // would throw NullPointerException, so the Integer is checked first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // For example, "layout/question_activity_group_0" gives R.layout.question_activity_group,
    // while "layout/question_activity_group_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding id. With the single entry in InnerBrLookup, id 0 gives
   * "_all" and any other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one builds on, so callers that gather dependencies can
   * resolve layouts and ids outside this module. Each call builds a new list of new instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // Each entry is another module's DataBinderMapperImpl; dropping one leaves that module's
    // layouts unreachable through this list.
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
   * Holds the binding-id-to-name table read by convertBrIdToString; the private constructor keeps
   * it a holder of static data only.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, which matches the capacity of 1 above.
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  /**
   * Holds the tag-to-resource table read by getLayoutId. Each key is the exact tag string
   * getDataBinder requires for the same layout, so the key and its case must be changed together.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 24 matches the number of puts. A HashMap is used here because the keys are
     * strings, unlike the int-keyed sparse tables.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key is "layout/" followed by the resource name and "_0". A duplicate key would
      // replace the earlier resource id without warning, and a tag missing here makes getLayoutId
      // return 0 for that layout.
      sKeys.put("layout/question_activity_card_add_0", R.layout.question_activity_card_add);
      sKeys.put("layout/question_activity_card_add_answer_0", R.layout.question_activity_card_add_answer);
      sKeys.put("layout/question_activity_card_add_question_0", R.layout.question_activity_card_add_question);
      sKeys.put("layout/question_activity_card_detail_0", R.layout.question_activity_card_detail);
      sKeys.put("layout/question_activity_card_save_0", R.layout.question_activity_card_save);
      sKeys.put("layout/question_activity_create_exercises_0", R.layout.question_activity_create_exercises);
      sKeys.put("layout/question_activity_error_correction_0", R.layout.question_activity_error_correction);
      sKeys.put("layout/question_activity_exercises_details_0", R.layout.question_activity_exercises_details);
      sKeys.put("layout/question_activity_group_0", R.layout.question_activity_group);
      sKeys.put("layout/question_activity_group_detail_0", R.layout.question_activity_group_detail);
      sKeys.put("layout/question_activity_group_detail_list_0", R.layout.question_activity_group_detail_list);
      sKeys.put("layout/question_activity_group_filter_0", R.layout.question_activity_group_filter);
      sKeys.put("layout/question_activity_mine_0", R.layout.question_activity_mine);
      sKeys.put("layout/question_activity_my_record_0", R.layout.question_activity_my_record);
      sKeys.put("layout/question_activity_preview_exercises_0", R.layout.question_activity_preview_exercises);
      sKeys.put("layout/question_activity_preview_pack_0", R.layout.question_activity_preview_pack);
      sKeys.put("layout/question_activity_selected_chapter_0", R.layout.question_activity_selected_chapter);
      sKeys.put("layout/question_activity_selected_other_book_0", R.layout.question_activity_selected_other_book);
      sKeys.put("layout/question_activity_selected_period_0", R.layout.question_activity_selected_period);
      sKeys.put("layout/question_activity_selected_point_0", R.layout.question_activity_selected_point);
      sKeys.put("layout/question_activity_selected_point_and_chapter_0", R.layout.question_activity_selected_point_and_chapter);
      sKeys.put("layout/question_activity_task_create_exercises_list_0", R.layout.question_activity_task_create_exercises_list);
      sKeys.put("layout/question_activity_tea_create_exercises_list_0", R.layout.question_activity_tea_create_exercises_list);
      sKeys.put("layout/question_fragment_from_dir_0", R.layout.question_fragment_from_dir);
    }

    /**
     * Cannot be instantiated; all access goes through the static sKeys field.
     */
    private InnerLayoutIdLookup() {}
  }
}
