/*
 * Fills the logout binding from the inflated layout. Slot 1 of the two-slot bindings array holds
 * the button, and slot 0 holds the root, kept as mboundView0. With no variables to bind,
 * mDirtyFlags only marks whether a binding pass is pending, and executeBindings clears it.
 */
package com.almevel.mine.databinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.almevel.mine.R;

/**
 * The layout implementation of MineActivityLogoutBinding: views found by id, no variables to bind.
 */
public class MineActivityLogoutBindingImpl extends MineActivityLogoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logout_button, 1);
    }

    @NonNull
    private final View mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x1, so pending work is
     * reported from creation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MineActivityLogoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus the one button id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MineActivityLogoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]);
        this.mboundView0 = (View) bindings[0];
        // The root's tag is cleared, then setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
