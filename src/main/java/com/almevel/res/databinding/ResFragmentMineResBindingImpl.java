/*
 * Builds the concrete binding for res_fragment_mine_res. mapBindings fills an eight-entry array
 * from the inflated tree, using a static table that maps six view ids to array slots. The private
 * constructor casts those slots into the base fields and keeps the two id-less containers
 * privately. The layout has no binding variables, so the dirty flag only tracks whether the
 * scheduled first rebind has run.
 */
package com.almevel.res.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.mumuview.view.ResChooseTypeView;
import com.almevel.res.R;

public class ResFragmentMineResBindingImpl extends ResFragmentMineResBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The private constructor reads slot 5 as camareButton, 3 as choiceLayout, 2 as emptyView,
        // 6 as refreshLayout, 7 as mineResList and 4 as resTypeView. Slots 0 and 1 hold the root
        // LinearLayout and an inner RelativeLayout, which have no id entry.
        sViewsWithIds.put(R.id.layout_empty_view, 2);
        sViewsWithIds.put(R.id.layout_choice, 3);
        sViewsWithIds.put(R.id.res_mine_type_tv, 4);
        sViewsWithIds.put(R.id.btn_camare, 5);
        sViewsWithIds.put(R.id.refresh_srl_class, 6);
        sViewsWithIds.put(R.id.res_mine_lv, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * -1 marks bindings as pending before the constructor's invalidateAll sets the single flag
     * bit.
     */
    private long mDirtyFlags = -1L;

    public ResFragmentMineResBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ResFragmentMineResBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (RelativeLayout) bindings[3]
                , (View) bindings[2]
                , (SmartRefreshLayout) bindings[6]
                , (ListView) bindings[7]
                , (ResChooseTypeView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the requested rebind sees a fully built
        // binding.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables exist in this layout, so any id is reported as set and nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, after which hasPendingBindings returns false; there is nothing
            // to write to the views.
            mDirtyFlags = 0;
        }
    }
}
