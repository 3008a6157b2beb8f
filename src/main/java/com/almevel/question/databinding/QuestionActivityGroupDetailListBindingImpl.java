/*
 * Builds the detail list binding by walking the inflated tree once, storing each tagged or
 * id-carrying view in an array slot, and casting the slots into the parent's constructor. A single
 * dirty-flag word tracks pending work. The constructor's invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it. Clearing is all a rebind does, because no variables or
 * observable fields are handled.
 */
package com.almevel.question.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

public class QuestionActivityGroupDetailListBindingImpl extends QuestionActivityGroupDetailListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. Slots 0 and 1 are not listed because the root and
        // mboundView1 are found by binding tag, so 17 slots cover indices 0 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 2);
        sViewsWithIds.put(R.id.group_detail_list_title_layout, 3);
        sViewsWithIds.put(R.id.back_view, 4);
        sViewsWithIds.put(R.id.menu_back, 5);
        sViewsWithIds.put(R.id.left_cancel_tv, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.lin, 8);
        sViewsWithIds.put(R.id.add, 9);
        sViewsWithIds.put(R.id.textbtn, 10);
        sViewsWithIds.put(R.id.preview_mListView, 11);
        sViewsWithIds.put(R.id.group_detail_list_bottom_layout, 12);
        sViewsWithIds.put(R.id.group_detail_list_bottom_num_layout, 13);
        sViewsWithIds.put(R.id.group_detail_list_bottom_img, 14);
        sViewsWithIds.put(R.id.group_detail_list_bottom_num_tv, 15);
        sViewsWithIds.put(R.id.group_detail_list_bottom_go_basket_btn, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The slot 1 view has no id, so it is held only to clear its binding tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public QuestionActivityGroupDetailListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private QuestionActivityGroupDetailListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is cast out of its slot. R.id.add maps to 9, so bindings[9] becomes the add
        // argument, first in the parent's list. A view of another class in a slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ExpandableListView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that identified this view while mapping, now that the field holds it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending. The field starts as all ones, and this
                // assignment replaces that with the single bit in use.
                mDirtyFlags = 0x1L;
        }
        // Asks for executePendingBindings to run on a later frame rather than binding right here.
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
