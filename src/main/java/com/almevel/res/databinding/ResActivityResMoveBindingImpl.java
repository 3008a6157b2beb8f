/*
 * Connects the move screen's views to the base binding fields and runs a binding cycle with no
 * variables to apply. Construction maps the root into a five-slot array and passes slots 1 to 4
 * and the root to the superclass. It then clears the root's tag and calls invalidateAll. Each
 * later executeBindings only clears the dirty flag.
 */
package com.almevel.res.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.res.R;

public class ResActivityResMoveBindingImpl extends ResActivityResMoveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id res_move_location_spinner lands in slot 1, which the
        // constructor casts to NiceSpinner and passes on as locationSpinner.
        sViewsWithIds.put(R.id.res_move_location_spinner, 1);
        sViewsWithIds.put(R.id.res_move_location_dir_view, 2);
        sViewsWithIds.put(R.id.res_move_cancel, 3);
        sViewsWithIds.put(R.id.res_move_submit, 4);
    }

    public ResActivityResMoveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: the root in slot 0 plus the four id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResActivityResMoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so cancel (slot 3)
        // comes first and the root (slot 0) second.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.almevel.mumuview.view.dirandpointview.DirAndPointView) bindings[2]
            , (org.angmarch.views.NiceSpinner) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since no variable or observed field needs a flag of its own.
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
            // With no variables or observed fields, clearing the flag is the whole pass, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
