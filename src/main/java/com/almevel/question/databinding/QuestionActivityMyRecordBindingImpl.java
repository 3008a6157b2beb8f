/*
 * Concrete binding for question_activity_my_record. Its constructor has mapBindings gather the
 * layout's views into a 23-slot array, using a static table from view id to slot, and then passes
 * the slots to the superclass in the order of its fields. No variables or observable fields are
 * bound, so the dirty-flag cycle only marks a pass as pending and clears it again, and
 * executeBindings writes nothing to the views.
 */
package com.almevel.question.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

public class QuestionActivityMyRecordBindingImpl extends QuestionActivityMyRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 22 come from this table; slot 0, the root, is not listed and is filled from
        // the root's binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_quetion_group_tv, 1);
        sViewsWithIds.put(R.id.my_quetion_group_layout, 2);
        sViewsWithIds.put(R.id.create_qustion_group_layout, 3);
        sViewsWithIds.put(R.id.record_create_quetison_group_tv, 4);
        sViewsWithIds.put(R.id.record_create_quetison_group_count_tv, 5);
        sViewsWithIds.put(R.id.collect_qustion_group_layout, 6);
        sViewsWithIds.put(R.id.collect_qustion_group_tv, 7);
        sViewsWithIds.put(R.id.collect_qustion_group_count_tv, 8);
        sViewsWithIds.put(R.id.share_qustion_group_layout, 9);
        sViewsWithIds.put(R.id.share_qustion_group_tv, 10);
        sViewsWithIds.put(R.id.share_qustion_group_count_tv, 11);
        sViewsWithIds.put(R.id.my_quetion_tv, 12);
        sViewsWithIds.put(R.id.my_quetion_layout, 13);
        sViewsWithIds.put(R.id.create_qustion_layout, 14);
        sViewsWithIds.put(R.id.record_create_quetison_tv, 15);
        sViewsWithIds.put(R.id.record_create_quetison_count_tv, 16);
        sViewsWithIds.put(R.id.collect_qustion_layout, 17);
        sViewsWithIds.put(R.id.collect_qustion_tv, 18);
        sViewsWithIds.put(R.id.collect_qustion_count_tv, 19);
        sViewsWithIds.put(R.id.share_qustion_layout, 20);
        sViewsWithIds.put(R.id.share_qustion_tv, 21);
        sViewsWithIds.put(R.id.share_qustion_count_tv, 22);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public QuestionActivityMyRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 covers slots 0 to 22, so it must stay one more than the highest slot in the table, or
        // mapBindings would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private QuestionActivityMyRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot the table gives its view; for example collectCountTv
        // takes bindings[19], the slot mapped to collect_qustion_count_tv. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[18]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[22]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[20]
            , (TextView) bindings[21]
            );
        // The root LinearLayout is slot 0; its tag is cleared once it has been used to find the
        // view during mapping.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view later.
        setRootTag(root);
        // Called last, once every field is set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses; it replaces the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value held before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for every variable id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a change never
        // leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no expressions are bound;
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
