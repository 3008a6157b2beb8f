/*
 * Concrete binding for prepare_fragment_res_choose. It maps the inflated tree into a seven-slot
 * array and passes the typed views to the parent constructor. No variables or observed fields
 * exist. The constructor's invalidateAll sets the single dirty bit and requests a rebind, and
 * executeBindings clears it, so hasPendingBindings is true only in between.
 */
package com.almevel.prepare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.prepare.R;

public class PrepareFragmentResChooseBindingImpl extends PrepareFragmentResChooseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are the two containers without ids, so the id'd views take slots 2 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_empty_view, 2);
        sViewsWithIds.put(R.id.chooseType, 3);
        sViewsWithIds.put(R.id.btn_camare, 4);
        sViewsWithIds.put(R.id.refresh_srl_class, 5);
        sViewsWithIds.put(R.id.res_choose_listView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public PrepareFragmentResChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PrepareFragmentResChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's argument order: btnCamare comes from slot 4, chooseType from
        // 3, layoutEmptyView from 2, refreshSrlClass from 5 and resChooseListView from 6. These
        // must match the slots in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (com.almevel.mumuview.view.ResChooseTypeView) bindings[3]
            , (android.view.View) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.ListView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the mapping tag once the container is resolved into this field.
        this.mboundView1.setTag(null);
        // Records this binding on the root so that a later bind on the same view can reuse it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined, so 0x1 marks everything dirty.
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
            // No variables exist, so nothing is stored, yet true comes back for any id.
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
            // Nothing to evaluate, so binding only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
