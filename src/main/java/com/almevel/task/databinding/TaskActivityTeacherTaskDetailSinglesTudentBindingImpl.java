/*
 * Concrete binding for the single-student task detail layout. The constructor maps the tree into
 * twelve slots and passes eleven of them, each found by id, to the parent constructor. It keeps
 * slot 0, a LinearLayout with no entry in the id map, for itself. There are no variables or
 * expressions, so the dirty flag only records whether a rebind was requested.
 */
package com.almevel.task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.almevel.task.R;

public class TaskActivityTeacherTaskDetailSinglesTudentBindingImpl extends TaskActivityTeacherTaskDetailSinglesTudentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the view whose id is content. The constructor passes it as scrollView, so
        // the layout must declare it as a ScrollView or the cast fails.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.exercise_content, 2);
        sViewsWithIds.put(R.id.piechat_layout, 3);
        sViewsWithIds.put(R.id.chart, 4);
        sViewsWithIds.put(R.id.linearLayout1, 5);
        sViewsWithIds.put(R.id.res_complate_tv, 6);
        sViewsWithIds.put(R.id.question_complate_time_tv, 7);
        sViewsWithIds.put(R.id.student_content_fl, 8);
        sViewsWithIds.put(R.id.btn_layout, 9);
        sViewsWithIds.put(R.id.last_btn, 10);
        sViewsWithIds.put(R.id.next_btn, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public TaskActivityTeacherTaskDetailSinglesTudentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: indexes 1 to 11 come from the id map, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TaskActivityTeacherTaskDetailSinglesTudentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, btnLayout
        // comes from slot 9, chart from slot 4 and scrollView from slot 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (PieChart) bindings[4]
            , (ScrollView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Resets this view's tag to null once the view is held in the field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, replacing the all-ones value from the field initializer, and requests a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from an invalidateAll call until the next executeBindings clears the flag.
     */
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

    /**
     * No observable fields were registered (the count is 0), so no change is ever reported.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, because this layout has no values to push to its views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
