/*
 * Concrete binding for the analysis point layout, with no variables and no observed fields. A
 * static table gives three view ids their slots. mapBindings fills four slots from the view tree,
 * with the root in slot 0, and the constructor casts each slot into its field. A dirty flag is set
 * by invalidateAll and cleared by executeBindings, and hasPendingBindings reports whether it is
 * set.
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

public class TaskFragmentAnalysisPointBindingImpl extends TaskFragmentAnalysisPointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the args array. For example, R.id.empty maps to 2, which becomes the
        // ErrorView.
        sViewsWithIds.put(R.id.mListView, 1);
        sViewsWithIds.put(R.id.empty, 2);
        sViewsWithIds.put(R.id.submit, 3);
    }

    /**
     * The root LinearLayout from slot 0, held here but not exposed as a public field.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Begins at -1 and becomes 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TaskFragmentAnalysisPointBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Four slots: the root plus three ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private TaskFragmentAnalysisPointBindingImpl(DataBindingComponent component, View view, Object[] args) {
        // The slot order is error view 2, list 1 and button 3, matching the superclass parameter
        // order.
        super(component, view, 0
                , (com.almevel.mumuview.view.ErrorView) args[2]
                , (android.widget.ListView) args[1]
                , (android.widget.Button) args[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) args[0];
        // Clears the root's tag. setRootTag then records this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps the flag consistent across threads.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a bind pass does here.
            mDirtyFlags = 0;
        }
    }
}
