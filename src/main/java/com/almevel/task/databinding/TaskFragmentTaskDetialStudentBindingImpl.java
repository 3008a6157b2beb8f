/*
 * Concrete binding for the student task detail layout, with no variables or observed fields. Two
 * view ids get slots 1 and 2, and mapBindings fills three slots with the root in slot 0. The
 * constructor casts each slot into its field and starts the dirty flag. executeBindings only
 * resets that flag, and hasPendingBindings reports it.
 */
package com.almevel.task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

public class TaskFragmentTaskDetialStudentBindingImpl extends TaskFragmentTaskDetialStudentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.wight_tv maps to slot 1, so args[1] becomes the TextView.
        sViewsWithIds.put(R.id.wight_tv, 1);
        sViewsWithIds.put(R.id.listview, 2);
    }

    /**
     * The root LinearLayout from slot 0, held privately.
     */
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TaskFragmentTaskDetialStudentBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Three slots: the root plus two ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private TaskFragmentTaskDetialStudentBindingImpl(DataBindingComponent component, View view, Object[] args) {
        // The list comes from slot 2 and the text view from slot 1, in the superclass parameter
        // order.
        super(component, view, 0
                , (android.widget.ListView) args[2]
                , (android.widget.TextView) args[1]
        );
        // Clears the root's tag before setRootTag records this binding on the view.
        this.mboundView0 = (android.widget.LinearLayout) args[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1 under the lock, then schedules a bind pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, means a bind pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The only work of a bind pass is resetting the flag to 0.
            mDirtyFlags = 0;
        }
    }
}
