/*
 * Builds the concrete binding for res_fragment_official_res. A static table assigns six view ids
 * to slots of an eight-entry array filled by mapBindings. The private constructor casts the slots
 * into the base fields in the order the base constructor expects. With no binding variables in the
 * layout, the dirty flag only records that the first rebind scheduled by the constructor is still
 * pending.
 */
package com.almevel.res.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.almevel.res.view.ResChooseMostView;

public class ResFragmentOfficialResBindingImpl extends ResFragmentOfficialResBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The private constructor reads slot 3 as choiceLayout, 2 as emptyView, 6 as
        // refreshLayout, 7 as officialResList, 5 as selectView and 4 as typeView. Slots 0 and 1
        // are the id-less root LinearLayout and an inner RelativeLayout.
        sViewsWithIds.put(R.id.layout_empty_view, 2);
        sViewsWithIds.put(R.id.layout_choice, 3);
        sViewsWithIds.put(R.id.res_official_type_tv, 4);
        sViewsWithIds.put(R.id.res_official_select_tv, 5);
        sViewsWithIds.put(R.id.refresh_srl_class, 6);
        sViewsWithIds.put(R.id.res_official_lv, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * -1 makes hasPendingBindings true from construction until executeBindings resets the flag to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public ResFragmentOfficialResBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ResFragmentOfficialResBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (View) bindings[2]
                , (SmartRefreshLayout) bindings[6]
                , (ListView) bindings[7]
                , (ResChooseMostView) bindings[5]
                , (ResChooseTypeView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Comes after the fields and root tag are set, so the requested rebind sees a complete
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
        // Any variable id is reported as set, because the layout declares none and nothing is
        // stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
