/*
 * Concrete binding for the card detail layout. One mapBindings pass finds all ten bound views, the
 * typed ones go to the parent constructor, and a single dirty-flag word records whether a rebind
 * is pending. The layout declares no variables and observes no fields, so a rebind only clears the
 * flag. Each method that touches mDirtyFlags does so under the instance lock.
 */
package com.almevel.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

public class QuestionActivityCardDetailBindingImpl extends QuestionActivityCardDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1 have no id entry, so
        // mapBindings finds them through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_detail_list_title_layout, 2);
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.preview_mListView, 4);
        sViewsWithIds.put(R.id.card_detail_list_bottom_layout, 5);
        sViewsWithIds.put(R.id.card_detail_list_bottom_num_layout, 6);
        sViewsWithIds.put(R.id.card_detail_list_bottom_img, 7);
        sViewsWithIds.put(R.id.card_detail_list_bottom_num_tv, 8);
        sViewsWithIds.put(R.id.card_detail_list_bottom_go_basket_btn, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public QuestionActivityCardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, covering slots 0 to 9; 9 is the highest slot named above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private QuestionActivityCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is bound. Each cast must match the slot
        // given to that id: card_detail_list_bottom_go_basket_btn is slot 9, so bindings[9]
        // becomes goBasketButton.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ExpandableListView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed to locate the view, so it is cleared once the reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; it marks a full rebind as pending before
                // requestRebind schedules one.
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
