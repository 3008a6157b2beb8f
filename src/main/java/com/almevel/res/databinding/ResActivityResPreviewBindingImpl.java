/*
 * Maps the preview layout into fifteen slots and routes them to the base fields, keeping the root
 * LinearLayout in a private field of its own. The binding cycle carries no variables. The
 * constructor clears the root's tag, records the root and calls invalidateAll, and executeBindings
 * later just resets the dirty flag.
 */
package com.almevel.res.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.res.R;

public class ResActivityResPreviewBindingImpl extends ResActivityResPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices read in the private constructor. For example,
        // R.id.downloadTv goes to slot 14, which is passed as the second superclass argument and
        // ends up in downBtn.
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.rel, 4);
        sViewsWithIds.put(R.id.last_tv, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.next_tv, 7);
        sViewsWithIds.put(R.id.start_btn, 8);
        sViewsWithIds.put(R.id.selectAction_layout, 9);
        sViewsWithIds.put(R.id.flowTv, 10);
        sViewsWithIds.put(R.id.zanTv, 11);
        sViewsWithIds.put(R.id.viewTv, 12);
        sViewsWithIds.put(R.id.evaluationTv, 13);
        sViewsWithIds.put(R.id.downloadTv, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ResActivityResPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots are needed: the root in slot 0 plus the fourteen id entries at 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ResActivityResPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Each cast must match
        // the class of the view placed in that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 has no id entry; mapBindings fills it with the root layout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since no variable or observed field needs a flag of its own.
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
            // With nothing to apply, clearing the flag completes the pass, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
