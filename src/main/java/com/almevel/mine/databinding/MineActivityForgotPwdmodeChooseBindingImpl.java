/*
 * Concrete binding for the mode-choice layout. It reads fifteen views out of an index array,
 * passes them to the parent in the parent's order, and keeps a one-bit dirty state. The layout has
 * no variables or observed fields, so rebinding writes no view values and only clears the state.
 */
package com.almevel.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.mine.R;

public class MineActivityForgotPwdmodeChooseBindingImpl extends MineActivityForgotPwdmodeChooseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // No included layouts, so no nested bindings are made.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0, the root layout, is not in the table. For example, R.id.forgorpwe_answer maps to
        // 8, so bindings[8] becomes answerIcon, and R.id.submit_nowey maps to 14, so bindings[14]
        // becomes submitNowayButton.
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.textView5, 2);
        sViewsWithIds.put(R.id.phone_layout, 3);
        sViewsWithIds.put(R.id.forgorpwe_phone, 4);
        sViewsWithIds.put(R.id.phone_tv, 5);
        sViewsWithIds.put(R.id.submit_phone, 6);
        sViewsWithIds.put(R.id.question_layout, 7);
        sViewsWithIds.put(R.id.forgorpwe_answer, 8);
        sViewsWithIds.put(R.id.question_tv, 9);
        sViewsWithIds.put(R.id.submit_question, 10);
        sViewsWithIds.put(R.id.noway_layout, 11);
        sViewsWithIds.put(R.id.forgorpwe_noway, 12);
        sViewsWithIds.put(R.id.qq_tv, 13);
        sViewsWithIds.put(R.id.submit_nowey, 14);
    }

    public MineActivityForgotPwdmodeChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 15 covers slots 0 to 14, the highest being submit_nowey.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MineActivityForgotPwdmodeChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slots, so the second argument is
        // answerIcon from bindings[8] and the third is nowayIcon from bindings[12].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root layout's marker tag, and setRootTag then ties root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so that the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes bit 0, the only flag, under the lock that the other flag methods also take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set at first, and the constructor's invalidateAll narrows this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
