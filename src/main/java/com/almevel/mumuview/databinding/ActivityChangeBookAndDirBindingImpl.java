/*
 * Wires the activity_change_book_and_dir views into the base binding without any data variables.
 * The static id table tells mapBindings which array slot each view with an id fills. The private
 * constructor casts those slots into the base class fields. The dirty-flag methods keep the rebind
 * cycle running even though there is nothing to bind. Construction ends with invalidateAll(), so a
 * later executeBindings() pass only clears the flag.
 */
package com.almevel.mumuview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.mumuview.R;

public class ActivityChangeBookAndDirBindingImpl extends ActivityChangeBookAndDirBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot in the bindings array, and the constructor reads the same slots.
        // For example, R.id.bookListView maps to 5, and bindings[5] is cast to EbagListView. Slot
        // 0 stays for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_change_book_and_dir, 1);
        sViewsWithIds.put(R.id.bookName_parent, 2);
        sViewsWithIds.put(R.id.bookName_tv, 3);
        sViewsWithIds.put(R.id.image_next, 4);
        sViewsWithIds.put(R.id.bookListView, 5);
        sViewsWithIds.put(R.id.dir_view, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChangeBookAndDirBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slot 0 for the root plus the six ids above. A new view id needs its
        // own slot here and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangeBookAndDirBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means there are no observed objects, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[1]
            , (com.almevel.comm.views.EbagListView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.almevel.mumuview.view.dirandpointview.DirAndPointView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag(root) ties this binding to the root,
        // so a later bind() on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks everything stale. requestRebind then schedules
                // executeBindings().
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
            // No variables exist, so the value is dropped and true is returned for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass here, and it makes hasPendingBindings()
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
