/*
 * Concrete binding for main_activity_tdclogin that finds the root and the five views that carry
 * ids in one pass and hands them to the abstract parent. It stores no variables and observes no
 * fields, so its rebind cycle only tracks a dirty flag. The constructor calls invalidateAll, which
 * sets the flag and asks the library to rebind, and executeBindings then clears the flag without
 * touching any view.
 */
package com.almevel.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.base.view.HeadView;
import com.almevel.main.R;

public class MainActivityTdcloginBindingImpl extends MainActivityTdcloginBinding {

    //------------------ViewDataBinding的属性部分-------------------

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is left for the root, so
     * slots 1 to 5 hold the views below it.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bar, 1);
        viewsWithIds.put(R.id.user_icon, 2);
        viewsWithIds.put(R.id.lin, 3);
        viewsWithIds.put(R.id.login_yes, 4);
        viewsWithIds.put(R.id.login_no, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;

    //------------------ViewDataBinding的属性部分-------------------

    private long dirtyFlags = -1;  //标识位

    //------------------ViewDataBinding的复写部分-------------------

    public MainActivityTdcloginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus the five ids in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1, so a new binding reports pending work until executeBindings
            // has run once and set it to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    //------------------ViewDataBinding的复写部分-------------------

    private MainActivityTdcloginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundsViews) {

        // Indices follow viewsWithIds, not the parameter order: for example loginNo is
        // R.id.login_no, put at 5, so boundsViews[5] is passed ahead of loginYes at index 4.
        super(bindingComponent, root, 0
                , (View) boundsViews[1], (LinearLayout) boundsViews[3], (Button) boundsViews[5], (TextView) boundsViews[4], (HeadView) boundsViews[2]);

        this.rootLayout = (LinearLayout) boundsViews[0];//第一个是根
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
