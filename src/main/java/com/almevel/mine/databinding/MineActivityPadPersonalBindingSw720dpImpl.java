/*
 * Binds one layout's root LinearLayout and sixteen views found by id to typed references, with no
 * data variables and no observable fields. The public constructor runs mapBindings over the
 * inflated tree to fill a 17-slot array from the id-to-slot table. The private constructor then
 * casts each slot and hands the views to the superclass in that superclass's parameter order. It
 * ends by marking the binding dirty, so the first rebind it requests only clears the flag again.
 */
package com.almevel.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.mine.R;

public class MineActivityPadPersonalBindingSw720dpImpl extends MineActivityPadPersonalBinding  {

    /**
     * No included layouts exist, so mapBindings gets null for them and fills only plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is a slot in the array mapBindings returns; slot 0 is kept for the root, so
        // these 16 ids plus the root give the size 17 used below.
        sViewsWithIds.put(R.id.image_head, 1);
        sViewsWithIds.put(R.id.image_ewm, 2);
        sViewsWithIds.put(R.id.text_school, 3);
        sViewsWithIds.put(R.id.text_name, 4);
        sViewsWithIds.put(R.id.layout_info, 5);
        sViewsWithIds.put(R.id.layout_save, 6);
        sViewsWithIds.put(R.id.layout_clear, 7);
        sViewsWithIds.put(R.id.text_cache_size, 8);
        sViewsWithIds.put(R.id.layout_setting, 9);
        sViewsWithIds.put(R.id.layout_about, 10);
        sViewsWithIds.put(R.id.text_version, 11);
        sViewsWithIds.put(R.id.layout_wifi, 12);
        sViewsWithIds.put(R.id.btn_network, 13);
        sViewsWithIds.put(R.id.btn_live, 14);
        sViewsWithIds.put(R.id.btn_logout, 15);
        sViewsWithIds.put(R.id.frame_content, 16);
    }

    public MineActivityPadPersonalBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and puts each view whose id appears in
        // sViewsWithIds into its mapped slot; a slot whose id is absent from the tree stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MineActivityPadPersonalBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: R.id.btn_live maps to slot
        // 14, and bindings[14] is cast to Button as the second view argument. A view of another
        // type in a slot throws ClassCastException here, during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[13]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (com.almevel.base.view.HeadView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // rootLayout is the slot-0 view; its layout tag only served to let mapBindings recognise
        // the root and is cleared once mapping is done.
        rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on the same view
        // returns it instead of building another.
        setRootTag(root);
        // Field initializers have already run, so this moves mDirtyFlags from all ones to 1 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this instance lock, here, in
        // hasPendingBindings and in executeBindings.
        synchronized(this) {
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
    /**
     * No variables are declared for this layout: the argument is not stored and the result is true
     * for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The local field count passed up is 0, so no observable is registered and every change report
     * returns false.
     */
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

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
