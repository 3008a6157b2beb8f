/*
 * Concrete binding for the point-selection layout. It maps the inflated tree into a five-slot
 * array, passes slots 1 to 4 up as the parent's view fields and keeps slot 0 as the root
 * LinearLayout. One dirty-flag word, guarded by the instance lock, is shared by invalidateAll,
 * hasPendingBindings and executeBindings. With no variables or observed fields, executeBindings
 * does nothing but clear it.
 */
package com.almevel.wrong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.wrong.R;

public class WrongActivityWrongQuestionSelectedPointBindingImpl extends WrongActivityWrongQuestionSelectedPointBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.select_point_lv, 2);
        sViewsWithIds.put(R.id.select_point_num_tv, 3);
        sViewsWithIds.put(R.id.select_point_sure_tv, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WrongActivityWrongQuestionSelectedPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WrongActivityWrongQuestionSelectedPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow id registration order: empty_view in slot 1 through select_point_sure_tv in
        // slot 4.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ListView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, because executeBindings never tests
                // individual bits.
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
        // Accepts every variable id and stores nothing.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
