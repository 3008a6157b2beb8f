/*
 * Concrete binding for open_activity_teacher_task_detial. It maps the layout's view ids to slots
 * of an array, casts each slot into the parent class's fields, and keeps a dirty-flag word for the
 * rebind cycle of the library. No variables or observable fields are bound, so a rebind only
 * clears the flags.
 */
package com.almevel.open.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.open.R;

public class OpenActivityTeacherTaskDetialBindingImpl extends OpenActivityTeacherTaskDetialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the tagged root, so
        // the ids take slots 1 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.classSpinner, 2);
        sViewsWithIds.put(R.id.diver_line, 3);
        sViewsWithIds.put(R.id.task_viewpage, 4);
        sViewsWithIds.put(R.id.line_view, 5);
        sViewsWithIds.put(R.id.btn_layout, 6);
        sViewsWithIds.put(R.id.delete_btn, 7);
        sViewsWithIds.put(R.id.reSend_btn, 8);
        sViewsWithIds.put(R.id.notice_all_btn, 9);
        sViewsWithIds.put(R.id.finish_btn, 10);
        sViewsWithIds.put(R.id.lookError_btn, 11);
        sViewsWithIds.put(R.id.crrect_btn, 12);
        sViewsWithIds.put(R.id.share_btn, 13);
        sViewsWithIds.put(R.id.task_tab_layout, 14);
        sViewsWithIds.put(R.id.task_tab, 15);
    }

    public OpenActivityTeacherTaskDetialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is one root slot plus the 15 ids above. mapBindings fills the array before
        // the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OpenActivityTeacherTaskDetialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the constructor's parameter order, not the table order. For example,
        // bindings[6] (btn_layout) goes to btnLayout and bindings[15] (task_tab) goes to taskTab.
        // Each cast must match the view's type in the layout, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (org.angmarch.views.NiceSpinner) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (com.astuetz.PagerSlidingTabStrip) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // The root's layout tag is cleared once mapping is done. setRootTag then stores this
        // binding on the root, so lookups made from the view return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flags to 0.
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
     * Nothing is stored, and true is returned for every id.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
