/*
 * Concrete binding for the teacher create-task layout that holds views only. The public
 * constructor gathers 32 views by id into an array, and the private one passes them to the parent
 * in its parameter order, then tags the root and marks the binding dirty. No expressions are bound
 * and no fields are observed, so a rebind only clears the dirty flag.
 */
package com.almevel.open.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.almevel.comm.views.EbagGridView;
import com.almevel.comm.views.EbagListView;
import com.almevel.open.R;

public class OpenActivityTeacherCreateOpenTaskBindingImpl extends OpenActivityTeacherCreateOpenTaskBinding  {

    /**
     * Left null, so mapBindings maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array. Slots run from 1 to 31 and slot 0 holds
        // the root, which gives the 32 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.open_task_subject_layout, 2);
        sViewsWithIds.put(R.id.open_task_select_subject_tv, 3);
        sViewsWithIds.put(R.id.memo_text, 4);
        sViewsWithIds.put(R.id.open_task_resouce_container_layout, 5);
        sViewsWithIds.put(R.id.open_task_img_list, 6);
        sViewsWithIds.put(R.id.open_task_vid_layout, 7);
        sViewsWithIds.put(R.id.open_task_jz, 8);
        sViewsWithIds.put(R.id.open_task_vid, 9);
        sViewsWithIds.put(R.id.open_task_vid_start_iv, 10);
        sViewsWithIds.put(R.id.res_detele_vid, 11);
        sViewsWithIds.put(R.id.open_task_voice_list, 12);
        sViewsWithIds.put(R.id.open_task_res_list, 13);
        sViewsWithIds.put(R.id.open_task_resouce_btn_layout, 14);
        sViewsWithIds.put(R.id.bt_speech, 15);
        sViewsWithIds.put(R.id.bt_img, 16);
        sViewsWithIds.put(R.id.bt_camera, 17);
        sViewsWithIds.put(R.id.bt_res, 18);
        sViewsWithIds.put(R.id.switch_showAnser, 19);
        sViewsWithIds.put(R.id.open_task_answer_right_layout, 20);
        sViewsWithIds.put(R.id.open_task_answer_right_c_layout, 21);
        sViewsWithIds.put(R.id.online_layout, 22);
        sViewsWithIds.put(R.id.open_task_select_student_answer_mode_layout, 23);
        sViewsWithIds.put(R.id.open_task_select_student_answer_mode_tv, 24);
        sViewsWithIds.put(R.id.receiver_count, 25);
        sViewsWithIds.put(R.id.open_task_classListView, 26);
        sViewsWithIds.put(R.id.sendTime_layout, 27);
        sViewsWithIds.put(R.id.send_time, 28);
        sViewsWithIds.put(R.id.closeTime_layout, 29);
        sViewsWithIds.put(R.id.close_time, 30);
        sViewsWithIds.put(R.id.submit, 31);
    }
    /**
     * All bits are set at first, so the binding counts as pending before invalidateAll narrows it
     * to 0x1; executeBindings then clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public OpenActivityTeacherCreateOpenTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: the root at 0 plus ids 1 through 31 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private OpenActivityTeacherCreateOpenTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked. Slot 0 goes in as rootLayout, so unlike the student
        // detail binding no extra root field is kept. The other slots follow parameter order; for
        // example, switchShowanser is slot 19 but the last argument.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageButton) bindings[17]
            , (ImageButton) bindings[16]
            , (ImageButton) bindings[18]
            , (ImageButton) bindings[15]
            , (TextView) bindings[30]
            , (LinearLayout) bindings[29]
            , (EditText) bindings[4]
            , (View) bindings[1]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[20]
            , (EbagListView) bindings[26]
            , (EbagGridView) bindings[6]
            , (JzvdStd) bindings[8]
            , (EbagGridView) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[7]
            , (ImageView) bindings[10]
            , (EbagGridView) bindings[12]
            , (TextView) bindings[25]
            , (ImageView) bindings[11]
            , (TextView) bindings[28]
            , (LinearLayout) bindings[27]
            , (Button) bindings[31]
            , (SwitchCompat) bindings[19]
            );
        // Reads the root through the parent field, which is set only once super returns.
        // setRootTag then stores this binding on root for later bind lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Outside the lock; requestRebind schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After invalidateAll that bit is 0x1 until
            // executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because no view has a bound expression.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true whatever variableId is.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change is reported as unhandled.
        return false;
    }

}
