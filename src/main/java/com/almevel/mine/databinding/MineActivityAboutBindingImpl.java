/*
 * Concrete binding for mine_activity_about. The constructor maps the inflated tree into a
 * nine-slot array through the static id table, hands slots 1 to 8 to the base class and keeps the
 * root LinearLayout privately. The layout binds no variables or observable fields, so the dirty
 * flag only records that a rebind was asked for. executeBindings just clears it, and
 * hasPendingBindings reports true until that happens.
 */
package com.almevel.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

public class MineActivityAboutBindingImpl extends MineActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id is given the array slot its view will occupy. Slot 0 is kept for the
        // root, which is why mapBindings is asked for 9 slots for eight ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_layout, 1);
        sViewsWithIds.put(R.id.contact_tv, 2);
        sViewsWithIds.put(R.id.private_layout, 3);
        sViewsWithIds.put(R.id.private_tv, 4);
        sViewsWithIds.put(R.id.revoke_layout, 5);
        sViewsWithIds.put(R.id.revoke_tv, 6);
        sViewsWithIds.put(R.id.logout_account_layout, 7);
        sViewsWithIds.put(R.id.logout_account_tv, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public MineActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MineActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example,
        // logoutAccountLayout comes from slot 7 although it is the third view passed, so any
        // change to the id table must be matched here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 over its all-bits-set initial value and schedules a rebind, so a
        // new instance reports pending bindings until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
