/*
 * Maps the group-detail layout's views into the base fields and keeps two views the base omits:
 * the root and a header. The id table starts at slot 2 because slot 0 is the root and slot 1 holds
 * the header, which mapBindings locates without an id entry. After the views are stored and their
 * tags cleared, the dirty flag only tracks pending state.
 */
package com.almevel.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.question.R;

public class QuestionActivityGroupDetailBindingImpl extends QuestionActivityGroupDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.question_detail_title_layout, 2);
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.preview_mListView, 4);
        sViewsWithIds.put(R.id.test_basket_bottom_layout, 5);
        sViewsWithIds.put(R.id.test_basket_num_layout, 6);
        sViewsWithIds.put(R.id.basket_img, 7);
        sViewsWithIds.put(R.id.test_basket_num_tv, 8);
        sViewsWithIds.put(R.id.go_basket_btn, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout headerLayout;

    public QuestionActivityGroupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, the header, and ids mapped to 2 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private QuestionActivityGroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: basket_img is slot 7 and becomes basketImage, and
        // go_basket_btn is slot 9 and becomes goBasketButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.ExpandableListView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is not in the id table; its tag is cleared here like the root's.
        this.headerLayout = (android.widget.RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 over the all-ones initializer and queues a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is kept.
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
            // No view is updated; only the pending state is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
