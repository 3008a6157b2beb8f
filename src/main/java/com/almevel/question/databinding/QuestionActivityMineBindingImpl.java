/*
 * Builds the binding for the question_activity_mine layout by mapping the inflated tree into a
 * 29-slot array, then casting each slot into the parent constructor. The root sits in slot 0 and
 * is found by tag, and twenty-eight views sit in slots 1 to 28 and are found by id. No variables
 * or observable fields are handled. The only state is a dirty-flag word: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it.
 */
package com.almevel.question.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

public class QuestionActivityMineBindingImpl extends QuestionActivityMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-to-slot table consulted by mapBindings, where each id gets a distinct slot from 1
        // to 28.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.type_layout, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.back_view, 4);
        sViewsWithIds.put(R.id.menu_back, 5);
        sViewsWithIds.put(R.id.left_cancel_tv, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.lin, 8);
        sViewsWithIds.put(R.id.top_manager_btn, 9);
        sViewsWithIds.put(R.id.layout_choice, 10);
        sViewsWithIds.put(R.id.question_period_pop, 11);
        sViewsWithIds.put(R.id.question_select_tv, 12);
        sViewsWithIds.put(R.id.exercise_count, 13);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 14);
        sViewsWithIds.put(R.id.swipe_refresh_header, 15);
        sViewsWithIds.put(R.id.swipe_target, 16);
        sViewsWithIds.put(R.id.swipe_load_more_footer, 17);
        sViewsWithIds.put(R.id.error_view, 18);
        sViewsWithIds.put(R.id.test_basket_bottom_layout, 19);
        sViewsWithIds.put(R.id.test_basket_num_layout, 20);
        sViewsWithIds.put(R.id.basket_img, 21);
        sViewsWithIds.put(R.id.test_basket_num_tv, 22);
        sViewsWithIds.put(R.id.go_basket_btn, 23);
        sViewsWithIds.put(R.id.test_manager_bottom_layout, 24);
        sViewsWithIds.put(R.id.select_qustion_tv, 25);
        sViewsWithIds.put(R.id.collect_Tv, 26);
        sViewsWithIds.put(R.id.shareTv, 27);
        sViewsWithIds.put(R.id.deleteTv, 28);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public QuestionActivityMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the root plus twenty-eight ids, since the array must be one longer than the
        // highest slot, 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private QuestionActivityMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.swipe_target maps to 16, so bindings[16] is cast to EmptyRecyclerView
        // and passed as swipeTarget, the nineteenth view argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (com.almevel.mumuview.view.ErrorView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[23]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (com.almevel.question.view.ExercisePeriodPop) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (com.almevel.comm.views.swipetoloadlayout.LoadMoreView) bindings[17]
            , (com.almevel.comm.views.swipetoloadlayout.RefreshHeadView) bindings[15]
            , (com.almevel.comm.views.EmptyRecyclerView) bindings[16]
            , (com.almevel.comm.views.swipetoloadlayout.SwipeToLoadLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root is held as a CoordinatorLayout, so the layout's root must be one, and the tag
        // that located it during mapping is cleared here.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can retrieve it.
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because invalidation is all-or-nothing. This also replaces the
                // field's initial all-ones value.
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
        // With zero local fields nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, and nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
