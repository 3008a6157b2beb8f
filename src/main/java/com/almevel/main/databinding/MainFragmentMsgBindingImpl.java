/*
 * Concrete binding for the message fragment layout, which carries no variables or expressions. The
 * constructor has the library map the view tree into a 10-slot array using the id table from the
 * static block. It passes the slots to MainFragmentMsgBinding's constructor and marks one rebind
 * pending, and executeBindings only clears that mark.
 */
package com.almevel.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.main.R;

public class MainFragmentMsgBindingImpl extends MainFragmentMsgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 for the id'd views, plus slot 0 for the root LinearLayout, give the 10 used in
     * the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_o2_instant_message, 4);
        sViewsWithIds.put(R.id.image_o2_in_con_avatar, 5);
        sViewsWithIds.put(R.id.tv_o2_in_con_title, 6);
        sViewsWithIds.put(R.id.tv_o2_in_con_last_message, 7);
        sViewsWithIds.put(R.id.tv_o2_in_con_last_message_time, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainFragmentMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainFragmentMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 1 for empty, then
        // slots 5, 4, 9, 2, 7, 8, 6 and 3. The 0 is _localFieldCount, so onFieldChange has no
        // fields to watch.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (net.zoneland.x.bpm.mobile.v1.zoneXBPM.widgets.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root itself. After its tag is cleared, setRootTag records this binding on
        // the root view so the binding can be found from it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the initial all-ones flags with bit 0 and schedules a rebind through the library.
     */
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

    /**
     * With no layout variables, every id is accepted and its value ignored.
     */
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
