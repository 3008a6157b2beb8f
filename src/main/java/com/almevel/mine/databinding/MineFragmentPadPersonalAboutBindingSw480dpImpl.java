/*
 * Concrete binding for mine_fragment_pad_personal_about whose id table, slot order, LinearLayout
 * root and dirty-flag handling are the same as those of MineFragmentPadPersonalAboutBindingImpl.
 * One mapBindings walk fills a seven-element array, slots 1 to 6 go to the superclass in field
 * order, and invalidateAll marks a rebind as pending. executeBindings writes nothing to the views
 * and only clears that flag.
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

public class MineFragmentPadPersonalAboutBindingSw480dpImpl extends MineFragmentPadPersonalAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The six ids map to slots 1 to 6, leaving slot 0 for the root, which is why 7 slots are
        // requested below.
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

    public MineFragmentPadPersonalAboutBindingSw480dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the views before delegating, since the superclass constructor needs them as
        // arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MineFragmentPadPersonalAboutBindingSw480dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume the resource tree holds these exact view types at these ids; for
        // example, slot 1 must be the ImageView version_top_img.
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
        // Records this binding on the root view so that binding the same view again finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because nothing beyond a full rebind is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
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
            // Clearing under the lock keeps this ordered with concurrent invalidateAll calls.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
