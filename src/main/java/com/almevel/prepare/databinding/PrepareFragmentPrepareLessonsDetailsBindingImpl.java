/*
 * Concrete binding for prepare_fragment_prepare_lessons_details. It maps the inflated tree into a
 * four-slot array and passes the three id'd views to the parent constructor. There are no
 * variables or observed fields. invalidateAll sets the single dirty bit and requests a rebind, and
 * executeBindings just clears it, so pending bindings exist only in between.
 */
package com.almevel.prepare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.prepare.R;

public class PrepareFragmentPrepareLessonsDetailsBindingImpl extends PrepareFragmentPrepareLessonsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout, so the ids take slots 1 to 3.
        sViewsWithIds.put(R.id.courseware_num, 1);
        sViewsWithIds.put(R.id.userGridView, 2);
        sViewsWithIds.put(R.id.error_ev, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrepareFragmentPrepareLessonsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 4 covers slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PrepareFragmentPrepareLessonsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: coursewareNum comes
        // from slot 1, errorEv from slot 3 and userGridView from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.almevel.mumuview.view.ErrorView) bindings[3]
            , (com.almevel.prepare.view.TwoBtnDragGrid) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag now that the root container is held in this field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that its first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so 0x1 means all dirty.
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
        boolean variableSet = true;
            // No variables exist, so nothing is stored, yet every id reports success.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to run, so only the pending flags are cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
