/*
 * Builds the main binding from a root view by gathering ten slots, one for the LinearLayout root
 * and nine keyed by view id, then passing them to the parent fields in the parent's constructor
 * order. With no variables or observed fields, binding only clears mDirtyFlags, which
 * invalidateAll and executeBindings update under this object's lock.
 */
package com.almevel.record.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.record.R;

public class RecordActivityMainBindingImpl extends RecordActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot numbers follow the view ids; slot 0 is the root, which has no entry here and is
        // found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back_view, 2);
        sViewsWithIds.put(R.id.menu_back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.student_record_data_tv, 5);
        sViewsWithIds.put(R.id.record_class_tv, 6);
        sViewsWithIds.put(R.id.title_right_tv, 7);
        sViewsWithIds.put(R.id.student_record_select_dir, 8);
        sViewsWithIds.put(R.id.student_record_listview, 9);
    }

    public RecordActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 must exceed the highest slot, 9, or mapBindings would have no room for the list
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RecordActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order: slot 6 (record_class_tv) becomes classText and slot 5
        // (student_record_data_tv) becomes dataText, so reordering needs both tables checked.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (com.almevel.mumuview.view.RefreshListLayout) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag now that the root has been collected.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Moves from the all-ones start value to one flag and schedules a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so this only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
