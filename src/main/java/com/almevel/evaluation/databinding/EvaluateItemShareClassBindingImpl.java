/*
 * Concrete binding for the share-class item that declares no variables, so it only locates views
 * and tracks whether a rebind is pending. The public constructor has ViewDataBinding.mapBindings
 * fill a three-slot array: slot 0 is the root, slot 1 the check box and slot 2 the name text. The
 * private constructor then hands those slots to the abstract parent. invalidateAll sets a dirty
 * flag and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it, each
 * under the instance lock.
 */
package com.almevel.evaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.evaluation.R;

public class EvaluateItemShareClassBindingImpl extends EvaluateItemShareClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // These values are the array slots mapBindings fills; each must stay below the count of 3
        // passed in the constructor.
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.name_tv, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts non-zero, so hasPendingBindings reports true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public EvaluateItemShareClassBindingImpl(@Nullable DataBindingComponent localFieldId, @NonNull View root) {
        this(localFieldId, root, ViewDataBinding.mapBindings(localFieldId, root, 3, sIncludes, sViewsWithIds));
    }

    private EvaluateItemShareClassBindingImpl(DataBindingComponent localFieldId, View root,
            Object[] components) {
        super(localFieldId, root, 0, (CheckBox) components[1], (TextView) components[2]);
        this.rootLayout = (LinearLayout) components[0];
        // Clears the root's tag so the layout's own tag does not remain on it once mapping is
        // done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces one initial binding pass, so a freshly created binding always starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled but stores nothing, so setting a variable never
        // changes the views.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated here; clearing the flag is the only effect of a rebind.
            dirtyFlags = 0;
        }
    }
}
