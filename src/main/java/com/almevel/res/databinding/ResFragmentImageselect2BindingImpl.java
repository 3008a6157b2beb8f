/*
 * Builds the concrete binding for res_fragment_imageselect2. A static table maps four view ids to
 * slots in a six-entry array that mapBindings fills from the inflated tree. The private
 * constructor then casts those slots into the base class fields. The layout declares no binding
 * variables, so the dirty flag only records that a first rebind is pending, and executeBindings
 * clears it without touching any view.
 */
package com.almevel.res.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.res.R;

public class ResFragmentImageselect2BindingImpl extends ResFragmentImageselect2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 and 1 have no entry here; the constructor reads them as the root LinearLayout
        // and an inner RelativeLayout. Slot numbers must match the casts in the private
        // constructor; for example, refresh_srl_class at slot 4 becomes refreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.new_res_dir_view, 3);
        sViewsWithIds.put(R.id.refresh_srl_class, 4);
        sViewsWithIds.put(R.id.gridview_imageselect2, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Starts at -1, so hasPendingBindings already reports true before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ResFragmentImageselect2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ResFragmentImageselect2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (GridView) bindings[5]
                , (SelectBookAndDirView) bindings[3]
                , (SmartRefreshLayout) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass is scheduled as soon as
        // the binding exists.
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
        // This layout has no variables, so every id is reported as accepted and nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, so hasPendingBindings turns false; there is nothing to write
            // to the views.
            mDirtyFlags = 0;
        }
    }
}
