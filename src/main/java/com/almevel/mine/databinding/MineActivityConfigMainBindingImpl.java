/*
 * Concrete binding for mine_activity_config_main. The constructor resolves a fourteen-slot array,
 * keeps the root RelativeLayout (slot 0) and an inner LinearLayout (slot 1) privately, and passes
 * slots 2 to 13 to the base constructor. There are no variables or observable fields, so the one
 * dirty bit just marks a requested rebind. executeBindings clears it, and onFieldChange never
 * triggers another pass.
 */
package com.almevel.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

public class MineActivityConfigMainBindingImpl extends MineActivityConfigMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no entry here, so the inner LinearLayout is not found by id. Slots 2 to 13
        // hold the twelve views with ids, which together with the root makes 14 slots.
        sViewsWithIds.put(R.id.nav_bar, 2);
        sViewsWithIds.put(R.id.changePhone, 3);
        sViewsWithIds.put(R.id.changePWD, 4);
        sViewsWithIds.put(R.id.msgNotify, 5);
        sViewsWithIds.put(R.id.clear, 6);
        sViewsWithIds.put(R.id.tv_clear, 7);
        sViewsWithIds.put(R.id.version, 8);
        sViewsWithIds.put(R.id.tv_version, 9);
        sViewsWithIds.put(R.id.about, 10);
        sViewsWithIds.put(R.id.about_tv, 11);
        sViewsWithIds.put(R.id.loginout, 12);
        sViewsWithIds.put(R.id.bottom_tv, 13);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public MineActivityConfigMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MineActivityConfigMainBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Casts follow the base constructor's order, not slot order. For example, changePwdLayout
        // comes from slot 4 (changePWD) and changePhoneLayout from slot 3. Both are LinearLayout,
        // so a swapped slot would compile and run with the two rows exchanged.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Within this class the inner LinearLayout is used only to clear its tag; no accessor
        // exposes it.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-bits-set initial flag with 0x1 and schedules a rebind, so
        // hasPendingBindings stays true until executeBindings runs.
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
