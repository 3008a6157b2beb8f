/*
 * Builds the list binding from a view tree. mapBindings fills an 11-slot array, placing views by
 * the id table below, and the private constructor casts each slot to the type the superclass
 * expects. Slot 0 is the root and becomes contentLayout. Slot 1 is a RelativeLayout with no entry
 * in the id table, and it is held privately. A single dirty flag tracks pending work, and since no
 * variables are bound, executing bindings only clears it.
 */
package com.almevel.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

public class TaskActivityTaskListBindingImpl extends TaskActivityTaskListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots. For example, R.id.mListView is slot 10 and R.id.layout_empty_view is slot
     * 2, and the constructor passes these on as listView and emptyView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_empty_view, 2);
        sViewsWithIds.put(R.id.select_book_dir, 3);
        sViewsWithIds.put(R.id.select_year_layout, 4);
        sViewsWithIds.put(R.id.select_year_tv, 5);
        sViewsWithIds.put(R.id.spinner1, 6);
        sViewsWithIds.put(R.id.spinner2, 7);
        sViewsWithIds.put(R.id.spinner3, 8);
        sViewsWithIds.put(R.id.refresh_srl_class, 9);
        sViewsWithIds.put(R.id.mListView, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * mapBindings runs first because the superclass constructor needs the located views as
     * arguments; 11 covers slots 0 to 10.
     */
    public TaskActivityTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 0 because nothing is observed. A cast that does not match the view
     * at its slot fails here with ClassCastException.
     */
    private TaskActivityTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.ListView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (com.almevel.mumuview.view.SelectBookAndDirView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (org.angmarch.views.NiceSpinner) bindings[6]
            , (org.angmarch.views.NiceSpinner) bindings[7]
            , (org.angmarch.views.NiceSpinner) bindings[8]
            );
        // contentLayout is the root from slot 0; its tag, which was read during mapping, is
        // cleared.
        this.contentLayout.setTag(null);
        // This view is not in the id table, so mapping places it by its tag in slot 1.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work until executeBindings resets the flag.
     */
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Only zeroes the flag, because there are no expressions to evaluate.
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
