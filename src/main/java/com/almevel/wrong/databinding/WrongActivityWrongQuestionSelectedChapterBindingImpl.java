/*
 * Concrete binding for the chapter-selection layout. It maps the inflated tree into a five-slot
 * array, hands slots 1 to 4 to the parent class fields and keeps slot 0 as the root LinearLayout.
 * Binding state is one dirty-flag word shared by invalidateAll, hasPendingBindings and
 * executeBindings under the instance lock. There are no variables or observed fields, so
 * executeBindings only clears the flag.
 */
package com.almevel.wrong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.wrong.R;

public class WrongActivityWrongQuestionSelectedChapterBindingImpl extends WrongActivityWrongQuestionSelectedChapterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.select_chapter_lv, 2);
        sViewsWithIds.put(R.id.select_chapter_num_tv, 3);
        sViewsWithIds.put(R.id.select_chapter_sure_tv, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WrongActivityWrongQuestionSelectedChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WrongActivityWrongQuestionSelectedChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here matches id registration order, so empty_view goes first and
        // select_chapter_sure_tv last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ExpandableListView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work, since executeBindings never reads
                // individual bits.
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
        // Returns true for every variable id without storing anything.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
