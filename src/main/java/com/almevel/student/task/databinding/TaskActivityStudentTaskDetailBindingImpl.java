/*
 * Concrete binding for the detail layout. mapBindings walks the inflated tree once, putting the
 * root in slot 0 and each view listed in sViewsWithIds in its own slot. The private constructor
 * then casts those slots into the base class's fields. Nothing is bound from variables or observed
 * fields, so setVariable, onFieldChange and executeBindings write nothing to views. The only
 * mutable state is mDirtyFlags: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the object's lock.
 */
package com.almevel.student.task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.student.task.R;

public class TaskActivityStudentTaskDetailBindingImpl extends TaskActivityStudentTaskDetailBinding  {

    /**
     * Null because no layout is included; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots run from 1 to 54,
     * and slot 0 is kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices read in the private constructor. For example,
        // R.id.title_bar goes to slot 1, and bindings[1] is cast to Toolbar for titleBar.
        // Renumbering only one side binds the wrong view or throws ClassCastException.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back_view, 2);
        sViewsWithIds.put(R.id.menu_back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.detail_time_layout, 5);
        sViewsWithIds.put(R.id.detail_img, 6);
        sViewsWithIds.put(R.id.detail_time_top, 7);
        sViewsWithIds.put(R.id.detail_time_bottom, 8);
        sViewsWithIds.put(R.id.detail_score_layout, 9);
        sViewsWithIds.put(R.id.detail_score_img, 10);
        sViewsWithIds.put(R.id.detail_score_top, 11);
        sViewsWithIds.put(R.id.detail_score_bottom, 12);
        sViewsWithIds.put(R.id.detail_scrollview, 13);
        sViewsWithIds.put(R.id.detail_content_layout, 14);
        sViewsWithIds.put(R.id.detail_res_top_layout, 15);
        sViewsWithIds.put(R.id.detail_res, 16);
        sViewsWithIds.put(R.id.detail_res_enlarge_layout, 17);
        sViewsWithIds.put(R.id.detail_res_enlarge_img, 18);
        // student_canvasview_layout, des_layout and qestion_card_layout feed canvasView, desView
        // and questionCardLayout through slots 19, 20 and 21.
        sViewsWithIds.put(R.id.student_canvasview_layout, 19);
        sViewsWithIds.put(R.id.des_layout, 20);
        sViewsWithIds.put(R.id.qestion_card_layout, 21);
        sViewsWithIds.put(R.id.detail_middle_layout, 22);
        sViewsWithIds.put(R.id.detail_chapter_layout, 23);
        sViewsWithIds.put(R.id.detail_name_tv, 24);
        sViewsWithIds.put(R.id.detail_chapter_tv, 25);
        sViewsWithIds.put(R.id.detail_view1, 26);
        sViewsWithIds.put(R.id.detail_rwd_layout, 27);
        sViewsWithIds.put(R.id.detail_rwd_tv, 28);
        sViewsWithIds.put(R.id.detail_taskname_tv, 29);
        sViewsWithIds.put(R.id.detail_pass_info_layout, 30);
        sViewsWithIds.put(R.id.detail_pass_info_tv, 31);
        sViewsWithIds.put(R.id.detail_res_layout, 32);
        sViewsWithIds.put(R.id.detail_view2, 33);
        sViewsWithIds.put(R.id.detail_res_tv, 34);
        sViewsWithIds.put(R.id.detail_res_count_tv, 35);
        sViewsWithIds.put(R.id.detail_view3, 36);
        sViewsWithIds.put(R.id.detail_res_listview, 37);
        sViewsWithIds.put(R.id.detail_bottom_layout, 38);
        sViewsWithIds.put(R.id.detail_tm_top_layout, 39);
        sViewsWithIds.put(R.id.detail_tm_tv, 40);
        sViewsWithIds.put(R.id.detail_qustion_count, 41);
        sViewsWithIds.put(R.id.detail_enlarge_layout, 42);
        sViewsWithIds.put(R.id.detail_scrap_tv, 43);
        sViewsWithIds.put(R.id.detail_close_img, 44);
        sViewsWithIds.put(R.id.detail_enlarge_img, 45);
        sViewsWithIds.put(R.id.detail_view4, 46);
        sViewsWithIds.put(R.id.exer_content_layout, 47);
        sViewsWithIds.put(R.id.answer_card_layout, 48);
        sViewsWithIds.put(R.id.answer_card_top_layout, 49);
        sViewsWithIds.put(R.id.answer_card_right_tv, 50);
        sViewsWithIds.put(R.id.answer_card_wrong_tv, 51);
        sViewsWithIds.put(R.id.answer_card_half_tv, 52);
        sViewsWithIds.put(R.id.answer_card_no_correct_tv, 53);
        sViewsWithIds.put(R.id.answer_card_exlayout, 54);
    }
    /**
     * Root LinearLayout taken from slot 0; the base class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 55 is the array size: slot 0 for the root plus 54 id slots.
     */
    public TaskActivityStudentTaskDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the base constructor's parameter list, not slot order; for example,
     * answerCardExList comes first, from slot 54. The 0 means no observable fields are tracked.
     */
    private TaskActivityStudentTaskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.almevel.comm.views.NestedExpandaleListView) bindings[54]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[50]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.almevel.student.task.view.StudentTaskDesView) bindings[20]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[41]
            , (com.almevel.student.task.view.StudentTaskResView) bindings[16]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (com.almevel.mumuview.view.CompletedView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[43]
            , (com.almevel.mumuview.view.MyScrollView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.Chronometer) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[46]
            , (com.almevel.question.view.StudentTaskPractice) bindings[47]
            , (android.widget.ImageButton) bindings[3]
            , (com.almevel.student.task.view.StudentTaskQeustionCardView) bindings[21]
            , (com.almevel.student.task.view.StudentTaskCanvasView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root's plain tag is set to null after mapping, and setRootTag then records this
        // binding on the root under the data-binding tag key.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the reads and clears done by
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                // One bit is enough since no variable has a flag of its own; any nonzero value
                // means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction the flags are 1, so this returns true until the
            // scheduled executeBindings sets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and the value is discarded; the true result reports the
        // call as handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags. View content comes from code that sets it on the fields directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
