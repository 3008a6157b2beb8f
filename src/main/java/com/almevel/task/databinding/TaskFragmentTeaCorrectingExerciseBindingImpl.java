/*
 * Creates the binding for task_fragment_tea_correcting_exercise. mapBindings fills ten slots from
 * the inflated tree, and the private constructor casts nine of them into the parent's fields,
 * keeping slot 0 as the LinearLayout root. invalidateAll then starts a rebind that only resets the
 * dirty flag, because the layout binds nothing.
 */
package com.almevel.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

/** task_fragment_tea_correcting_exercise has no variables: rebinding only clears the dirty flag. */
public class TaskFragmentTeaCorrectingExerciseBindingImpl extends TaskFragmentTeaCorrectingExerciseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three buttons sit in slots 7 to 9 in the order correct, half correct, error. The
        // parent constructor takes them as correct, error, half correct, so the casts below pass
        // bindings[7], [9] and [8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_view_pager, 1);
        sViewsWithIds.put(R.id.tea_correcting_pizhu, 2);
        sViewsWithIds.put(R.id.tea_correcting_re, 3);
        sViewsWithIds.put(R.id.tea_correcting_rote, 4);
        sViewsWithIds.put(R.id.tea_correcting_look_tv, 5);
        sViewsWithIds.put(R.id.list_view, 6);
        sViewsWithIds.put(R.id.tea_correcting_correct_bt, 7);
        sViewsWithIds.put(R.id.tea_correcting_half_correct_bt, 8);
        sViewsWithIds.put(R.id.tea_correcting_error_bt, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    public TaskFragmentTeaCorrectingExerciseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TaskFragmentTeaCorrectingExerciseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.almevel.mumuview.view.TagViewPagerPhotos) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout's own tag from the root; setRootTag then records this binding there
        // for DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it inline.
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
        // Keeps nothing; every variableId is answered true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
