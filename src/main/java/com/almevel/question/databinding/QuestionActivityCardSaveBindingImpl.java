/*
 * Concrete binding for the card save layout. mapBindings walks the view tree once into an
 * eleven-slot array; the parent constructor receives ten typed views from it, and the root layout
 * is kept locally. No variables or observed fields exist, so binding work reduces to setting and
 * clearing the mDirtyFlags word under the instance lock.
 */
package com.almevel.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

public class QuestionActivityCardSaveBindingImpl extends QuestionActivityCardSaveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the constructor casts; the root, slot 0, has no id entry
        // and is found through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_save_layout1, 1);
        sViewsWithIds.put(R.id.card_save_layout2, 2);
        sViewsWithIds.put(R.id.card_save_et, 3);
        sViewsWithIds.put(R.id.card_save_layout3, 4);
        sViewsWithIds.put(R.id.card_save_subject_text, 5);
        sViewsWithIds.put(R.id.card_save_layout4, 6);
        sViewsWithIds.put(R.id.card_save_scope_text, 7);
        sViewsWithIds.put(R.id.card_save_layout5, 8);
        sViewsWithIds.put(R.id.card_save_grade_text, 9);
        sViewsWithIds.put(R.id.card_save_btn, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public QuestionActivityCardSaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: indices 0 to 10, where 10 is the save button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private QuestionActivityCardSaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is cast to ContainsEmojiEditText, so the view with id card_save_et must be
        // that class or the cast fails during construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (com.almevel.mumuview.view.ContainsEmojiEditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending flag and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Reports true for every variable id without storing anything, since the layout has no
            // variables to hold.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
