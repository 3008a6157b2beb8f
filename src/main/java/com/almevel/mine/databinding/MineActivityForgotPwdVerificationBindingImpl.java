/*
 * Concrete binding for the forgot-password verification layout. It finds the layout's views once
 * through a table from view id to array index, passes them to the parent constructor, and keeps a
 * dirty flag that drives rebinding. The layout has no variables or observed fields, so a rebind
 * pass only clears that flag.
 */
package com.almevel.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.mine.R;

public class MineActivityForgotPwdVerificationBindingImpl extends MineActivityForgotPwdVerificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is left out of the table because it holds the root layout, which becomes
        // rootLayout. For example, R.id.code_btn maps to 5, so bindings[5] is cast to Button and
        // passed as codeButton.
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.textView5, 2);
        sViewsWithIds.put(R.id.phone_code_layout, 3);
        sViewsWithIds.put(R.id.phone_tv, 4);
        sViewsWithIds.put(R.id.code_btn, 5);
        sViewsWithIds.put(R.id.code_edit, 6);
        sViewsWithIds.put(R.id.question_answer_layout, 7);
        sViewsWithIds.put(R.id.question_tv, 8);
        sViewsWithIds.put(R.id.answer_edit, 9);
        sViewsWithIds.put(R.id.submit_btn, 10);
    }

    public MineActivityForgotPwdVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is one more than the highest index in sViewsWithIds, so every mapped view
        // has a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MineActivityForgotPwdVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. The casts follow the parent's parameter order, not index
        // order, so answerEdit comes second from bindings[9].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout's marker tag on the root layout, and setRootTag then links root to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag this layout uses, under the same lock as the other
                // flag methods.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flags.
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
            // There are no view values to write, so a pass only clears the flags, and
            // hasPendingBindings is false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
