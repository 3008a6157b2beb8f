/*
 * Wires the teacher home layout to the view fields of MainFragmentHomeTeacherBinding. mapBindings
 * scans the inflated tree into a 52-slot array, using sViewsWithIds to place 51 id-bearing views
 * in slots 1 to 51, with the root in slot 0. The private constructor hands those views to the
 * parent in its parameter order. With no variables, observables or included layouts, the other
 * methods only maintain a dirty flag: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package com.almevel.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.main.R;

/**
 * Extends the abstract teacher binding, so an instance can be returned wherever that type is
 * expected.
 */
public class MainFragmentHomeTeacherBindingImpl extends MainFragmentHomeTeacherBinding  {

    /**
     * Null because the teacher layout has no bound includes, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slot indexes. Several ids with a student_ prefix fill teacher fields; for
     * instance, student_classroom_tv in slot 30 becomes classroomText.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mScrollView, 1);
        sViewsWithIds.put(R.id.tea_top_banner_img, 2);
        sViewsWithIds.put(R.id.teacher_top_layout, 3);
        sViewsWithIds.put(R.id.btn_qr, 4);
        sViewsWithIds.put(R.id.textView_schoolName, 5);
        sViewsWithIds.put(R.id.textView_name, 6);
        sViewsWithIds.put(R.id.main_home_subject_recylerview, 7);
        sViewsWithIds.put(R.id.main_home_subject_empty_view, 8);
        sViewsWithIds.put(R.id.main_home_subject_empty_btn, 9);
        sViewsWithIds.put(R.id.main_home_class_more, 10);
        sViewsWithIds.put(R.id.main_home_class_recylerview, 11);
        sViewsWithIds.put(R.id.main_home_class_empty_view, 12);
        sViewsWithIds.put(R.id.main_home_class_empty_btn, 13);
        sViewsWithIds.put(R.id.notice_layout, 14);
        sViewsWithIds.put(R.id.image_icon, 15);
        sViewsWithIds.put(R.id.linearLayout, 16);
        sViewsWithIds.put(R.id.notice_title, 17);
        sViewsWithIds.put(R.id.notice_time, 18);
        sViewsWithIds.put(R.id.notice_msg, 19);
        sViewsWithIds.put(R.id.read_status, 20);
        // Example: jiantou is given slot 21, and bindings[21] is the fifth view argument below, so
        // that view becomes arrowIcon.
        sViewsWithIds.put(R.id.jiantou, 21);
        sViewsWithIds.put(R.id.main_home_test_basket, 22);
        sViewsWithIds.put(R.id.main_home_test_basket_gridview, 23);
        sViewsWithIds.put(R.id.main_home_test_basket_mine_tv, 24);
        sViewsWithIds.put(R.id.main_home_help, 25);
        sViewsWithIds.put(R.id.main_home_task_gridview, 26);
        sViewsWithIds.put(R.id.task_list_tv, 27);
        sViewsWithIds.put(R.id.teacher_classroom_layout, 28);
        sViewsWithIds.put(R.id.class_title_layout, 29);
        sViewsWithIds.put(R.id.student_classroom_tv, 30);
        sViewsWithIds.put(R.id.student_classroom_view1, 31);
        sViewsWithIds.put(R.id.teacher_class_des_tv, 32);
        sViewsWithIds.put(R.id.teacher_class_task_layout, 33);
        sViewsWithIds.put(R.id.student_classroom_task_tv, 34);
        sViewsWithIds.put(R.id.teacher_class_task_count_tv, 35);
        sViewsWithIds.put(R.id.student_classroom_task_more_img, 36);
        sViewsWithIds.put(R.id.teacher_classroom_task_more_tv, 37);
        sViewsWithIds.put(R.id.teacher_class_comment_layout, 38);
        sViewsWithIds.put(R.id.student_classroom_comment_tv, 39);
        sViewsWithIds.put(R.id.teacher_class_comment_count_tv, 40);
        sViewsWithIds.put(R.id.student_classroom_comment_more_img, 41);
        sViewsWithIds.put(R.id.student_classroom_comment_more_tv, 42);
        sViewsWithIds.put(R.id.teacher_class_record_layout, 43);
        sViewsWithIds.put(R.id.student_classroom_record_tv, 44);
        sViewsWithIds.put(R.id.teacher_class_record_count_tv, 45);
        sViewsWithIds.put(R.id.student_classroom_record_more_img, 46);
        sViewsWithIds.put(R.id.student_classroom_record_more_tv, 47);
        sViewsWithIds.put(R.id.tagViewPager, 48);
        sViewsWithIds.put(R.id.teacher_title_layout, 49);
        sViewsWithIds.put(R.id.textView_schoolName_title, 50);
        sViewsWithIds.put(R.id.btn_qr_top, 51);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MainFragmentHomeTeacherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is the largest slot, 51 for btn_qr_top, plus one for the root in slot 0. A new id
        // placed in slot 52 would mean raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private MainFragmentHomeTeacherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Each cast must match both the view
        // class in the layout and the parent's parameter type, otherwise building the binding
        // throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[51]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (com.almevel.mumuview.view.MyScrollView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.almevel.comm.views.EbagListView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.almevel.comm.views.EbagGridView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (com.almevel.comm.views.EbagGridView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[31]
            , (com.zhpan.bannerview.BannerViewPager) bindings[48]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[50]
            );
        // Slot 0 holds the root RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's layout marker tag now that mapping is finished.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later lookups on that view find this instance.
        setRootTag(root);
        // Called after all fields are set. It replaces the all-ones initial flag with 0x1 and
        // schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * The lock guards mDirtyFlags against a concurrent executeBindings. requestRebind is called
     * only after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll.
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
     * With no declared variables, the id is ignored and every call returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Never requests a rebind, because no fields are observed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole rebind; no view is touched.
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
