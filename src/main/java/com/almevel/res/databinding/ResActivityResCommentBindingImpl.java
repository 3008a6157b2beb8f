/*
 * Concrete binding for res_activity_res_comment. mapBindings fills a 12-slot array from the id
 * table and the root's binding tag, and the private constructor casts each slot into the parent's
 * fields. With no variables or observed fields, binding only tracks a dirty flag: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it.
 */
package com.almevel.res.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.res.R;

public class ResActivityResCommentBindingImpl extends ResActivityResCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is missing from this table because the root is found through its binding tag, not
        // its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.res_type_img, 1);
        // The id name fills slot 2, which becomes nameView.
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.res_type_tv, 3);
        sViewsWithIds.put(R.id.res_time_tv, 4);
        sViewsWithIds.put(R.id.res_comment_rg, 5);
        sViewsWithIds.put(R.id.res_comment_tv_1, 6);
        sViewsWithIds.put(R.id.res_comment_star_1, 7);
        sViewsWithIds.put(R.id.res_comment_star, 8);
        sViewsWithIds.put(R.id.res_comment_content, 9);
        sViewsWithIds.put(R.id.res_comment_num_tv, 10);
        sViewsWithIds.put(R.id.res_comment_submit, 11);
    }

    public ResActivityResCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ResActivityResCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the parent's parameter order. For example, slot 8, res_comment_star,
        // becomes commentStar, and slot 7, res_comment_star_1, becomes commentStar1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RadioGroup) bindings[5]
            , (com.almevel.mumuview.view.RatingBar) bindings[8]
            , (com.almevel.mumuview.view.RatingBar) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tag that was used to find the root in slot 0.
        this.rootView.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit. Any nonzero value makes hasPendingBindings return
                // true.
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
        // Nothing is stored. The method returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the same lock as invalidateAll. No view changes because there are
        // no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
