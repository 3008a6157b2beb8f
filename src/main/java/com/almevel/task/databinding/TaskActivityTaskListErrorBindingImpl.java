/*
 * Connects the list-error binding to views by mapping ids to slots in a 9-slot array and casting
 * each slot in the private constructor. Slot 0 is the root, exposed as contentLayout. Slot 1 is a
 * RelativeLayout that does not appear in the id table, and it is kept privately. One dirty flag
 * records pending bindings; with no variables bound, executing bindings only clears it.
 */
package com.almevel.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

public class TaskActivityTaskListErrorBindingImpl extends TaskActivityTaskListErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot order differs from field order here. R.id.spinner2 is slot 4 and R.id.spinner1 is slot
     * 5, and R.id.submit (slot 8) becomes submitButton. Any edit to this table must be matched in
     * the constructor's index list.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.spinnerLayout, 3);
        sViewsWithIds.put(R.id.spinner2, 4);
        sViewsWithIds.put(R.id.spinner1, 5);
        sViewsWithIds.put(R.id.refresh_srl_class, 6);
        sViewsWithIds.put(R.id.mListView, 7);
        sViewsWithIds.put(R.id.submit, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * mapBindings runs before the superclass constructor because that constructor takes the views
     * as arguments; 9 covers slots 0 to 8.
     */
    public TaskActivityTaskListErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The fifth view argument is bindings[5] and the sixth is bindings[4], so spinner1 and
     * spinner2 are matched by id rather than by slot order.
     */
    private TaskActivityTaskListErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.ListView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (org.angmarch.views.NiceSpinner) bindings[5]
            , (org.angmarch.views.NiceSpinner) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[8]
            );
        // Clears the root's tag, which mapping read in order to place the root in slot 0.
        this.contentLayout.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets one bit under the instance lock, then asks the base class to schedule a rebind.
     */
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
     * Keeps nothing; every id returns true.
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
     * Resetting the flag to 0 is all a pass does, after which hasPendingBindings returns false.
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
