/*
 * Binds an inflated screen layout to typed view references through the data binding library,
 * holding no data variables. The public constructor maps the view tree into a twelve-slot array.
 * The private one hands the slots to the superclass fields, keeps slot 0 as the root LinearLayout,
 * then marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock, and executeBindings only clears it without updating any
 * view.
 */
package com.almevel.wrong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.wrong.R;

public class WrongActivityTeaWrongRedoBindingImpl extends WrongActivityTeaWrongRedoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // eleven ids fill slots 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.wrong_redo_num_tv, 2);
        sViewsWithIds.put(R.id.sendTime_layout, 3);
        sViewsWithIds.put(R.id.send_time, 4);
        sViewsWithIds.put(R.id.closeTime_layout, 5);
        sViewsWithIds.put(R.id.close_time, 6);
        sViewsWithIds.put(R.id.openTime_layout, 7);
        sViewsWithIds.put(R.id.open_time, 8);
        sViewsWithIds.put(R.id.switch_showAnser, 9);
        sViewsWithIds.put(R.id.hint_tv, 10);
        sViewsWithIds.put(R.id.submit, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WrongActivityTeaWrongRedoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: slot 0 for the root plus the eleven ids mapped in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WrongActivityTeaWrongRedoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, not slot order: close_time (slot 6)
        // comes first and wrong_redo_num_tv (slot 2) last. The 0 is the count of observed local
        // fields, matching onFieldChange, which ignores all changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit, replacing the all-ones start value, so hasPendingBindings reports
                // true until executeBindings clears it.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
