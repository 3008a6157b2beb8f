/*
 * Connects the abstract binding to real views. A static table maps each view id in the layout to a
 * slot in an array, mapBindings fills that array by walking the root's hierarchy, and the private
 * constructor casts each slot to the field type the superclass expects. Slot 0 holds the root
 * LinearLayout and the ids fill slots 1 through 31, so the array length is 32. Rebinding is
 * tracked by a single dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero. No variables or observed fields
 * are bound, so executing bindings only resets the flag.
 */
package com.almevel.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

public class TaskActivityTaskCreatePassThroughBindingImpl extends TaskActivityTaskCreatePassThroughBinding  {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table. For example, R.id.task_res is slot 5, so bindings[5] becomes the taskRes
     * field. Every slot number here must match the index read in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.select_book_dir, 2);
        sViewsWithIds.put(R.id.memo_text, 3);
        sViewsWithIds.put(R.id.res_choose, 4);
        sViewsWithIds.put(R.id.task_res, 5);
        sViewsWithIds.put(R.id.task_create_dg, 6);
        sViewsWithIds.put(R.id.exercise_choose, 7);
        sViewsWithIds.put(R.id.exercise_tv, 8);
        sViewsWithIds.put(R.id.show_answer_time_clickview, 9);
        sViewsWithIds.put(R.id.show_answer_time_text, 10);
        sViewsWithIds.put(R.id.exercise_sort_text_clickview, 11);
        sViewsWithIds.put(R.id.exercise_sort_text, 12);
        sViewsWithIds.put(R.id.exercise_doing_mode_clickview, 13);
        sViewsWithIds.put(R.id.exercise_doing_mode, 14);
        sViewsWithIds.put(R.id.taskPassModeParent, 15);
        sViewsWithIds.put(R.id.task_pass_mode_clickview, 16);
        sViewsWithIds.put(R.id.task_pass_mode_tv, 17);
        sViewsWithIds.put(R.id.task_exercises_pass_mode_exercise_parent, 18);
        sViewsWithIds.put(R.id.task_exercises_pass_mode_clickview, 19);
        sViewsWithIds.put(R.id.task_exercises_pass_mode_tv, 20);
        sViewsWithIds.put(R.id.task_exercises_pass_mode_res_parent, 21);
        sViewsWithIds.put(R.id.task_res_pass_mode_clickview, 22);
        sViewsWithIds.put(R.id.task_res_pass_mode_tv, 23);
        sViewsWithIds.put(R.id.receiver_count, 24);
        sViewsWithIds.put(R.id.classListView, 25);
        sViewsWithIds.put(R.id.sendTime_layout, 26);
        sViewsWithIds.put(R.id.send_time, 27);
        sViewsWithIds.put(R.id.openTime_layout, 28);
        sViewsWithIds.put(R.id.open_time, 29);
        sViewsWithIds.put(R.id.title_text, 30);
        sViewsWithIds.put(R.id.submit, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings has to run before the superclass constructor, so its result is produced here and
     * forwarded through this(...) to the private constructor.
     */
    public TaskActivityTaskCreatePassThroughBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because nothing in this layout is observed. Each cast must
     * match the type of the view at that slot, or construction fails with ClassCastException.
     */
    private TaskActivityTaskCreatePassThroughBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.almevel.comm.views.EbagListView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (com.almevel.mumuview.view.SelectBookAndDirView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[31]
            , (com.almevel.task.view.TaskDragGrid) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[30]
            );
        // The root view from slot 0 is kept privately, since no public field exposes it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings read in order to place the root in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    /**
     * Sets the single flag bit under the instance lock, then asks the base class to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction onward and after each invalidateAll, until the next
     * executeBindings clears the flag.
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

    /**
     * Stores nothing and reports true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observed fields exist, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * With no expressions to evaluate, a pass only resets the flag to 0, after which
     * hasPendingBindings returns false.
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
