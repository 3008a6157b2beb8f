/*
 * Fills the subject detail binding's twenty view fields from the inflated tree and keeps a one-bit
 * dirty flag. The static block gives each view id a slot, and mapBindings fills a 21-element
 * array. The private constructor casts the slots in the parent's parameter order, keeps the
 * LinearLayout root, records the binding on the root and requests a first pass. The dirty flag is
 * shared under the object lock: invalidateAll sets it to 1, hasPendingBindings reports whether it
 * is nonzero, and executeBindings clears it without writing any view.
 */
package com.almevel.student.task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.student.task.R;

public class TaskActivityStudentTaskSubjectDetailBindingImpl extends TaskActivityStudentTaskSubjectDetailBinding {

    /**
     * No included layouts are mapped, so every slot except 0 comes from sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, and ids fill slots 1 to 20. The ids view1, view2 and
        // view4 (slots 9, 12 and 18) are the three dividers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detail_top_zzxx_layout, 1);
        sViewsWithIds.put(R.id.detail_top_ratio_tv, 2);
        sViewsWithIds.put(R.id.detail_top_task_layout, 3);
        sViewsWithIds.put(R.id.detail_top_task_tv, 4);
        sViewsWithIds.put(R.id.detail_top_ctb_layout, 5);
        sViewsWithIds.put(R.id.detail_top_ctb_tv, 6);
        sViewsWithIds.put(R.id.detail_top_xq_layout, 7);
        sViewsWithIds.put(R.id.detail_top_xq_tv, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.detail_dir_view, 10);
        sViewsWithIds.put(R.id.detail_practice_layout, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.detail_task_more_tv, 13);
        sViewsWithIds.put(R.id.detail_content_view, 14);
        sViewsWithIds.put(R.id.detail_low_tv, 15);
        sViewsWithIds.put(R.id.detail_middle_tv, 16);
        sViewsWithIds.put(R.id.detail_hight_tv, 17);
        sViewsWithIds.put(R.id.view4, 18);
        sViewsWithIds.put(R.id.res_more_tv, 19);
        sViewsWithIds.put(R.id.res_listview, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TaskActivityStudentTaskSubjectDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 covers slot 0 plus the twenty mapped slots; it must be greater than the
        // highest slot in sViewsWithIds, which is 20 for res_listview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private TaskActivityStudentTaskSubjectDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not the slots: bindings[14], detail_content_view,
        // goes first, and the views in slots 9, 12 and 18 come last.
        super(bindingComponent, root, 0
            , (com.almevel.question.view.StudentTaskListItemView) bindings[14]
            , (com.almevel.mumuview.view.SelectBookAndDirView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.almevel.comm.views.EbagListView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[18]
            );
        // The cast fails with ClassCastException unless the root is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the last step, so the rebind is requested with every field set; it also replaces
        // the all-ones initial flag with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and none is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is watched.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag only; the pass leaves the views as they are.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
