/*
 * Supplies the concrete data binding for the question_fragment_from_dir layout, which has views
 * but no variables or expressions. The public constructor collects the views into a seventeen-slot
 * array using the static id-to-index table. The private constructor casts each slot into the
 * parent's fields. The dirty-flag methods then only record that a rebind is pending and clear the
 * flag when executeBindings runs.
 */
package com.almevel.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

public class QuestionFragmentFromDirBindingImpl extends QuestionFragmentFromDirBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is left for the
        // root, so indices run from 1 to 16 and the public constructor asks for 17 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.type_layout, 2);
        sViewsWithIds.put(R.id.tea_ex_dir_view, 3);
        sViewsWithIds.put(R.id.tea_ex_chatper_view, 4);
        sViewsWithIds.put(R.id.tea_ex_point_view, 5);
        sViewsWithIds.put(R.id.layout_choice, 6);
        sViewsWithIds.put(R.id.tea_ex_from_pop, 7);
        sViewsWithIds.put(R.id.tea_ex_type_pop, 8);
        sViewsWithIds.put(R.id.tea_ex_difficult_pop, 9);
        sViewsWithIds.put(R.id.tea_ex_select_tv, 10);
        sViewsWithIds.put(R.id.exercise_count, 11);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 12);
        sViewsWithIds.put(R.id.swipe_refresh_header, 13);
        sViewsWithIds.put(R.id.swipe_target, 14);
        sViewsWithIds.put(R.id.swipe_load_more_footer, 15);
        sViewsWithIds.put(R.id.error_view, 16);
    }

    public QuestionFragmentFromDirBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so mapBindings creates no nested bindings for included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private QuestionFragmentFromDirBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are watched. Each cast index
        // must agree with sViewsWithIds: bindings[1] is app_bar_layout, bindings[16] is
        // error_view, and bindings[0] is the root CoordinatorLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.almevel.mumuview.view.ErrorView) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (com.almevel.comm.views.swipetoloadlayout.LoadMoreView) bindings[15]
            , (com.almevel.comm.views.swipetoloadlayout.RefreshHeadView) bindings[13]
            , (com.almevel.comm.views.EmptyRecyclerView) bindings[14]
            , (com.almevel.comm.views.swipetoloadlayout.SwipeToLoadLayout) bindings[12]
            , (com.almevel.question.view.SelectBookAndChapter) bindings[4]
            , (com.almevel.question.view.ExerciseDifficultyPop) bindings[9]
            , (com.almevel.mumuview.view.SelectBookAndDirView) bindings[3]
            , (com.almevel.question.view.ExerciseFromPop) bindings[7]
            , (com.almevel.question.view.SelectPeriodAndPoint) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.almevel.question.view.ExerciseTypePop) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tag the layout put on the root before setRootTag stores this binding there,
        // which lets DataBindingUtil find the existing binding for that view.
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once before the
        // first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is in use; setting it makes hasPendingBindings return true
                // until executeBindings clears it.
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
        // With no variables to apply, executing bindings only clears the dirty flags, under the
        // same lock that invalidateAll and hasPendingBindings use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
