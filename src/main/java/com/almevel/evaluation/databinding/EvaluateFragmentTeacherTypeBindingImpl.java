/*
 * Concrete binding for the teacher-type layout: a LinearLayout root holding an EbagListView and an
 * ErrorView. The static table tells mapBindings to place all_listView in slot 1 and empty2 in slot
 * 2, and the constructor casts those slots for the parent's fields. The layout binds no data, so
 * the dirty flag is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.almevel.evaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.evaluation.R;

public class EvaluateFragmentTeacherTypeBindingImpl extends EvaluateFragmentTeacherTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_listView, 1);
        // The view with id empty2 fills slot 2, which the constructor casts to ErrorView as
        // emptyView.
        sViewsWithIds.put(R.id.empty2, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EvaluateFragmentTeacherTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the mapped array as the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EvaluateFragmentTeacherTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.almevel.comm.views.EbagListView) bindings[1]
            , (com.almevel.mumuview.view.ErrorView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first, and then setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0 is enough because no bound expression needs its own bit.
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
            // No variable exists, so the id and value are ignored and true is returned.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This clears under the same lock used by invalidateAll and hasPendingBindings, so all
            // three see a consistent value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
