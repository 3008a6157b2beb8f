/*
 * Concrete binding for task_activity_student_self_study that fills a fifteen-slot array from
 * sViewsWithIds through mapBindings. It passes slots 1 to 14 to the parent and keeps slot 0 as the
 * root LinearLayout. With no variables, its binding cycle only sets, tests and clears a dirty-flag
 * word under the instance lock.
 */
package com.almevel.student.task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.student.task.R;

public class TaskActivityStudentSelfStudyBindingImpl extends TaskActivityStudentSelfStudyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must match the bindings[n] reads below: title_bar is 1, and bindings[1]
        // becomes titleBar.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back_view, 2);
        sViewsWithIds.put(R.id.menu_back, 3);
        // The id title fills slot 4, which becomes titleTv.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.error_subject_tv, 5);
        sViewsWithIds.put(R.id.self_study_step_tv, 6);
        sViewsWithIds.put(R.id.self_study_empty, 7);
        sViewsWithIds.put(R.id.empty_img, 8);
        sViewsWithIds.put(R.id.self_study_step_recycler_view, 9);
        sViewsWithIds.put(R.id.student_self_study_bottom_layout, 10);
        sViewsWithIds.put(R.id.student_self_study_bottom_img, 11);
        sViewsWithIds.put(R.id.student_self_study_bottom_tv, 12);
        sViewsWithIds.put(R.id.student_self_study_bottom_count_tv, 13);
        sViewsWithIds.put(R.id.student_self_study_bottom_arrow_img, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * 15 is slot 0 for the root plus the 14 ids in sViewsWithIds.
     */
    public TaskActivityStudentSelfStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TaskActivityStudentSelfStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, and 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root is cast to LinearLayout, so the layout's root must be one.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings has read; setRootTag then stores this binding so
        // DataBindingUtil.getBinding(root) finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty marker; the lock matches hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since the flags start at all ones, until executeBindings
            // zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing; there are no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
