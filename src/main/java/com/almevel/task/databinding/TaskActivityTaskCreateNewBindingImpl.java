/*
 * Fills the create-new binding from the array that mapBindings builds. A static table sends
 * twenty-four view ids to slots 1 to 24, and slot 0 is the root LinearLayout. The private
 * constructor casts each slot into the parent constructor's parameters, which follow their own
 * order rather than slot order. One dirty-flag word tracks pending work: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.almevel.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

public class TaskActivityTaskCreateNewBindingImpl extends TaskActivityTaskCreateNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.select_book_dir, 2);
        sViewsWithIds.put(R.id.res_choose, 3);
        sViewsWithIds.put(R.id.task_res, 4);
        sViewsWithIds.put(R.id.task_create_dg, 5);
        sViewsWithIds.put(R.id.exercise_choose, 6);
        sViewsWithIds.put(R.id.exercise_tv, 7);
        sViewsWithIds.put(R.id.show_answer_time_clickview, 8);
        sViewsWithIds.put(R.id.show_answer_time_text, 9);
        // Unlike the create-card table, this one adds exercise_sort_text_clickview and
        // exercise_sort_text at slots 10 and 11 and memo_text at slot 22, and has no
        // exercise_doing_time entries.
        sViewsWithIds.put(R.id.exercise_sort_text_clickview, 10);
        sViewsWithIds.put(R.id.exercise_sort_text, 11);
        sViewsWithIds.put(R.id.exercise_doing_mode_clickview, 12);
        sViewsWithIds.put(R.id.exercise_doing_mode, 13);
        sViewsWithIds.put(R.id.receiver_count, 14);
        sViewsWithIds.put(R.id.classListView, 15);
        sViewsWithIds.put(R.id.sendTime_layout, 16);
        sViewsWithIds.put(R.id.send_time, 17);
        sViewsWithIds.put(R.id.closeTime_layout, 18);
        sViewsWithIds.put(R.id.close_time, 19);
        sViewsWithIds.put(R.id.openTime_layout, 20);
        sViewsWithIds.put(R.id.open_time, 21);
        // memo_text and title_text, slots 22 and 23, are both cast to EditText.
        sViewsWithIds.put(R.id.memo_text, 22);
        sViewsWithIds.put(R.id.title_text, 23);
        sViewsWithIds.put(R.id.submit, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TaskActivityTaskCreateNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length: the root at index 0 plus slots 1 to 24; it must grow with the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private TaskActivityTaskCreateNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the parent's parameter order: slot 15 is first, slot 22 (memo_text)
        // tenth and slot 1 (nav_bar, cast only to View) eleventh.
        super(bindingComponent, root, 0
            , (com.almevel.comm.views.EbagListView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[22]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (com.almevel.mumuview.view.SelectBookAndDirView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[24]
            , (com.almevel.task.view.TaskDragGrid) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[23]
            );
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind once every field is assigned.
        invalidateAll();
    }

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
            // Any non-zero value counts as pending; the field starts with all bits set and
            // invalidateAll stores 1.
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
        // No fields are observed, matching the zero local field count given to the parent.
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
