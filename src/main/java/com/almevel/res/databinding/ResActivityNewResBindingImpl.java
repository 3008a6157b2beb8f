/*
 * Concrete binding for res_activity_new_res that collects its 25 views in one pass and gives them
 * to the abstract parent. A static table maps each view id to a slot in an Object array that
 * mapBindings fills. The private constructor then casts each slot to its field's type. The layout
 * has no variables and no observed fields, so the binding cycle only moves a dirty flag. The
 * constructor calls invalidateAll, which requests a rebind, and executeBindings then clears the
 * flag.
 */
package com.almevel.res.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.res.R;

public class ResActivityNewResBindingImpl extends ResActivityNewResBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must be unique and below the 25 given to mapBindings. Slots 0 and 1 are
        // missing here because those two views are found through their binding tags, not through
        // an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selectCount_layout, 2);
        sViewsWithIds.put(R.id.allSelectTv, 3);
        sViewsWithIds.put(R.id.cancelTv, 4);
        sViewsWithIds.put(R.id.selectCountTv, 5);
        sViewsWithIds.put(R.id.new_res_dir_view, 6);
        // The id res_locaiton_tv, used as spelled in R, fills slot 7, which becomes
        // resLocationView.
        sViewsWithIds.put(R.id.res_locaiton_tv, 7);
        sViewsWithIds.put(R.id.res_type_tv, 8);
        sViewsWithIds.put(R.id.res_share_select_tv, 9);
        sViewsWithIds.put(R.id.res_error_view, 10);
        sViewsWithIds.put(R.id.myFragmentLayout, 11);
        sViewsWithIds.put(R.id.selectAction_layout, 12);
        sViewsWithIds.put(R.id.shareTv, 13);
        sViewsWithIds.put(R.id.moveTv, 14);
        sViewsWithIds.put(R.id.deleteTv, 15);
        sViewsWithIds.put(R.id.renameTv, 16);
        sViewsWithIds.put(R.id.topTv, 17);
        sViewsWithIds.put(R.id.cancelFlowTv, 18);
        sViewsWithIds.put(R.id.zanTv, 19);
        sViewsWithIds.put(R.id.evaluationTv, 20);
        sViewsWithIds.put(R.id.moreTv, 21);
        sViewsWithIds.put(R.id.res_bottom_layout, 22);
        sViewsWithIds.put(R.id.res_upload_btn, 23);
        sViewsWithIds.put(R.id.res_wkj_btn, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ResActivityNewResBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length, so the highest usable slot is 24, which holds res_wkj_btn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ResActivityNewResBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false. The slots follow the parent's parameter order: slot 3, from allSelectTv's id,
        // comes first, and slot 18, cancelFlowTv, comes second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            , (com.almevel.mumuview.view.SelectBookAndDirView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (com.almevel.mumuview.view.ErrorView) bindings[10]
            , (com.almevel.res.view.ResChooseResLocationView) bindings[7]
            , (com.almevel.res.view.ResChooseMostView) bindings[9]
            , (com.almevel.mumuview.view.ResChooseTypeView) bindings[8]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers used to find these two views, so their
        // tags are free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only dirty bit this layout uses. Any nonzero value means a rebind is
                // pending.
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
        // Uses the same lock as invalidateAll and hasPendingBindings. No view is updated because
        // the layout has no binding expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
