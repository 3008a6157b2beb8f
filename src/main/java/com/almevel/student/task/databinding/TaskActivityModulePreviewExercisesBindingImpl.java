/*
 * Implements the preview exercises binding for a layout with no binding expressions or variables.
 * A static table maps view ids to slots in the eight-entry array that mapBindings fills, and the
 * constructor casts those slots into the base fields. Because nothing is bound, the dirty flag
 * only records whether a rebind is pending, and executeBindings just clears it.
 */
package com.almevel.student.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.student.task.R;

public class TaskActivityModulePreviewExercisesBindingImpl extends TaskActivityModulePreviewExercisesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 through 7 are looked up by id here. Slots 0 and 1 are not in this table and are
        // read below as the outer LinearLayout and the inner RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 2);
        sViewsWithIds.put(R.id.hisYear_error, 3);
        sViewsWithIds.put(R.id.preview_mListView, 4);
        sViewsWithIds.put(R.id.btn_content_layout, 5);
        sViewsWithIds.put(R.id.preview_all_remove_bt, 6);
        sViewsWithIds.put(R.id.preview_submit_bt, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TaskActivityModulePreviewExercisesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 8 because the slots used run from 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TaskActivityModulePreviewExercisesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (com.almevel.comm.views.IphoneTreeView) bindings[4]
            , (android.widget.Button) bindings[7]
            );
        // Clearing the tags after mapping leaves the views untagged once they are bound.
        this.rootLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks everything as needing a rebind; requestRebind then schedules
                // executeBindings.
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
        // There are no layout variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pending state is simply cleared.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so bindings count as pending until the first executeBindings. The
     * constructor's invalidateAll call then narrows this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
