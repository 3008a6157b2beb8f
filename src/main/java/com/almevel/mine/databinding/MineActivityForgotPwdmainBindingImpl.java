/*
 * Concrete binding for the forgot-password main layout. It maps view ids to array slots, passes
 * four views to the parent and keeps the root layout privately. The single dirty bit is set on
 * creation and cleared by a rebind that writes nothing.
 */
package com.almevel.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.mine.R;

public class MineActivityForgotPwdmainBindingImpl extends MineActivityForgotPwdmainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // No included layouts, so no nested bindings are made.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root layout is not in the table; it takes slot 0. For example, R.id.name_edit maps
        // to 3, so bindings[3] becomes nameEdit.
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.textView5, 2);
        sViewsWithIds.put(R.id.name_edit, 3);
        sViewsWithIds.put(R.id.submit_btn, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MineActivityForgotPwdmainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 gives slots 0 to 4, enough for submit_btn at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MineActivityForgotPwdmainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Assigned only after super returns, because Java allows no field writes before the parent
        // constructor call.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the root layout's marker tag, and setRootTag then links root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0 under the shared lock, then requests a rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a rebind is still due.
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
     * Starts fully set, and invalidateAll in the constructor replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
