/*
 * Concrete binding for the exercise-source layout; it declares no variables. sViewsWithIds assigns
 * slots 1 to 8, mapBindings fills the array with the root in slot 0, and the constructor casts
 * each slot into its base field. The dirty flag starts pending and is cleared by executeBindings,
 * which binds nothing.
 */
package com.almevel.question.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.almevel.question.R;

/** Concrete binding of question_activity_task_create_exercises_list; it has no variables. */
public class QuestionActivityTaskCreateExercisesListBindingImpl extends QuestionActivityTaskCreateExercisesListBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the numbering here must match the order of the casts
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.select_create_layout, 3);
        sViewsWithIds.put(R.id.select_create_tv, 4);
        sViewsWithIds.put(R.id.select_collect_layout, 5);
        sViewsWithIds.put(R.id.select_collect_tv, 6);
        sViewsWithIds.put(R.id.select_share_layout, 7);
        sViewsWithIds.put(R.id.select_share_tv, 8);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QuestionActivityTaskCreateExercisesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the root plus eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private QuestionActivityTaskCreateExercisesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // LinearLayout and TextView alternate from slot 3 to slot 8; a layout change that swaps a
        // type breaks these casts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One pending bit; hasPendingBindings stays true until executeBindings zeroes the
            // flags.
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
        // Every variable id is accepted and ignored, since there are none to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
