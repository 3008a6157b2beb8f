/*
 * Wires the mine_activity_safety layout to its binding by mapping forty views with ids and the
 * root into a 41-slot array. The public constructor fills the array with mapBindings, and the
 * private one casts each slot into the superclass parameter order, keeps the root LinearLayout
 * privately and clears its tag. It then registers the binding on the root and marks it dirty.
 * There are no variables or observable fields, so executeBindings only resets the dirty flags.
 */
package com.almevel.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.mine.R;

public class MineActivitySafetyBindingImpl extends MineActivitySafetyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow the listing order from 1 to 40; slot 0 is the root, giving 41 slots in
        // total.
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.safety_close_iv, 2);
        sViewsWithIds.put(R.id.safety_title_tv, 3);
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.imageview1, 5);
        sViewsWithIds.put(R.id.textview1, 6);
        sViewsWithIds.put(R.id.imageview2, 7);
        sViewsWithIds.put(R.id.textview2, 8);
        sViewsWithIds.put(R.id.imageview3, 9);
        sViewsWithIds.put(R.id.textview3, 10);
        sViewsWithIds.put(R.id.content_layout, 11);
        // Slots 12 to 16 hold the verify group, from its layout to its submit button.
        sViewsWithIds.put(R.id.verify_pwd_layout, 12);
        sViewsWithIds.put(R.id.verify_user_pass, 13);
        sViewsWithIds.put(R.id.verify_user_pass_clear, 14);
        sViewsWithIds.put(R.id.verify_error_text, 15);
        sViewsWithIds.put(R.id.verify_submit, 16);
        // Slots 17 to 26 hold the bind-phone group, including its finish layout at 24.
        sViewsWithIds.put(R.id.bind_phone_layout, 17);
        sViewsWithIds.put(R.id.bind_phone_phone_tv, 18);
        sViewsWithIds.put(R.id.bind_phone_clear, 19);
        sViewsWithIds.put(R.id.bind_phone_code_tv, 20);
        sViewsWithIds.put(R.id.bind_phone_code_btn, 21);
        sViewsWithIds.put(R.id.bind_phone_error_text, 22);
        sViewsWithIds.put(R.id.bind_phone_submit, 23);
        sViewsWithIds.put(R.id.bind_phone_finish_layout, 24);
        sViewsWithIds.put(R.id.bind_phone_finished_tv, 25);
        sViewsWithIds.put(R.id.bind_phone_finished_submit, 26);
        // Slots 27 to 38 hold the change-password group, with its finish layout at 36.
        sViewsWithIds.put(R.id.change_pwd_layout, 27);
        sViewsWithIds.put(R.id.change_pwd_old_tv, 28);
        sViewsWithIds.put(R.id.change_pwd_old_clear, 29);
        sViewsWithIds.put(R.id.change_pwd_new1_tv, 30);
        sViewsWithIds.put(R.id.change_pwd_new1_clear, 31);
        sViewsWithIds.put(R.id.change_pwd_new2_tv, 32);
        sViewsWithIds.put(R.id.change_pwd_new2_clear, 33);
        sViewsWithIds.put(R.id.change_pwd_error_text, 34);
        sViewsWithIds.put(R.id.change_pwd_submit, 35);
        sViewsWithIds.put(R.id.change_pwd_finish_layout, 36);
        sViewsWithIds.put(R.id.change_pwd_finished_tv, 37);
        sViewsWithIds.put(R.id.change_pwd_finished_submit, 38);
        // Slots 39 and 40 hold the final layout and its button, which are the first two
        // constructor arguments below.
        sViewsWithIds.put(R.id.all_finished_layout, 39);
        sViewsWithIds.put(R.id.all_finished_submit, 40);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineActivitySafetyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the tree fills 41 slots; any id not found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private MineActivitySafetyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass order, which is sorted by field name, not by slot: slot
        // 39 comes first, then 40, then bind_phone_clear at slot 19. bind_phone_code_btn at slot
        // 21 is cast to TextView, so a Button view there also passes; any other type mismatch
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.Button) bindings[40]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.Button) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[28]
            , (android.widget.Button) bindings[35]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        // The root is the only view not handed to the superclass; its tag served the mapping step
        // and is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind on the same root return this instance.
        setRootTag(root);
        // Field initializers have run by now, so the all-ones flag becomes 1 and a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock serialises changes to mDirtyFlags with hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings has run.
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
