/*
 * Concrete binding for question_activity_preview_exercises. mapBindings fills an 18-slot array:
 * slots 2 to 17 come from the id table, and slots 0 and 1, the root LinearLayout and an inner
 * RelativeLayout, come from binding tags. The superclass receives the public views in the order of
 * its fields, and the inner RelativeLayout stays private. With no variables or observable fields,
 * the dirty flag only records that a pass is pending.
 */
package com.almevel.question.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.IphoneTreeView;
import com.almevel.question.R;

public class QuestionActivityPreviewExercisesBindingImpl extends QuestionActivityPreviewExercisesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because 0 and 1 are taken by the two views found through tags rather
        // than through ids.
        sViewsWithIds.put(R.id.empty, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.back_view, 4);
        sViewsWithIds.put(R.id.menu_back, 5);
        sViewsWithIds.put(R.id.left_cancel_tv, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.lin, 8);
        sViewsWithIds.put(R.id.btn1, 9);
        sViewsWithIds.put(R.id.textbtn, 10);
        sViewsWithIds.put(R.id.hisYear_error, 11);
        sViewsWithIds.put(R.id.preview_mListView, 12);
        sViewsWithIds.put(R.id.btn_content_layout, 13);
        sViewsWithIds.put(R.id.preview_structure_set_tv, 14);
        sViewsWithIds.put(R.id.preview_sroce_set_tv, 15);
        sViewsWithIds.put(R.id.preview_submit_bt, 16);
        sViewsWithIds.put(R.id.preview_all_remove_bt, 17);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView1;

    public QuestionActivityPreviewExercisesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers slots 0 to 17; it must stay above the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private QuestionActivityPreviewExercisesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the slot its id maps to; for example backLayout takes bindings[4] from
        // back_view, and btn1Button takes bindings[9] from btn1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[4]
            , (ImageButton) bindings[9]
            , (LinearLayout) bindings[13]
            , (View) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[8]
            , (ImageButton) bindings[5]
            , (TextView) bindings[17]
            , (IphoneTreeView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (Button) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (Toolbar) bindings[3]
            );
        // Clears the root's tag once mapping has used it to place the root in slot 0.
        this.rootLayout.setTag(null);
        // Slot 1 has no public field, so it is kept only here and its tag is cleared the same way.
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the pass it requests sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit in use, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for every variable id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
