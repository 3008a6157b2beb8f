/*
 * Concrete binding for mine_activity_config_change_phone. The constructor resolves the tree into a
 * nine-slot array using the static id table, passes slots 1 to 8 to the base constructor and keeps
 * the root LinearLayout in a private field. There are no variables or observable fields, so the
 * single dirty bit only marks a requested rebind. executeBindings clears that bit, and
 * onFieldChange never asks for another pass.
 */
package com.almevel.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

public class MineActivityConfigChangePhoneBindingImpl extends MineActivityConfigChangePhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must agree with the casts in the private constructor. Slot 0 is the
        // root, which gives 9 slots for eight ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.old_phone_ll, 2);
        sViewsWithIds.put(R.id.textview, 3);
        sViewsWithIds.put(R.id.old_phone, 4);
        sViewsWithIds.put(R.id.new_phone, 5);
        sViewsWithIds.put(R.id.number, 6);
        sViewsWithIds.put(R.id.send_bt, 7);
        sViewsWithIds.put(R.id.submit_bt, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public MineActivityConfigChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MineActivityConfigChangePhoneBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slots are read out of sequence:
        // newPhone comes from slot 5 and oldPhone from slot 4. newPhone and number are both
        // EditText, so swapping their slots would pass the cast and silently exchange the fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // True from construction, because invalidateAll set the bit, until the scheduled
            // executeBindings clears it.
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
