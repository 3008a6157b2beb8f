/*
 * Fills the create-game binding from the array that mapBindings builds. A static table sends
 * sixteen view ids to slots 1 to 16, slot 0 is the root LinearLayout, and the private constructor
 * casts each slot into the parent's parameters in field order. One dirty-flag word tracks pending
 * work: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.almevel.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

public class TaskActivityTaskCreateGameBindingImpl extends TaskActivityTaskCreateGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.select_book_dir, 2);
        sViewsWithIds.put(R.id.exercise_choose, 3);
        sViewsWithIds.put(R.id.exercise_tv, 4);
        sViewsWithIds.put(R.id.theme1_img, 5);
        sViewsWithIds.put(R.id.theme1_selected, 6);
        sViewsWithIds.put(R.id.theme2_img, 7);
        sViewsWithIds.put(R.id.theme2_selected, 8);
        sViewsWithIds.put(R.id.receiver_count, 9);
        sViewsWithIds.put(R.id.classListView, 10);
        sViewsWithIds.put(R.id.sendTime_layout, 11);
        sViewsWithIds.put(R.id.send_time, 12);
        sViewsWithIds.put(R.id.closeTime_layout, 13);
        sViewsWithIds.put(R.id.close_time, 14);
        // Both buttons sit at the end of the table: preview is slot 15 and submit slot 16, each
        // cast to Button.
        sViewsWithIds.put(R.id.preview, 15);
        sViewsWithIds.put(R.id.submit, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TaskActivityTaskCreateGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: the root at index 0 plus slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TaskActivityTaskCreateGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 10 (classListView) is first, slot 14
        // (close_time) goes to closeTimeText and slot 13 (closeTime_layout) to closeTime.
        super(bindingComponent, root, 0
            , (com.almevel.comm.views.EbagListView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (com.almevel.mumuview.view.SelectBookAndDirView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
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
        // Ignores both arguments; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
