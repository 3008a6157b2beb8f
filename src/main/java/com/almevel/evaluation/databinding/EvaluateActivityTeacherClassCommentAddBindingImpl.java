/*
 * Concrete binding for the comment-add layout: it locates the layout's views by id and meets the
 * ViewDataBinding contract without any bound variables. The static sViewsWithIds table gives each
 * view id a slot in the array that mapBindings fills from the inflated tree. The private
 * constructor then casts those slots into the parent's fields. Construction ends with
 * invalidateAll, which schedules executeBindings; that method only clears the dirty flag, because
 * the layout holds no expressions.
 */
package com.almevel.evaluation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.evaluation.R;

public class EvaluateActivityTeacherClassCommentAddBindingImpl extends EvaluateActivityTeacherClassCommentAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the root view, so the ids start at slot 1. With six ids, mapBindings is
        // asked for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_next, 1);
        sViewsWithIds.put(R.id.comment_head_img, 2);
        sViewsWithIds.put(R.id.coment_name_edit, 3);
        sViewsWithIds.put(R.id.comment_help_tv, 4);
        sViewsWithIds.put(R.id.comment_score_tv, 5);
        sViewsWithIds.put(R.id.commit_btn, 6);
    
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EvaluateActivityTeacherClassCommentAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id coment_name_edit lands in bindings[3], and the private
        // constructor passes it on as the EditText commentNameEdit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EvaluateActivityTeacherClassCommentAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (com.almevel.comm.views.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tag that mapBindings read from the root, then stores this binding on the root
        // so DataBindingUtil.getBinding can find it later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag used here. requestRebind then schedules executeBindings for a
        // later frame instead of running it now.
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
