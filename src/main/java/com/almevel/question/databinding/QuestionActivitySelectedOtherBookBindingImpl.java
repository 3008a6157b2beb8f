/*
 * Concrete binding the library creates for the other-book layout. The constructor maps the tree
 * into fourteen slots, hands slots 1 to 13 to the base fields in the base constructor's order,
 * keeps slot 0 as rootLayout and marks itself dirty. No variables or observed fields exist, so
 * binding work is limited to setting and clearing mDirtyFlags.
 */
package com.almevel.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.question.R;

public class QuestionActivitySelectedOtherBookBindingImpl extends QuestionActivitySelectedOtherBookBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include layouts, so there are no included bindings to map.
        sIncludes = null;
        // Maps ids to slots 1 through 13. Slot 0 is the root LinearLayout, which is kept as
        // rootLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.back_view, 3);
        sViewsWithIds.put(R.id.menu_back, 4);
        sViewsWithIds.put(R.id.left_cancel_tv, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.lin, 7);
        sViewsWithIds.put(R.id.btn1, 8);
        sViewsWithIds.put(R.id.textbtn, 9);
        sViewsWithIds.put(R.id.select_other_book_period_tv, 10);
        sViewsWithIds.put(R.id.select_other_book_subject_tv, 11);
        sViewsWithIds.put(R.id.select_other_book_material_tv, 12);
        sViewsWithIds.put(R.id.select_other_book_lv, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public QuestionActivitySelectedOtherBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private QuestionActivitySelectedOtherBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base field order, not slot order. For example, btn1 is at slot 8
        // and emptyView is empty at slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageButton) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ListView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The root LinearLayout is kept only in this class, not in the base.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After the root tag is cleared, setRootTag ties this binding to the root view.
        setRootTag(root);
        // The first executeBindings call then has a pending rebind to clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a full rebind; the field starts with all bits set, so a new
                // binding reports pending bindings even before this runs.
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
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
