/*
 * Fills the group-list base fields from a fifteen-entry id table and keeps the root LinearLayout
 * privately, since the base declares none. mapBindings returns sixteen views with the root at 0.
 * The private constructor casts the fifteen table slots into the base constructor before storing
 * the root. The dirty flag, guarded by this object's lock, tracks a pending pass that
 * executeBindings clears without touching any view.
 */
package com.almevel.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.question.R;

public class QuestionActivityGroupBindingImpl extends QuestionActivityGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back_view, 2);
        sViewsWithIds.put(R.id.menu_back, 3);
        sViewsWithIds.put(R.id.left_cancel_tv, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.lin, 6);
        sViewsWithIds.put(R.id.btn1, 7);
        sViewsWithIds.put(R.id.textbtn, 8);
        sViewsWithIds.put(R.id.layout_choice, 9);
        sViewsWithIds.put(R.id.group_period_tv, 10);
        sViewsWithIds.put(R.id.question_group_period_pop, 11);
        sViewsWithIds.put(R.id.group_type_pop, 12);
        sViewsWithIds.put(R.id.question_group_scope_pop, 13);
        sViewsWithIds.put(R.id.group_select_tv, 14);
        sViewsWithIds.put(R.id.group_listview, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public QuestionActivityGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus ids mapped to 1 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private QuestionActivityGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: group_listview is slot 15 and becomes
        // groupListView, and layout_choice is slot 9 and becomes choiceLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageButton) bindings[7]
            , (com.almevel.mumuview.view.RefreshListLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (com.almevel.question.view.ExerciseGroupTypePop) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , (com.almevel.question.view.ExercisePeriodPop) bindings[11]
            , (com.almevel.question.view.ExerciseGroupScopePop) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Slot 0 is not passed to the base and is held here instead. Its tag is cleared before
        // setRootTag records this binding on the root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones field initializer, which ran before the constructor
                // body.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first executeBindings.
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
        // No observable fields are tracked, so no change triggers a pass.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets to 0; hasPendingBindings stays false until another invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
