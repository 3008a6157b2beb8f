/*
 * Concrete binding for task_activity_student_screenshots that finds each view once by resource id
 * and passes them all to the parent constructor, keeping only the root RelativeLayout itself. The
 * static sViewsWithIds table gives every id a slot in the array that mapBindings fills, with slot
 * 0 for the root. The private constructor then reads those slots back in the parent's parameter
 * order. There are no variables or observed fields, so the binding cycle is just a dirty-flag
 * word. invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it, each
 * under the instance lock.
 */
package com.almevel.student.task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.student.task.R;

public class TaskActivityStudentScreenshotsBindingImpl extends TaskActivityStudentScreenshotsBinding {

    /**
     * Null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. These numbers must match the
     * bindings[n] reads in the private constructor: answer_content_layout is 13, so bindings[13]
     * becomes answerContentLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        // Slot 2 comes from details_layout and is passed on as detailsScrollView.
        sViewsWithIds.put(R.id.details_layout, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.f_l_layout, 5);
        sViewsWithIds.put(R.id.over_time_tv, 6);
        sViewsWithIds.put(R.id.s_l_layout, 7);
        sViewsWithIds.put(R.id.answer_type_tv, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.question_content_view, 10);
        sViewsWithIds.put(R.id.answer_group_content_layout, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.answer_content_layout, 13);
        sViewsWithIds.put(R.id.bottom_layout, 14);
        sViewsWithIds.put(R.id.bottom_voice_img, 15);
        sViewsWithIds.put(R.id.bottom_picture_img, 16);
        sViewsWithIds.put(R.id.bottom_write, 17);
        sViewsWithIds.put(R.id.answer_empty_tv, 18);
        sViewsWithIds.put(R.id.open_task_answer_comment_layout, 19);
        sViewsWithIds.put(R.id.view3, 20);
        sViewsWithIds.put(R.id.home_work_comment_star, 21);
        sViewsWithIds.put(R.id.memo_text, 22);
        sViewsWithIds.put(R.id.img_layout, 23);
        sViewsWithIds.put(R.id.open_task_voice_list, 24);
        sViewsWithIds.put(R.id.stu_to_work_btn, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * 26 is the array size: slot 0 for the root plus the 25 ids in sViewsWithIds. Adding an id
     * means raising this count.
     */
    public TaskActivityStudentScreenshotsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private TaskActivityStudentScreenshotsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, not slot order, and the 0 says there are
        // no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.almevel.mumuview.view.RatingBar) bindings[21]
            , (com.almevel.mumuview.view.NineGridMax3Layout) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (com.almevel.comm.views.EbagGridView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (com.almevel.mumuview.view.ClassScreenPictuerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.Button) bindings[25]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[20]
            );
        // Slot 0 holds the root itself; the cast means a root of another type would throw
        // ClassCastException here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings has already read; setRootTag then stores this binding on the
        // root so DataBindingUtil.getBinding(root) returns it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so one binding pass gets scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at all ones (-1), so this already returns true before
            // invalidateAll narrows it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId without storing the value; this class has no variable
        // fields to hold it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change can mark the binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; no view is written because nothing is bound to an expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
