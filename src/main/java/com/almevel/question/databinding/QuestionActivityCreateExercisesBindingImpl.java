/*
 * Concrete binding for the create exercises layout. mapBindings fills a fifteen-slot array in one
 * traversal; fourteen slots become the parent's typed views, and slot 0 is kept as the root
 * LinearLayout. With no variables or observed fields, the rest of the class only manages the
 * pending-rebind flag, and each method that touches it does so under the instance lock.
 */
package com.almevel.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

public class QuestionActivityCreateExercisesBindingImpl extends QuestionActivityCreateExercisesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Field names differ from ids, so this table and the casts below link them: btn1 is slot 7
        // and becomes actionImageButton, and textbtn is slot 8 and becomes actionText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back_view, 2);
        sViewsWithIds.put(R.id.menu_back, 3);
        sViewsWithIds.put(R.id.left_cancel_tv, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.lin, 6);
        sViewsWithIds.put(R.id.btn1, 7);
        sViewsWithIds.put(R.id.textbtn, 8);
        sViewsWithIds.put(R.id.create_exercises_layout, 9);
        sViewsWithIds.put(R.id.test_basket_bottom_layout, 10);
        sViewsWithIds.put(R.id.test_basket_num_layout, 11);
        sViewsWithIds.put(R.id.basket_img, 12);
        sViewsWithIds.put(R.id.test_basket_num_tv, 13);
        sViewsWithIds.put(R.id.go_basket_btn, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public QuestionActivityCreateExercisesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, indices 0 to 14; 14 is the highest slot above, the go_basket_btn id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private QuestionActivityCreateExercisesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: backView comes first
        // from slot 2, and titleBar comes last from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is located through its binding tag, which is cleared once the reference is
        // stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with bit 0 alone, meaning everything needs binding.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, which makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
