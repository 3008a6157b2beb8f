/*
 * Wires the mine_activity_teacher_add_class layout to its binding by mapping eleven views with ids
 * and the root into a 12-slot array. The private constructor casts each slot into the superclass
 * parameter order, keeps the root LinearLayout privately, clears its tag, registers the binding on
 * the root and requests a first rebind. With no variables or observable fields, a rebind only
 * clears the dirty flag.
 */
package com.almevel.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.mine.R;

public class MineActivityTeacherAddClassBindingImpl extends MineActivityTeacherAddClassBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 11; field names rename the _ll suffix to Layout, _tv to Text and _bt to
        // Button, so add_book_ll at slot 2 becomes addBookLayout.
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.add_book_ll, 2);
        sViewsWithIds.put(R.id.add_book_tv, 3);
        sViewsWithIds.put(R.id.add_grade_ll, 4);
        sViewsWithIds.put(R.id.add_grade_tv, 5);
        sViewsWithIds.put(R.id.add_class_ll, 6);
        sViewsWithIds.put(R.id.add_class_tv, 7);
        sViewsWithIds.put(R.id.add_subject_ll, 8);
        sViewsWithIds.put(R.id.add_subject_tv, 9);
        sViewsWithIds.put(R.id.current_year_tv, 10);
        sViewsWithIds.put(R.id.add_yes_bt, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineActivityTeacherAddClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MineActivityTeacherAddClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is sorted by field name, not by slot: after book at slots 2 and 3 comes class
        // at 6 and 7, then grade at 4 and 5. The view with id add_class_ll must be a LinearLayout
        // and the other three containers RelativeLayouts, or a cast here throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            );
        // The root stays private; its tag was only needed for mapping and is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view for later lookups.
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags changes only under this instance lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings resets the flags.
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

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
