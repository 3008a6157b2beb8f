/*
 * Concrete binding for mine_fragment_pad_personal_about with a LinearLayout root. It maps six id'd
 * views into slots 1 to 6 of a seven-element array in one tree walk and passes them to the
 * superclass in field order. The layout binds no variables, so executeBindings only clears the
 * pending flag, which invalidateAll sets and hasPendingBindings reads.
 */
package com.almevel.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

public class MineFragmentPadPersonalAboutBindingImpl extends MineFragmentPadPersonalAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the six ids fill slots 1 to 6 and mapBindings is asked
        // for 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.version_top_img, 1);
        sViewsWithIds.put(R.id.version_top_name_tv, 2);
        sViewsWithIds.put(R.id.layout_version_current, 3);
        sViewsWithIds.put(R.id.text_version, 4);
        sViewsWithIds.put(R.id.layout_version_new, 5);
        sViewsWithIds.put(R.id.text_version_new, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public MineFragmentPadPersonalAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs in the argument list because the views have to exist before the
        // superclass constructor stores them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MineFragmentPadPersonalAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot assigned above; for example, slot 3 is
        // layout_version_current and goes to the first parameter, layoutVersionCurrent.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on that view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so the whole flag is replaced.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the writes in invalidateAll and executeBindings.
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
            // Nothing is pushed to the views; clearing the flag just ends the pending state until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
