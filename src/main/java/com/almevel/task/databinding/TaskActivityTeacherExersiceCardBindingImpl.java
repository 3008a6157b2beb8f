/*
 * Concrete binding for the exercise card layout. It maps the tree into a six-slot array, passes
 * five slots to the parent constructor and keeps slot 1, a RelativeLayout, for itself. The layout
 * binds no variables or expressions, so the dirty-flag methods only track whether a rebind was
 * requested, and executeBindings just clears that state.
 */
package com.almevel.task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.IphoneTreeView;
import com.almevel.task.R;

public class TaskActivityTeacherExersiceCardBindingImpl extends TaskActivityTeacherExersiceCardBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry here,
        // yet the constructor reads them as rootLayout and mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hisYear_error, 2);
        sViewsWithIds.put(R.id.preview_mListView, 3);
        sViewsWithIds.put(R.id.submit_bt, 4);
        sViewsWithIds.put(R.id.add_bt, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public TaskActivityTeacherExersiceCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TaskActivityTeacherExersiceCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (Button) bindings[5]
            , (TextView) bindings[2]
            , (IphoneTreeView) bindings[3]
            , (Button) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[1];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view through
        // DataBindingUtil.
        setRootTag(root);
        // The field initializer set all bits before this body ran. invalidateAll narrows the flags
        // to the single bit 0x1 and schedules a rebind.
        invalidateAll();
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

    /**
     * Reports success for any variableId and does not store the value, since no variable is read
     * by executeBindings.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, a pass only resets the flags, so hasPendingBindings returns false
     * until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
