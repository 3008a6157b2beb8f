/*
 * Implements the home class row binding: it maps the layout's views into an array, keeps the
 * ClassesBean variable, and copies the bean's class name into classNameTv whenever a rebind runs.
 * setClassesBean and invalidateAll record pending work as bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits under the lock, then updates the
 * text if either bit was set.
 */
package com.almevel.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.almevel.base.bean.ClassesBean;
import com.almevel.main.R;

import com.almevel.main.BR;

public class MainItemHomeClassBindingImpl extends MainItemHomeClassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // count_tv has no binding expression, so it is found by id and placed at slot 2. Slot 0 is
        // the root and slot 1 is classNameTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.count_tv, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public MainItemHomeClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainItemHomeClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.classNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full refresh. Because executeBindings tests mask 0x3, this bit
                // alone sets the text from the current bean.
                mDirtyFlags = 0x2L;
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
        // Returns true only for BR.classesBean. Any other id leaves the binding untouched and
        // returns false.
        if (BR.classesBean == variableId) {
            setClassesBean((ClassesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClassesBean(@Nullable ClassesBean ClassesBean) {
        this.mClassesBean = ClassesBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.classesBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count is 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String classesBeanClassName = null;
        ClassesBean classesBean = mClassesBean;

        // Example: after setClassesBean, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the class
        // name is read. A null bean yields a null string, and setText is then called with null.
        if ((dirtyFlags & 0x3L) != 0) {
            classesBeanClassName = ((classesBean) != null) ? classesBean.getClassName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.classNameTv, classesBeanClassName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classesBean
        flag 1 (0x2L): null
    flag mapping end*/
}
