/*
 * Concrete binding for main_activity_teacher_class_contacts. A static table maps the five view ids
 * to array slots, one mapBindings pass fills those slots with views from the inflated tree, and
 * the private constructor casts each slot to the type the parent class expects. No variables or
 * observable fields exist, so the only state is a dirty flag: invalidateAll sets it, requestRebind
 * schedules work for it, and executeBindings clears it.
 */
package com.almevel.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.main.R;
import com.almevel.mumuview.view.FragmentLayoutLine;

public class MainActivityTeacherClassContactsBindingImpl extends MainActivityTeacherClassContactsBinding {

    //------------------ViewDataBinding的属性部分-------------------
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slot numbers here decide which array index each view lands in; changing one requires
     * changing the matching cast in the private constructor.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_layout, 1);
        viewsWithIds.put(R.id.class_cuoti_tv, 2);
        viewsWithIds.put(R.id.class_xueqing_tv, 3);
        viewsWithIds.put(R.id.class_pingjia_tv, 4);
        viewsWithIds.put(R.id.myFragmentLayout_contact, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;

    //------------------ViewDataBinding的属性部分-------------------


    private long dirtyFlags = -1;  //标识位

    //------------------ViewDataBinding的复写部分-------------------

    public MainActivityTeacherClassContactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for six slots, enough for index 0 plus ids 1 to 5 from viewsWithIds.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, so hasPendingBindings returns true until the
            // next executeBindings call.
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

    private MainActivityTeacherClassContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundsViews) {

        // The array order differs from the parameter order: classPingjiaTv takes boundsViews[4]
        // and classXueqingTv takes boundsViews[3], matching R.id.class_pingjia_tv at 4 and
        // R.id.class_xueqing_tv at 3.
        super(bindingComponent, root, 0
                , (RelativeLayout) boundsViews[1], (TextView) boundsViews[2], (TextView) boundsViews[4], (TextView) boundsViews[3], (FragmentLayoutLine) boundsViews[5]);

        this.rootLayout = (LinearLayout) boundsViews[0];//第一个是根
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
