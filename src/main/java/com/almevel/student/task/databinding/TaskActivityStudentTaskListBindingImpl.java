/*
 * Maps the eleven id-bearing views of the student task list layout into the parent's fields and
 * keeps a one-bit dirty flag for rebinds. The static table gives each view id a slot, mapBindings
 * fills a 12-slot array from the root, and the private constructor casts the slots into the
 * parent's field order and keeps the LinearLayout root from slot 0. invalidateAll sets the flag
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package com.almevel.student.task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.student.task.R;

public class TaskActivityStudentTaskListBindingImpl extends TaskActivityStudentTaskListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back_view, 2);
        sViewsWithIds.put(R.id.menu_back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.title_right_tv, 5);
        sViewsWithIds.put(R.id.select_dir, 6);
        sViewsWithIds.put(R.id.select_year_layout, 7);
        sViewsWithIds.put(R.id.select_year_tv, 8);
        sViewsWithIds.put(R.id.list_type_tv, 9);
        sViewsWithIds.put(R.id.list_state_tv, 10);
        sViewsWithIds.put(R.id.task_list_view, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TaskActivityStudentTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: slot 0 is the root and slots 1 to 11 come from sViewsWithIds; for
        // example, R.id.task_list_view lands in bindings[11].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TaskActivityStudentTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent constructor: bindings[2], back_view, comes
        // first as backView, while the Toolbar in slot 1 is passed tenth as titleBar.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[3]
            , (com.almevel.mumuview.view.SelectBookAndDirView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.almevel.mumuview.view.RefreshListLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The inflated root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields and root tag are set, resetting mDirtyFlags from all ones to 1 and
        // scheduling the first binding pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variable id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole binding pass; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
