/*
 * Concrete binding for the teacher task detail layout, and it holds no variables. A static table
 * gives each view id a slot number, and mapBindings fills an array of 16 slots from the view tree.
 * The private constructor casts each slot into the matching superclass field. A dirty flag goes 1
 * on invalidateAll, 0 on executeBindings, and hasPendingBindings reports whether it is nonzero. No
 * variables or observed fields exist, so a bind pass only clears the flag.
 */
package com.almevel.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

public class TaskActivityTeacherTaskDetialBindingImpl extends TaskActivityTeacherTaskDetialBinding {

    /**
     * Null because no included layout is bound as a nested binding. The include view is mapped as
     * a plain View in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers index the args array. For example, R.id.task_tab maps to 15, so args[15] is
        // cast to PagerSlidingTabStrip. Slot 0 is the root and has no entry here.
        sViewsWithIds = new SparseIntArray();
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

    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public TaskActivityTeacherTaskDetialBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // The array has 16 slots: the root in slot 0 plus the 15 ids listed above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds));
    }

    private TaskActivityTeacherTaskDetialBindingImpl(DataBindingComponent component, View view, Object[] args) {
        // The local field count is 0 because nothing is observed. Each index must match the slot
        // given to that id in the static table.
        super(component, view, 0
                , (android.widget.RelativeLayout) args[0]
                , (android.widget.LinearLayout) args[6]
                , (org.angmarch.views.NiceSpinner) args[2]
                , (android.widget.TextView) args[12]
                , (android.widget.TextView) args[7]
                , (android.view.View) args[3]
                , (android.widget.TextView) args[10]
                , (android.view.View) args[1]
                , (android.view.View) args[5]
                , (android.widget.TextView) args[11]
                , (android.widget.TextView) args[9]
                , (android.widget.TextView) args[8]
                , (android.widget.TextView) args[13]
                , (com.astuetz.PagerSlidingTabStrip) args[15]
                , (android.widget.RelativeLayout) args[14]
                , (androidx.viewpager.widget.ViewPager) args[4]
        );
        // Clears the root layout's tag. setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks everything dirty and asks for the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag consistent between the thread that invalidates and the thread
        // that binds.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind pass, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
