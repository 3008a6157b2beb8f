/*
 * Concrete binding for question_activity_card_add_answer: it collects the tagged views into
 * numbered slots and passes them up to the abstract class. It has no variables and no observed
 * fields, so its rebinding cycle tracks a single dirty bit. The constructor sets that bit through
 * invalidateAll, and executeBindings clears it without touching any view.
 */
package com.almevel.question.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

public class QuestionActivityCardAddAnswerBindingImpl extends QuestionActivityCardAddAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 is the root, which is why
        // mapBindings is asked for 8 slots for seven ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_title_layout, 1);
        sViewsWithIds.put(R.id.add_lv, 2);
        sViewsWithIds.put(R.id.add_bottom_layout, 3);
        sViewsWithIds.put(R.id.bottom_line_view, 4);
        sViewsWithIds.put(R.id.add_structure_set_tv, 5);
        sViewsWithIds.put(R.id.add_sroce_set_tv, 6);
        sViewsWithIds.put(R.id.add_submit_bt, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public QuestionActivityCardAddAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private QuestionActivityCardAddAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the first one, addBottomLayout, comes from slot 3 (add_bottom_layout), and addListView
        // comes from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ExpandableListView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to root, so a later
        // binding lookup for that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts at -1 only until this call, because field initializers run
                // after the super constructor returns. Here it becomes 1, and only executeBindings
                // brings it back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps reads and writes of the long flag from tearing between threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so a change never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole update, so hasPendingBindings turns false without any
            // view changing.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
