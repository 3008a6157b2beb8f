/*
 * Fills the marking screen's binding from its layout. A static table gives each view id a slot,
 * mapBindings walks the tree into an array of eight with the root in slot 0, and the constructor
 * passes the slots on, cast to their types. Nothing is bound by expression, so the dirty flag only
 * tracks that a rebind was requested, and executeBindings clears it.
 */
package com.almevel.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

/** task_activity_tea_correct has no variables: rebinding only clears the dirty flag. */
public class TaskActivityTeaCorrectBindingImpl extends TaskActivityTeaCorrectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers map ids to array entries: for example, R.id.change_btn maps to 5, so
        // bindings[5] reaches the parent constructor as a TextView.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.correcting_menu_back, 3);
        sViewsWithIds.put(R.id.spinner, 4);
        sViewsWithIds.put(R.id.change_btn, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.tea_correcting_content, 7);
    }

    /**
     * All bits are set at first. invalidateAll narrows the flag to 0x1, and hasPendingBindings
     * stays true until executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    public TaskActivityTeaCorrectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TaskActivityTeaCorrectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[6]
            , (org.angmarch.views.NiceSpinner) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        // The root is passed on as containerLayout. Its layout tag is cleared after mapping, and
        // setRootTag then stores this binding on it.
        this.containerLayout.setTag(null);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
