/*
 * Wires the exercise-details layout's eighteen id-mapped views into the base class fields. The id
 * table assigns slots 1 to 18, mapBindings fills an array of nineteen with the root at 0, and the
 * private constructor casts each slot to the base parameter in the matching position. Beyond that
 * only the dirty flag is kept: the constructor and invalidateAll set it, hasPendingBindings reads
 * it and executeBindings clears it, each under this object's lock.
 */
package com.almevel.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.question.R;

public class QuestionActivityExercisesDetailsBindingImpl extends QuestionActivityExercisesDetailsBinding  {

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
        sViewsWithIds.put(R.id.exercise_type_tv, 9);
        sViewsWithIds.put(R.id.tv_issubjective, 10);
        sViewsWithIds.put(R.id.exserciseBodyView, 11);
        sViewsWithIds.put(R.id.xc_tv, 12);
        sViewsWithIds.put(R.id.selectAction_layout, 13);
        sViewsWithIds.put(R.id.collect_Tv, 14);
        sViewsWithIds.put(R.id.start_error_tv, 15);
        sViewsWithIds.put(R.id.shareTv, 16);
        sViewsWithIds.put(R.id.deleteTv, 17);
        sViewsWithIds.put(R.id.choosing_exercises_select, 18);
    }

    public QuestionActivityExercisesDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root plus the eighteen ids. Raising the table's highest index
        // requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private QuestionActivityExercisesDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slot numbers: btn1 is slot 7 and becomes
        // primaryButton, and back_view is slot 2 and becomes backLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (com.almevel.question.view.ExserciseBodyView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // rootLayout is slot 0; clearing its tag and then calling setRootTag leaves this binding
        // reachable from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set from within the constructor, after the field initializer has already stored
                // all ones.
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
        // No variable id is read or stored; the call reports true for any id.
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
            // Nothing is written to the views; only the pending state is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
