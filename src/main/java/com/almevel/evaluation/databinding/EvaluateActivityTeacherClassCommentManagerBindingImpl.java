/*
 * Concrete binding for the comment manager layout: it locates six id-bearing views plus the root,
 * and holds no variables or expressions. sViewsWithIds assigns slots 1 to 6, and mapBindings fills
 * a seven-slot array from the tree under root. The private constructor casts the slots in the
 * parent's parameter order. Construction ends by tagging the root with this binding and calling
 * invalidateAll, whose scheduled executeBindings only clears the dirty flag.
 */
package com.almevel.evaluation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.evaluation.R;

public class EvaluateActivityTeacherClassCommentManagerBindingImpl extends EvaluateActivityTeacherClassCommentManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinner1, 1);
        sViewsWithIds.put(R.id.spinner2, 2);
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.myFragmentLayout, 4);
        sViewsWithIds.put(R.id.btn_add, 5);
        sViewsWithIds.put(R.id.btn_sync, 6);
    
    }

    public EvaluateActivityTeacherClassCommentManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 for the root plus one for each id. For example, btn_add fills slot 5
        // and becomes btnAdd.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EvaluateActivityTeacherClassCommentManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (com.almevel.mumuview.view.FragmentLayoutLine) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (org.angmarch.views.NiceSpinner) bindings[1]
            , (org.angmarch.views.NiceSpinner) bindings[2]
            );
        // Replaces the layout tag that the root carried for mapping with the binding itself.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind instead of running it now. Until it runs, hasPendingBindings
        // reports true.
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
            // No variables are declared, so the arguments are ignored and true is returned.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate. Clearing the flag is the only effect, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
