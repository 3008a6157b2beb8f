/*
 * Resolves this module's data binding classes from layout resource ids and root-view tags.
 * getDataBinder turns an R.layout id into a local id through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * that the inflated root view carries the matching "layout/<name>_0" tag, and then constructs the
 * binding class for that layout. getLayoutId goes the other way, from tag to R.layout id, through
 * LayoutIds. collectDependencies hands the data binding runtime the mappers of dependent
 * libraries, and convertBrIdToString names binding ids through BrIdNames. All tables are filled
 * once in static initializers and are only read afterwards.
 */
package com.almevel.student.task;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.student.task.databinding.TaskActivityModulePreviewExercisesBindingImpl;
import com.almevel.student.task.databinding.TaskActivityStudentScreenshotsBindingImpl;
import com.almevel.student.task.databinding.TaskActivityStudentSelfStudyBindingImpl;
import com.almevel.student.task.databinding.TaskActivityStudentSelfStudyRecordBindingImpl;
import com.almevel.student.task.databinding.TaskActivityStudentTaskDetailBindingImpl;
import com.almevel.student.task.databinding.TaskActivityStudentTaskDetailPadBindingImpl;
import com.almevel.student.task.databinding.TaskActivityStudentTaskListBindingImpl;
import com.almevel.student.task.databinding.TaskActivityStudentTaskSubjectDetailBindingImpl;
import com.almevel.student.task.databinding.TaskFragmentModuleAnalyKnowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper so the data binding runtime can call the overridden
 * lookups below for this package's layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout ids run from 1 to 9 with no gaps. 0 is kept free because SparseIntArray.get
     * returns 0 for a missing key, and getDataBinder reads 0 as a layout this mapper does not
     * handle.
     */
    private static final int LAYOUT_TASKACTIVITYMODULEPREVIEWEXERCISES = 1;

    private static final int LAYOUT_TASKACTIVITYSTUDENTSCREENSHOTS = 2;

    private static final int LAYOUT_TASKACTIVITYSTUDENTSELFSTUDY = 3;

    private static final int LAYOUT_TASKACTIVITYSTUDENTSELFSTUDYRECORD = 4;

    private static final int LAYOUT_TASKACTIVITYSTUDENTTASKDETAIL = 5;

    private static final int LAYOUT_TASKACTIVITYSTUDENTTASKDETAILPAD = 6;

    private static final int LAYOUT_TASKACTIVITYSTUDENTTASKLIST = 7;

    private static final int LAYOUT_TASKACTIVITYSTUDENTTASKSUBJECTDETAIL = 8;

    private static final int LAYOUT_TASKFRAGMENTMODULEANALYKNOW = 9;

    /**
     * Maps R.layout ids to the local ids above; the initial capacity of 9 equals the number of
     * entries put in the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        // Adding a layout takes four matching edits: a new local constant, an entry here, a case
        // in getDataBinder and a tag entry in LayoutIds. A layout missing here is never bound by
        // this mapper.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_module_preview_exercises, LAYOUT_TASKACTIVITYMODULEPREVIEWEXERCISES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_student_screenshots, LAYOUT_TASKACTIVITYSTUDENTSCREENSHOTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_student_self_study, LAYOUT_TASKACTIVITYSTUDENTSELFSTUDY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_student_self_study_record, LAYOUT_TASKACTIVITYSTUDENTSELFSTUDYRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_student_task_detail, LAYOUT_TASKACTIVITYSTUDENTTASKDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_student_task_detail_pad, LAYOUT_TASKACTIVITYSTUDENTTASKDETAILPAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_student_task_list, LAYOUT_TASKACTIVITYSTUDENTTASKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_student_task_subject_detail, LAYOUT_TASKACTIVITYSTUDENTTASKSUBJECTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_fragment_module_analy_know, LAYOUT_TASKFRAGMENTMODULEANALYKNOW);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 equals the number of mappers added below, and a new list is built on
        // each call.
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

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, under "_all"; SparseArray.get returns null for any other id.
        return BrIdNames.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, passing R.layout.task_activity_student_task_list gives local id 7, which
        // selects the task list case. An id from another module gives 0 and falls through to the
        // final null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag means the root view carries no layout tag, so no binding can be chosen;
            // this throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_TASKACTIVITYMODULEPREVIEWEXERCISES: {
                    // Each case accepts only its own tag with the "_0" suffix. Any other tag
                    // throws an IllegalArgumentException that reports the tag received.
                    if ("layout/task_activity_module_preview_exercises_0".equals(tag)) {
                        return new TaskActivityModulePreviewExercisesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for task_activity_module_preview_exercises is invalid. Received: " + tag);
                }
                case  LAYOUT_TASKACTIVITYSTUDENTSCREENSHOTS: {
                    if ("layout/task_activity_student_screenshots_0".equals(tag)) {
                        return new TaskActivityStudentScreenshotsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for task_activity_student_screenshots is invalid. Received: " + tag);
                }
                case  LAYOUT_TASKACTIVITYSTUDENTSELFSTUDY: {
                    if ("layout/task_activity_student_self_study_0".equals(tag)) {
                        return new TaskActivityStudentSelfStudyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for task_activity_student_self_study is invalid. Received: " + tag);
                }
                case  LAYOUT_TASKACTIVITYSTUDENTSELFSTUDYRECORD: {
                    if ("layout/task_activity_student_self_study_record_0".equals(tag)) {
                        return new TaskActivityStudentSelfStudyRecordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for task_activity_student_self_study_record is invalid. Received: " + tag);
                }
                case  LAYOUT_TASKACTIVITYSTUDENTTASKDETAIL: {
                    if ("layout/task_activity_student_task_detail_0".equals(tag)) {
                        return new TaskActivityStudentTaskDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for task_activity_student_task_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_TASKACTIVITYSTUDENTTASKDETAILPAD: {
                    if ("layout/task_activity_student_task_detail_pad_0".equals(tag)) {
                        return new TaskActivityStudentTaskDetailPadBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for task_activity_student_task_detail_pad is invalid. Received: " + tag);
                }
                case  LAYOUT_TASKACTIVITYSTUDENTTASKLIST: {
                    if ("layout/task_activity_student_task_list_0".equals(tag)) {
                        return new TaskActivityStudentTaskListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for task_activity_student_task_list is invalid. Received: " + tag);
                }
                case  LAYOUT_TASKACTIVITYSTUDENTTASKSUBJECTDETAIL: {
                    if ("layout/task_activity_student_task_subject_detail_0".equals(tag)) {
                        return new TaskActivityStudentTaskSubjectDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for task_activity_student_task_subject_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_TASKFRAGMENTMODULEANALYKNOW: {
                    if ("layout/task_fragment_module_analy_know_0".equals(tag)) {
                        return new TaskFragmentModuleAnalyKnowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for task_fragment_module_analy_know is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every matched
        // case either returns or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0; the null check on tmpVal keeps the unboxing
        // from throwing a NullPointerException.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the first view's tag is checked, and only for layouts in the lookup. After that
        // check the method returns null for every layout, so none of this module's layouts gets a
        // binding through this overload.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Holds the binding id names that convertBrIdToString reads; the private constructor keeps it
     * a static-only holder.
     */
    public static class BrIdNames {
        private BrIdNames() {
        }
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
        
        static {
            brIdNames.put(0, "_all");
        }
    }

    public static class LayoutIds {
        private LayoutIds() {
        }
        /**
         * Keys are the same root-view tags that getDataBinder compares, each mapped to its
         * R.layout id. The strings must stay identical in both places, or getLayoutId and
         * getDataBinder disagree about a layout.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(9);
        static {
            layoutIdsByTag.put("layout/task_activity_module_preview_exercises_0", R.layout.task_activity_module_preview_exercises);
            layoutIdsByTag.put("layout/task_activity_student_screenshots_0", R.layout.task_activity_student_screenshots);
            layoutIdsByTag.put("layout/task_activity_student_self_study_0", R.layout.task_activity_student_self_study);
            layoutIdsByTag.put("layout/task_activity_student_self_study_record_0", R.layout.task_activity_student_self_study_record);
            layoutIdsByTag.put("layout/task_activity_student_task_detail_0", R.layout.task_activity_student_task_detail);
            layoutIdsByTag.put("layout/task_activity_student_task_detail_pad_0", R.layout.task_activity_student_task_detail_pad);
            layoutIdsByTag.put("layout/task_activity_student_task_list_0", R.layout.task_activity_student_task_list);
            layoutIdsByTag.put("layout/task_activity_student_task_subject_detail_0", R.layout.task_activity_student_task_subject_detail);
            layoutIdsByTag.put("layout/task_fragment_module_analy_know_0", R.layout.task_fragment_module_analy_know);
        }
    }
}
