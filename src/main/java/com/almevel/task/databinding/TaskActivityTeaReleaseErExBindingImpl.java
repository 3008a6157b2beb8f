/*
 * Builds the release screen's binding: a table gives the eleven view ids slots 1 to 11, and
 * mapBindings collects twelve views with the root in slot 0. The constructor hands the slots to
 * the parent in field order. The root stays private as mboundView0, and with no expressions to
 * bind, the flag methods just record and clear a pending rebind.
 */
package com.almevel.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

/** task_activity_tea_release_er_ex has no variables: rebinding only clears the dirty flag. */
public class TaskActivityTeaReleaseErExBindingImpl extends TaskActivityTeaReleaseErExBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout order: menu_back is 1, so bindings[1] becomes menuBack, and
        // submit is 11, passed next to last.
        sViewsWithIds.put(R.id.menu_back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.again_hint_tv, 3);
        sViewsWithIds.put(R.id.sendTime_layout, 4);
        sViewsWithIds.put(R.id.send_time, 5);
        sViewsWithIds.put(R.id.openTime_layout, 6);
        sViewsWithIds.put(R.id.open_time, 7);
        sViewsWithIds.put(R.id.closeTime_layout, 8);
        sViewsWithIds.put(R.id.close_time, 9);
        sViewsWithIds.put(R.id.hint_tv, 10);
        sViewsWithIds.put(R.id.submit, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set. invalidateAll in the constructor lowers it to 0x1, which stays
     * pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public TaskActivityTeaReleaseErExBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 is the eleven ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TaskActivityTeaReleaseErExBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared after mapping, and setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is the same lock that hasPendingBindings and executeBindings use, so a write to the
        // 64-bit flag is never seen half done.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so nothing is stored, and it returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
