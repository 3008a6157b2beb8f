/*
 * Builds the binding of task_activity_teacher_error_exercises_list from an inflated tree and runs
 * the library's rebind cycle, which has nothing to bind. The public constructor has mapBindings
 * walk the tree into one slot per view, and the private one casts the slots into the parent's
 * fields. invalidateAll then marks the binding dirty and schedules executeBindings, which only
 * clears the flag.
 */
package com.almevel.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

/** task_activity_teacher_error_exercises_list has no variables: rebinding only clears the dirty flag. */
public class TaskActivityTeacherErrorExercisesListBindingImpl extends TaskActivityTeacherErrorExercisesListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the root, so ids start at 1; for
        // example, R.id.title fills bindings[2], which becomes the title field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.mListView, 3);
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.submit, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set, so the binding counts as pending before invalidateAll narrows the value to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public TaskActivityTeacherErrorExercisesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TaskActivityTeacherErrorExercisesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.almevel.mumuview.view.ErrorView) bindings[4]
            , (android.widget.ExpandableListView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carries from the layout; setRootTag then stores this binding on
        // root, so DataBindingUtil.getBinding(root) returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and answers true for every variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
