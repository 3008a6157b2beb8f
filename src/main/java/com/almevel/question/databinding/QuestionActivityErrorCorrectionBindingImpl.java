/*
 * Binds the error-correction layout's views to typed fields without setting any values in them.
 * The static id table gives each of six view ids a slot in the array that mapBindings fills, with
 * slot 0 for the root. The private constructor casts each slot into the matching superclass field,
 * then schedules a first pass. The dirty flag, guarded by this object's lock, records whether a
 * pass is owed, and executeBindings only clears it.
 */
package com.almevel.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.question.R;

public class QuestionActivityErrorCorrectionBindingImpl extends QuestionActivityErrorCorrectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error_tigan, 1);
        sViewsWithIds.put(R.id.error_jiexi, 2);
        sViewsWithIds.put(R.id.error_daan, 3);
        sViewsWithIds.put(R.id.error_correction_et, 4);
        sViewsWithIds.put(R.id.error_content_number, 5);
        sViewsWithIds.put(R.id.error_correction_submit_bt, 6);
    }

    public QuestionActivityErrorCorrectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus ids mapped to 1 through 6, so the count must exceed the
        // highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuestionActivityErrorCorrectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor, e.g. error_correction_et is slot 4
        // and is cast to ContainsEmojiEditText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.almevel.mumuview.view.ContainsEmojiEditText) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and queues a pass.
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
            // After this, hasPendingBindings reports false until invalidateAll sets a bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
