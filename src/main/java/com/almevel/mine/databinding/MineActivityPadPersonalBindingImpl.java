/*
 * Fills the pad personal binding from the default layout. mapBindings collects seventeen slots:
 * slot 0 is the root LinearLayout, and slots 1 to 16 come from the ids in sViewsWithIds. The
 * private constructor casts them in slot order into the base fields. The layout binds no
 * variables, so mDirtyFlags only tracks whether a binding pass is pending: invalidateAll sets it
 * and executeBindings clears it.
 */
package com.almevel.mine.databinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.almevel.mine.R;

/**
 * The layout implementation of MineActivityPadPersonalBinding: views found by id, no variables to bind.
 */
public class MineActivityPadPersonalBindingImpl extends MineActivityPadPersonalBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids are numbered 1 to 16 in field order, and each number must equal the index cast for
        // that field below; for example, image_head at 6 becomes imageHead from bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_live, 1);
        sViewsWithIds.put(R.id.btn_logout, 2);
        sViewsWithIds.put(R.id.btn_network, 3);
        sViewsWithIds.put(R.id.frame_content, 4);
        sViewsWithIds.put(R.id.image_ewm, 5);
        sViewsWithIds.put(R.id.image_head, 6);
        sViewsWithIds.put(R.id.layout_about, 7);
        sViewsWithIds.put(R.id.layout_clear, 8);
        sViewsWithIds.put(R.id.layout_info, 9);
        sViewsWithIds.put(R.id.layout_save, 10);
        sViewsWithIds.put(R.id.layout_setting, 11);
        sViewsWithIds.put(R.id.layout_wifi, 12);
        sViewsWithIds.put(R.id.text_cache_size, 13);
        sViewsWithIds.put(R.id.text_name, 14);
        sViewsWithIds.put(R.id.text_school, 15);
        sViewsWithIds.put(R.id.text_version, 16);
    }

    /**
     * All bits are set at creation; the constructor's invalidateAll then leaves just 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MineActivityPadPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus sixteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private MineActivityPadPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.almevel.base.view.HeadView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]);
        // rootLayout is the root view itself (slot 0); its tag is cleared before setRootTag
        // attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Accepts any id and stores nothing, as there are no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass: no view values are set from code.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
