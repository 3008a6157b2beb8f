/*
 * Binds the student home-screen layout to typed view references without any data expressions. The
 * public constructor calls mapBindings, which walks the inflated tree and puts each view whose id
 * is listed in sViewsWithIds into a 59-slot array, with the root in slot 0. The private
 * constructor then casts those slots in the order the parent constructor expects. After that, the
 * binding keeps only a dirty flag: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package com.almevel.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.main.R;

/**
 * Declares no layout variables and observes nothing, so mDirtyFlags is its only runtime state.
 */
public class MainFragmentHomeStudentBindingImpl extends MainFragmentHomeStudentBinding  {

    /**
     * Null because no included layouts are bound here, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array. Slots start at 1 because slot 0
     * holds the root, and the highest slot, 58, is why the array size passed below is 59.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Example: R.id.btn_qr maps to 4, so the view with that id ends up in bindings[4], which
        // becomes the first view argument of the super call. Changing a number here without
        // changing the matching cast below hands the wrong view to the parent, or throws a
        // ClassCastException.
        sViewsWithIds.put(R.id.mScrollView, 1);
        sViewsWithIds.put(R.id.m_banner_img, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.btn_qr, 4);
        sViewsWithIds.put(R.id.textView_schoolName, 5);
        sViewsWithIds.put(R.id.textView_name, 6);
        sViewsWithIds.put(R.id.student_subject_layout, 7);
        sViewsWithIds.put(R.id.student_subject_view, 8);
        sViewsWithIds.put(R.id.student_subject_tv, 9);
        sViewsWithIds.put(R.id.student_subject_gridview, 10);
        sViewsWithIds.put(R.id.student_subject_null_tv, 11);
        sViewsWithIds.put(R.id.student_classroom_layout, 12);
        sViewsWithIds.put(R.id.student_classroom_view, 13);
        sViewsWithIds.put(R.id.student_classroom_tv, 14);
        sViewsWithIds.put(R.id.student_classroom_view1, 15);
        sViewsWithIds.put(R.id.student_classroom_ll_live, 16);
        sViewsWithIds.put(R.id.student_classroom_tv_live_info, 17);
        sViewsWithIds.put(R.id.student_classroom_des_tv, 18);
        sViewsWithIds.put(R.id.student_classroom_task_layout, 19);
        sViewsWithIds.put(R.id.student_classroom_task_tv, 20);
        sViewsWithIds.put(R.id.student_classroom_task_count_tv, 21);
        sViewsWithIds.put(R.id.student_classroom_task_more_img, 22);
        sViewsWithIds.put(R.id.student_classroom_task_more_tv, 23);
        sViewsWithIds.put(R.id.student_classroom_comment_layout, 24);
        sViewsWithIds.put(R.id.student_classroom_comment_tv, 25);
        sViewsWithIds.put(R.id.student_classroom_task_comment_count_tv, 26);
        sViewsWithIds.put(R.id.student_classroom_comment_more_img, 27);
        sViewsWithIds.put(R.id.student_classroom_comment_more_tv, 28);
        sViewsWithIds.put(R.id.student_classroom_record_layout, 29);
        sViewsWithIds.put(R.id.student_classroom_record_tv, 30);
        sViewsWithIds.put(R.id.student_classroom_record_count_tv, 31);
        sViewsWithIds.put(R.id.student_classroom_record_more_img, 32);
        sViewsWithIds.put(R.id.student_classroom_record_more_tv, 33);
        sViewsWithIds.put(R.id.notice_layout, 34);
        sViewsWithIds.put(R.id.image_icon, 35);
        sViewsWithIds.put(R.id.linearLayout, 36);
        sViewsWithIds.put(R.id.notice_title, 37);
        sViewsWithIds.put(R.id.notice_time, 38);
        sViewsWithIds.put(R.id.notice_msg, 39);
        sViewsWithIds.put(R.id.read_status, 40);
        sViewsWithIds.put(R.id.jiantou, 41);
        sViewsWithIds.put(R.id.student_evaluate_layout, 42);
        sViewsWithIds.put(R.id.student_evaluate_top_layout, 43);
        sViewsWithIds.put(R.id.student_evaluate_view, 44);
        sViewsWithIds.put(R.id.student_evaluate_tv, 45);
        sViewsWithIds.put(R.id.student_evaluate_more_tv, 46);
        sViewsWithIds.put(R.id.student_evaluate_bottom_layout, 47);
        sViewsWithIds.put(R.id.student_evaluate_name_tv, 48);
        sViewsWithIds.put(R.id.student_evaluate_scorce_layout, 49);
        sViewsWithIds.put(R.id.student_evaluate_scorce_left_tv, 50);
        sViewsWithIds.put(R.id.student_evaluate_scorce_tv, 51);
        sViewsWithIds.put(R.id.student_evaluate_scorce_right_tv, 52);
        sViewsWithIds.put(R.id.student_evaluate_total_tv, 53);
        sViewsWithIds.put(R.id.student_evaluate_check_btn, 54);
        sViewsWithIds.put(R.id.tagViewPager, 55);
        sViewsWithIds.put(R.id.title_layout, 56);
        sViewsWithIds.put(R.id.textView_schoolName_title, 57);
        sViewsWithIds.put(R.id.btn_qr_top, 58);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MainFragmentHomeStudentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 59 must stay one more than the largest slot in sViewsWithIds, because each id is
        // stored at its slot index in the array that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private MainFragmentHomeStudentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never reacts.
        // The casts follow the parent's parameter order, not slot order: bindings[4] comes first
        // and bindings[58] second. A slot that mapBindings did not fill stays null, and that null
        // is what gets passed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[58]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ImageView) bindings[2]
            , (com.almevel.mumuview.view.MyScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[40]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.Button) bindings[54]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[45]
            , (android.view.View) bindings[44]
            , (com.almevel.comm.views.EbagGridView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            , (com.almevel.comm.views.TagViewPager) bindings[55]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[57]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Slot 0 is always the root RelativeLayout of the inflated layout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag served as a layout marker while the views were mapped, so it is cleared
        // once the view has been captured.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later binding lookups for that view return this
        // instance.
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested. Field
        // initializers run right after super returns, so mDirtyFlags is all ones until this call
        // sets it to 0x1. Either value makes hasPendingBindings return true until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the instance lock and only then asks the base class to
     * schedule executeBindings, so requestRebind is called outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. There are no included bindings to consult, so the
     * flag alone decides.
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

    /**
     * No layout variables exist, so nothing is stored. The method still returns true for any id
     * and any value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, since the local field count is 0, so a change never
     * marks the binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so executing the bindings only clears the flags under
     * the lock. Afterwards hasPendingBindings returns false until the next invalidateAll.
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
