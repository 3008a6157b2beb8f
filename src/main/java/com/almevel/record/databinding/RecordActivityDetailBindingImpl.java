/*
 * Builds the detail binding from a root view by collecting its views into six slots, keyed by view
 * id or by tag. It hands slots 2 to 5 to the parent's public fields and keeps the two layout roots
 * in private fields. The layout has no variables or observed fields, so binding only clears the
 * dirty flag. invalidateAll and executeBindings share mDirtyFlags under this object's lock.
 */
package com.almevel.record.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.record.R;

public class RecordActivityDetailBindingImpl extends RecordActivityDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array; slots 0 and 1 have no ids and are found by
        // their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty, 2);
        sViewsWithIds.put(R.id.student_record_detail_scrollview, 3);
        sViewsWithIds.put(R.id.student_record_detail_top_view, 4);
        sViewsWithIds.put(R.id.record_detail_listview, 5);
    }

    public RecordActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must cover the highest slot index here, which is 5, so a new id needs a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecordActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 5 holds the view with id record_detail_listview and becomes the
        // recordListView field, even though its name differs from the id.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (com.almevel.comm.views.EbagGridView) bindings[5]
                , (android.widget.ScrollView) bindings[3]
                , (com.almevel.record.detail.view.StudentClassDetailTopView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags after lookup keeps them from being read again as binding
        // markers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root so a later bind call on it can find this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Drops the all-ones start value to the single flag bit and schedules a rebind.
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
        // There are no variables, so every id reports success without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
