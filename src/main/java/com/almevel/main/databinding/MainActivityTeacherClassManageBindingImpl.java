/*
 * Concrete binding for main_activity_teacher_class_manage that collects the root and the eight
 * views that carry ids into a nine-slot array, then passes them, cast, to the abstract parent. It
 * has no variables or observed fields. The only runtime state is a dirty flag guarded by the
 * instance lock, set by invalidateAll and cleared by executeBindings, which changes no view.
 */
package com.almevel.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.main.R;

public class MainActivityTeacherClassManageBindingImpl extends MainActivityTeacherClassManageBinding {

    //------------------ViewDataBinding的属性部分-------------------

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slot numbers start at 1 because the private constructor reads index 0 as the root
     * LinearLayout.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.student_count_parent, 1);
        viewsWithIds.put(R.id.studentCount_tv, 2);
        viewsWithIds.put(R.id.mListView, 3);
        viewsWithIds.put(R.id.selectAction_layout, 4);
        viewsWithIds.put(R.id.unlock_tv, 5);
        viewsWithIds.put(R.id.lock_tv, 6);
        viewsWithIds.put(R.id.reset_tv, 7);
        viewsWithIds.put(R.id.copy_tv, 8);
    }

    //------------------ViewDataBinding的属性部分-------------------

    private long dirtyFlags = -1;  //标识位

    //------------------ViewDataBinding的复写部分-------------------

    public MainActivityTeacherClassManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 plus the eight ids numbered 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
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

    private MainActivityTeacherClassManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundsViews) {

        // Casts follow the table, not the parameter list: copyTv is R.id.copy_tv at 8, lockTv is
        // at 6 and resetTv at 7, while index 0 becomes the public root field.
        super(bindingComponent, root, 0
                , (LinearLayout) boundsViews[0],(TextView) boundsViews[8], (TextView) boundsViews[6]
                , (ListView) boundsViews[3], (TextView) boundsViews[7], (LinearLayout) boundsViews[4]
                , (RelativeLayout) boundsViews[1], (TextView) boundsViews[2],(TextView) boundsViews[5]);

        // The parameter root shadows the inherited field, so this.root is needed to reach the
        // LinearLayout stored by the superclass constructor.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
