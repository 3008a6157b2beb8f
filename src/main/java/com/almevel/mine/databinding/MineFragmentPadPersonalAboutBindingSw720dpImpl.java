/*
 * Concrete binding for mine_fragment_pad_personal_about with the same id table, slot order,
 * LinearLayout root and flag handling as the other two pad-about implementations in this package.
 * The constructor maps six views into slots 1 to 6 in one tree walk, passes them to the superclass
 * in field order, and then tags the root and requests a first rebind. executeBindings only clears
 * the pending flag, because no variables are bound.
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

public class MineFragmentPadPersonalAboutBindingSw720dpImpl extends MineFragmentPadPersonalAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 6 while slot 0 holds the root, which gives the count of 7 passed to
        // mapBindings.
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

    public MineFragmentPadPersonalAboutBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapping happens in the argument list so that the superclass constructor receives
        // views that have already been found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MineFragmentPadPersonalAboutBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order differs from the slot order; for example, slot 5 (layout_version_new) is
        // the second argument because layoutVersionNew is the second field.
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
        // Lets a later bind on this root view return this same binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag with bit 0, the only bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The synchronized read matches the synchronized writes elsewhere in this class.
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
            // Nothing is written to the views; this only resets the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
