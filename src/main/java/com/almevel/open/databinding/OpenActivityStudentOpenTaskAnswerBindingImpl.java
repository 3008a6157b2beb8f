/*
 * Concrete binding for the student answer layout. The constructor gathers the root and fifteen
 * views with ids into a sixteen-slot array, passes them to the abstract parent, then marks itself
 * dirty. No variables or observed fields are tracked, so the dirty flag is the only state, and
 * executing bindings merely clears it.
 */
package com.almevel.open.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.base.view.RecordControlView;
import com.almevel.comm.views.EbagGridView;
import com.almevel.mumuview.view.NineGridMax3Layout;
import com.almevel.open.R;

public class OpenActivityStudentOpenTaskAnswerBindingImpl extends OpenActivityStudentOpenTaskAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow layout order starting at 1, with 0 kept for the root; fifteen ids
        // plus the root give the 16 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.stu_open_task_anwser_layout, 2);
        sViewsWithIds.put(R.id.stu_open_task_anwser_word_et, 3);
        sViewsWithIds.put(R.id.stu_open_task_anwser_pic_layout, 4);
        sViewsWithIds.put(R.id.stu_open_task_anwser_video_layout, 5);
        sViewsWithIds.put(R.id.stu_open_task_anwser_video_img, 6);
        sViewsWithIds.put(R.id.stu_open_task_anwser_video_play_img, 7);
        sViewsWithIds.put(R.id.video_delete_iv, 8);
        sViewsWithIds.put(R.id.stu_open_task_anwser_voice_gridview, 9);
        sViewsWithIds.put(R.id.stu_open_task_anwser_pic_btn, 10);
        sViewsWithIds.put(R.id.stu_open_task_anwser_camera_btn, 11);
        sViewsWithIds.put(R.id.stu_open_task_anwser_voice_btn, 12);
        sViewsWithIds.put(R.id.stu_open_task_anwser_res_btn, 13);
        sViewsWithIds.put(R.id.record_layout, 14);
        // The highest slot, 15, is the upload button. Adding a view means giving it slot 16 and
        // raising the array size passed to mapBindings to 17.
        sViewsWithIds.put(R.id.open_task_upload_btn, 15);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public OpenActivityStudentOpenTaskAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OpenActivityStudentOpenTaskAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (Button) bindings[15]
            , (RecordControlView) bindings[14]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[10]
            , (NineGridMax3Layout) bindings[4]
            , (ImageView) bindings[13]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[12]
            , (EbagGridView) bindings[9]
            , (EditText) bindings[3]
            , (ImageView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by this binding's monitor, the same lock that hasPendingBindings and
                // executeBindings take, so the flag is read and cleared consistently across
                // threads.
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
        // Every variable id is reported as set, while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing to 0 is the whole of the rebind; this method updates no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
