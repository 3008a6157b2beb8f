/*
 * Concrete binding for prepare_fragment_prelesson3. It maps the inflated tree into an array of
 * views and hands the typed ones to the parent constructor. The layout has no variables or
 * observed fields, so the dirty-flag cycle is minimal. The constructor calls invalidateAll, which
 * sets the single flag and requests a rebind, and executeBindings only clears it again.
 * hasPendingBindings is therefore true only between an invalidation and the next executeBindings.
 */
package com.almevel.prepare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.prepare.R;

public class PrepareFragmentPrelesson3BindingImpl extends PrepareFragmentPrelesson3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slots 0 and 1 hold the two
        // untagged-id containers, so id slots start at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_empty_view, 2);
        sViewsWithIds.put(R.id.create_layout, 3);
        sViewsWithIds.put(R.id.create_img, 4);
        sViewsWithIds.put(R.id.collect_layout, 5);
        sViewsWithIds.put(R.id.collect_img, 6);
        sViewsWithIds.put(R.id.share_layout, 7);
        sViewsWithIds.put(R.id.share_img, 8);
        sViewsWithIds.put(R.id.refresh_srl_class, 9);
        sViewsWithIds.put(R.id.lv_exercise, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public PrepareFragmentPrelesson3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the highest slot used is 10, so slots 0 through 10 are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PrepareFragmentPrelesson3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Each cast reads the slot paired with its id above; for example,
        // collectImg reads slot 6 because R.id.collect_img was put at 6. Changing a slot on one
        // side only would hand over the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ListView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the container carried for mapping, once it has been resolved into this
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined, so marking everything dirty means setting 0x1.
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
            // No variables exist, so nothing is stored, yet true is returned for every id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is nothing to react to, and false means no rebind is
        // requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
