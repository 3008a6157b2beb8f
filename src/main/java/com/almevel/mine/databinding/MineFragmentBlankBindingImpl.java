/*
 * Concrete binding for mine_fragment_blank, whose root view is a ScrollView. The constructor walks
 * the inflated tree once with mapBindings, using the sViewsWithIds table to drop each view that
 * has an id into a fixed slot of a 14-element array. It then hands those slots to the superclass
 * in field order. No variables are bound here: executeBindings writes nothing to the views, so the
 * dirty flag only records whether a rebind is pending.
 */
package com.almevel.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.base.view.HeadView;
import com.almevel.mine.R;

public class MineFragmentBlankBindingImpl extends MineFragmentBlankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. The slots run from 1 to 13 and slot 0 is kept for
        // the root, which is why mapBindings is asked for 14 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.fragment_qr_code_iv, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.user_icon, 4);
        sViewsWithIds.put(R.id.user_location, 5);
        sViewsWithIds.put(R.id.user_name, 6);
        sViewsWithIds.put(R.id.fragment_mine_integral_layout, 7);
        sViewsWithIds.put(R.id.fragment_mine_integral_tv, 8);
        sViewsWithIds.put(R.id.teaching_setting, 9);
        sViewsWithIds.put(R.id.myClass, 10);
        sViewsWithIds.put(R.id.info_tv, 11);
        sViewsWithIds.put(R.id.student_down_load, 12);
        sViewsWithIds.put(R.id.setting, 13);
    }
    @NonNull
    private final ScrollView mboundView0;

    public MineFragmentBlankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must be mapped before the superclass constructor runs, so mapBindings is
        // called inside the argument list of this delegating constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MineFragmentBlankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked. Each cast must match
        // the view found at that slot; for example, slot 2 holds the ImageView with id
        // fragment_qr_code_iv and feeds fragmentQrCodeIv.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[1]
            , (HeadView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's tag is cleared first, and then setRootTag stores this binding on the root so
        // that a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is replaced, not OR-ed, because bit 0 is the only flag this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that the writers use, so a value set on another
            // thread is seen here.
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
            // Clearing the flag under the lock makes hasPendingBindings return false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
