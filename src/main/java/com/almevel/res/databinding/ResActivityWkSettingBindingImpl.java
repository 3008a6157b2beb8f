/*
 * Concrete settings binding. mapBindings scans the inflated tree once into a nine-slot array: slot
 * 0 is the root and slots 1 to 8 are the views listed in sViewsWithIds. The constructor hands
 * those slots to the superclass by type. No variables or observed fields exist, so binding reduces
 * to a dirty flag set by invalidateAll and cleared by executeBindings.
 */
package com.almevel.res.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.res.R;

public class ResActivityWkSettingBindingImpl extends ResActivityWkSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot. Adding a view means a new entry here, a larger count in
        // mapBindings and a matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.new_res_dir_view, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.memo_text, 4);
        sViewsWithIds.put(R.id.wk_setting_select_img_rl, 5);
        sViewsWithIds.put(R.id.main_img_iv, 6);
        sViewsWithIds.put(R.id.select_img_iv, 7);
        sViewsWithIds.put(R.id.music_text, 8);
    }

    public ResActivityWkSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ResActivityWkSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot numbers above. For example, slot 6 is main_img_iv and
        // becomes mainImageView, and slot 7 is select_img_iv and becomes selectImageView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[6]
            , (EditText) bindings[4]
            , (TextView) bindings[8]
            , (SelectBookAndDirView) bindings[2]
            , (ImageView) bindings[7]
            , (View) bindings[1]
            , (EditText) bindings[3]
            , (RelativeLayout) bindings[5]
            );
        // root here is the inherited LinearLayout field from slot 0, not the View parameter. Its
        // plain tag is cleared before setRootTag stores this binding on the parameter.
        this.root.setTag(null);
        setRootTag(root);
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
