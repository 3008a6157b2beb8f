/*
 * Builds the download-screen binding from a six-slot bindings array. Slot 0 is the root, kept as
 * mboundView0. Slots 1 to 5 come from the ids in sViewsWithIds and go to the base constructor in
 * that order. No variables are bound, so mDirtyFlags only records that a binding pass is due until
 * executeBindings clears it.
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
 * The layout implementation of MineActivityMyDownLoadingBinding: views found by id, no variables to bind.
 */
public class MineActivityMyDownLoadingBindingImpl extends MineActivityMyDownLoadingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot and must match the index cast in the private constructor;
        // for example, down_load_delete_tv at 5 becomes deleteText from bindings[5].
        sViewsWithIds.put(R.id.download_list_view, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.setting_layout, 3);
        sViewsWithIds.put(R.id.down_load_select_all_tv, 4);
        sViewsWithIds.put(R.id.down_load_delete_tv, 5);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public MineActivityMyDownLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MineActivityMyDownLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]);
        this.mboundView0 = (View) bindings[0];
        // The root's tag is cleared before setRootTag ties it to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll narrows the all-set flags to 0x1 and asks for a rebind.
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
        // Accepts any id and stores nothing, since there are no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
