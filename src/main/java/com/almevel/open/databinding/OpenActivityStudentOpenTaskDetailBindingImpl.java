/*
 * Concrete binding for the student task detail layout that holds views only. The public
 * constructor gathers 23 views into an array keyed by the id table, and the private one passes
 * them to the parent in its parameter order, then tags the root and marks the binding dirty. No
 * expressions are bound, so a rebind only clears the dirty flag.
 */
package com.almevel.open.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.mumuview.view.NineGridMax3Layout;
import com.almevel.mumuview.view.RatingBar;
import com.almevel.open.R;
import com.almevel.open.view.OpenTaskContentLayout;

public class OpenActivityStudentOpenTaskDetailBindingImpl extends OpenActivityStudentOpenTaskDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 22 and slot 0
        // is read back as the root, which is why mapBindings is asked for 23 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.open_task_details_layout, 2);
        sViewsWithIds.put(R.id.open_task_title_tv, 3);
        sViewsWithIds.put(R.id.open_task_top_layout, 4);
        sViewsWithIds.put(R.id.f_l_layout, 5);
        sViewsWithIds.put(R.id.open_task_over_time_tv, 6);
        sViewsWithIds.put(R.id.s_l_layout, 7);
        sViewsWithIds.put(R.id.open_task_answer_type_tv, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.open_task_question_content_layout, 10);
        sViewsWithIds.put(R.id.open_task_answer_group_content_layout, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.open_task_answer_content_layout, 13);
        sViewsWithIds.put(R.id.open_task_answer_empty_tv, 14);
        sViewsWithIds.put(R.id.open_task_answer_comment_layout, 15);
        sViewsWithIds.put(R.id.view3, 16);
        sViewsWithIds.put(R.id.home_work_comment_star, 17);
        sViewsWithIds.put(R.id.memo_text, 18);
        sViewsWithIds.put(R.id.img_layout, 19);
        sViewsWithIds.put(R.id.open_task_voice_list, 20);
        sViewsWithIds.put(R.id.stu_open_task_to_work_layout, 21);
        sViewsWithIds.put(R.id.stu_open_task_to_work_btn, 22);
    }
    /**
     * Starts with every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public OpenActivityStudentOpenTaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private OpenActivityStudentOpenTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is watched. Slots are picked by parameter
        // position rather than by id order; for example, fLayout is slot 5 and ratingBar is slot
        // 17.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (RatingBar) bindings[17]
            , (NineGridMax3Layout) bindings[19]
            , (TextView) bindings[18]
            , (View) bindings[1]
            , (LinearLayout) bindings[15]
            , (OpenTaskContentLayout) bindings[13]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[8]
            , (ScrollView) bindings[2]
            , (TextView) bindings[6]
            , (OpenTaskContentLayout) bindings[10]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (EbagGridView) bindings[20]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[22]
            , (RelativeLayout) bindings[21]
            , (View) bindings[9]
            , (View) bindings[12]
            , (View) bindings[16]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag stores this binding on root so a later bind
        // on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Keeps no value and returns true for any variable id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
