/*
 * Concrete binding for wrong_activity_class_wrong with no layout variables and no observed fields.
 * A static table maps nine view IDs to slots 2 to 10 of an 11-element array that mapBindings fills
 * from the inflated tree. The private constructor casts each slot to the type the parent
 * constructor expects and keeps slots 0 and 1 as private layouts. Rebinding is tracked by one long
 * of dirty flags guarded by synchronized(this): invalidateAll sets bit 0 and requests a rebind,
 * hasPendingBindings reports any set bit, and executeBindings clears the flags without writing to
 * any view.
 */
package com.almevel.wrong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.wrong.R;

import org.angmarch.views.NiceSpinner;

public class WrongActivityClassWrongBindingImpl extends WrongActivityClassWrongBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so there is no include table.
        sIncludes = null;
        // Keys are view IDs and values are indexes into the bindings array. For example,
        // class_wrong_listview is stored at slot 6, which the constructor casts to ListView and
        // passes as listView. Slots 0 and 1 are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.class_subject_sp, 3);
        sViewsWithIds.put(R.id.class_wrong_select_tv, 4);
        sViewsWithIds.put(R.id.refresh_srl_class, 5);
        sViewsWithIds.put(R.id.class_wrong_listview, 6);
        sViewsWithIds.put(R.id.class_wrong_num_tv, 7);
        sViewsWithIds.put(R.id.class_wrong_down_btn, 8);
        sViewsWithIds.put(R.id.class_wrong_ct_btn, 9);
        sViewsWithIds.put(R.id.class_wrong_gg_btn, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public WrongActivityClassWrongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, covering slots 0 to 10; the highest index in the table is 10, for
        // class_wrong_gg_btn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WrongActivityClassWrongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor. ctButton takes slot 9 and downButton
        // takes slot 8, both Buttons, so an index edited out of step with the table still compiles
        // but puts the wrong view in a field.
        super(bindingComponent, root, 0
            , (NiceSpinner) bindings[3]
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (Button) bindings[10]
            , (ListView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (View) bindings[2]
            , (SmartRefreshLayout) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because the layout has no variables; any non-zero value
                // counts as pending.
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
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate. Clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
