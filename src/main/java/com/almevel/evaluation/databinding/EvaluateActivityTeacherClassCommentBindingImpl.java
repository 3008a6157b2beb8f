/*
 * Concrete binding for the teacher class comment layout: it maps 24 view ids to slots, pulls those
 * views out of the inflated tree, and keeps no bound variables or expressions. mapBindings walks
 * the tree under root and fills a 25-slot array using sViewsWithIds. The private constructor casts
 * each slot to the type that the parent's constructor expects. After construction the root carries
 * this binding as its tag, and invalidateAll has scheduled a rebind whose executeBindings only
 * resets the dirty flag.
 */
package com.almevel.evaluation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.evaluation.R;

public class EvaluateActivityTeacherClassCommentBindingImpl extends EvaluateActivityTeacherClassCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots follow this table, starting at 1 because slot 0 holds the root. For example,
        // best_comment_student_head goes to slot 15 and is cast to HeadView below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error_view, 1);
        sViewsWithIds.put(R.id.spinner1, 2);
        sViewsWithIds.put(R.id.spinner2, 3);
        sViewsWithIds.put(R.id.spinner3, 4);
        sViewsWithIds.put(R.id.root_layout, 5);
        sViewsWithIds.put(R.id.commentinfo_time_tv, 6);
        sViewsWithIds.put(R.id.linearLayout1, 7);
        sViewsWithIds.put(R.id.time_tv, 8);
        sViewsWithIds.put(R.id.score_total_tv, 9);
        sViewsWithIds.put(R.id.progress_parent, 10);
        sViewsWithIds.put(R.id.biaoyang_tv, 11);
        sViewsWithIds.put(R.id.piping_tv, 12);
        sViewsWithIds.put(R.id.comment_progress, 13);
        sViewsWithIds.put(R.id.best_comment_student_layout, 14);
        sViewsWithIds.put(R.id.best_comment_student_head, 15);
        sViewsWithIds.put(R.id.best_comment_student_head_null, 16);
        sViewsWithIds.put(R.id.best_comment_student_name_tv, 17);
        sViewsWithIds.put(R.id.best_comment_type_layout, 18);
        sViewsWithIds.put(R.id.best_comment_type_head_null, 19);
        sViewsWithIds.put(R.id.best_comment_type_name_tv, 20);
        sViewsWithIds.put(R.id.best_comment_group_layout, 21);
        sViewsWithIds.put(R.id.best_comment_group_head_null, 22);
        sViewsWithIds.put(R.id.best_comment_group_name_tv, 23);
        sViewsWithIds.put(R.id.myFragmentLayout, 24);
    
    }

    public EvaluateActivityTeacherClassCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 = 24 ids plus the root slot. An id added to the table without raising this size would
        // get a slot index beyond the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private EvaluateActivityTeacherClassCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Slot 22 comes
        // second because bestCommentGroupHead is the second view parameter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.almevel.comm.views.CircleImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (com.almevel.base.view.HeadView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (com.almevel.comm.views.CircleImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.almevel.mumuview.view.FragmentLayoutLine) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (org.angmarch.views.NiceSpinner) bindings[2]
            , (org.angmarch.views.NiceSpinner) bindings[3]
            , (org.angmarch.views.NiceSpinner) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // rootContainer is slot 0, the root itself. Clearing its tag and then calling setRootTag
        // replaces the layout tag that mapBindings read with this binding.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. requestRebind posts executeBindings for later rather than
                // running it here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, because mDirtyFlags starts with all
        // bits set and invalidateAll sets it to 1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout. The arguments are ignored and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero local fields, so nothing is observed and no field change leads
        // to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
