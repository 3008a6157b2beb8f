/*
 * Finds the filter layout's views in one pass over the inflated tree, then passes them, cast from
 * their array slots, to the parent constructor. The root is located by binding tag and the other
 * eleven views by id, giving twelve slots. The only binding state is a one-word dirty flag that
 * invalidateAll sets and executeBindings clears, since no variables or observable fields are
 * handled.
 */
package com.almevel.question.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

public class QuestionActivityGroupFilterBindingImpl extends QuestionActivityGroupFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_view, 1);
        sViewsWithIds.put(R.id.question_filter_apply_gv, 2);
        sViewsWithIds.put(R.id.question_filter_year_gv, 3);
        sViewsWithIds.put(R.id.question_filter_grade_gv, 4);
        sViewsWithIds.put(R.id.question_filter_sort_rg, 5);
        sViewsWithIds.put(R.id.question_filter_sort_upload_asc_rb, 6);
        sViewsWithIds.put(R.id.question_filter_sort_upload_des_rb, 7);
        sViewsWithIds.put(R.id.question_filter_sort_apply_des_rb, 8);
        sViewsWithIds.put(R.id.question_filter_sort_apply_asc_rb, 9);
        sViewsWithIds.put(R.id.question_filter_reset_btn, 10);
        sViewsWithIds.put(R.id.question_filter_sure_btn, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public QuestionActivityGroupFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots hold the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private QuestionActivityGroupFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.question_filter_sort_apply_asc_rb maps to 9, so bindings[9] is cast to
        // RadioButton and passed fifth, as questionFilterSortApplyAscRb.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.almevel.comm.views.EbagGridView) bindings[2]
            , (com.almevel.comm.views.EbagGridView) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.Button) bindings[11]
            , (com.almevel.comm.views.EbagGridView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this instance from the root view.
        setRootTag(root);
        // Ensures a first executeBindings runs and clears the flag.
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
            // This is true from construction until the first executeBindings, and only
            // invalidateAll sets the flag again.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
