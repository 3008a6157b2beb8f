/*
 * Binds the comment-list screen's views once, at construction, and carries no data variables, so
 * its binding cycle only sets and clears a dirty flag. The public constructor has mapBindings walk
 * the root into a six-slot array. The private constructor hands five slots to the superclass,
 * keeps slot 1 itself, and calls invalidateAll, whose scheduled executeBindings only resets the
 * flag.
 */
package com.almevel.res.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.res.R;

public class ResActivityResCommentListBindingImpl extends ResActivityResCommentListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 2 to 5 are the slots read in the private constructor; slots 0 and 1 have no id
        // entry and are filled by mapBindings from the views' binding tags.
        sViewsWithIds.put(R.id.layout_title_bar_all, 2);
        sViewsWithIds.put(R.id.layout_empty_view, 3);
        sViewsWithIds.put(R.id.refresh_srl_class, 4);
        sViewsWithIds.put(R.id.mListView, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout3;

    public ResActivityResCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: slots 0 and 1 for the two tagged layouts, plus the four id entries
        // at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ResActivityResCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ListView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        // The tags were needed only for mapBindings to place these views, so they are cleared once
        // the views are in their slots.
        this.rootLayout.setTag(null);
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks one pending pass; requestRebind then schedules
                // executeBindings, which clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
