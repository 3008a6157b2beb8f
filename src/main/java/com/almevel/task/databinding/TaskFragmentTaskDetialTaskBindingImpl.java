/*
 * Builds the binding of task_fragment_task_detial_task by walking an inflated tree into a 19-slot
 * array, casting each slot into the parent's typed fields and then starting the rebind cycle. The
 * layout declares no variables, so the cycle only moves mDirtyFlags. invalidateAll sets it to 0x1
 * and schedules executeBindings, which resets it to 0, and hasPendingBindings reports whether that
 * reset has happened yet.
 */
package com.almevel.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.task.R;

/** task_fragment_task_detial_task has no variables: rebinding only clears the dirty flag. */
public class TaskFragmentTaskDetialTaskBindingImpl extends TaskFragmentTaskDetialTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns slots 1 to 18, from title_tv to question_list_view; slot 0 is kept for the root,
        // which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.status_tv, 2);
        sViewsWithIds.put(R.id.end_time_label_tv, 3);
        sViewsWithIds.put(R.id.end_time_tv, 4);
        sViewsWithIds.put(R.id.config_tv, 5);
        sViewsWithIds.put(R.id.chapter_layout, 6);
        sViewsWithIds.put(R.id.chapter_tv, 7);
        sViewsWithIds.put(R.id.describe_layout, 8);
        sViewsWithIds.put(R.id.describe_tv, 9);
        sViewsWithIds.put(R.id.pass_layout, 10);
        sViewsWithIds.put(R.id.correct_rate_view, 11);
        sViewsWithIds.put(R.id.finish_count_tv, 12);
        sViewsWithIds.put(R.id.avg_time_tv, 13);
        sViewsWithIds.put(R.id.pass_info_tv, 14);
        sViewsWithIds.put(R.id.resource_layout, 15);
        sViewsWithIds.put(R.id.resource_list_view, 16);
        sViewsWithIds.put(R.id.question_layout, 17);
        sViewsWithIds.put(R.id.question_list_view, 18);
    }

    /**
     * The root of the layout, held as a NestedScrollView; its cast fails if the layout's root is
     * another type.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding is pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TaskFragmentTaskDetialTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root plus the 18 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private TaskFragmentTaskDetialTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.almevel.mumuview.view.CompletedView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (com.almevel.comm.views.EbagListView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (com.almevel.comm.views.EbagListView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Drops the tag the root carries from the layout. setRootTag then attaches this binding,
        // after which DataBindingUtil.getBinding(root) returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after every field and the root tag
        // are set.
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
            // True from construction until executeBindings first runs, and true again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
