/*
 * Binds the 59 id-bearing views of the student task detail pad layout to typed fields and keeps
 * one dirty flag for rebinds. The static block gives each view id a slot in the array that
 * mapBindings fills from the inflated tree. The private constructor casts those slots into the
 * parent constructor's parameter order, keeps the LinearLayout root from slot 0, records the
 * binding on the root and asks for a first rebind. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object lock: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it without writing any view.
 */
package com.almevel.student.task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.student.task.R;

public class TaskActivityStudentTaskDetailPadBindingImpl extends TaskActivityStudentTaskDetailPadBinding {

    /**
     * Null because no included layouts are mapped, so mapBindings fills every slot except 0 from
     * sViewsWithIds alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view resource ids and values are slot indices in the bindings array; slots 1 to
        // 59 each appear exactly once, and slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.title_left_layout, 2);
        sViewsWithIds.put(R.id.title_back_layout, 3);
        sViewsWithIds.put(R.id.title_type_tv, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.title_right_layout, 6);
        sViewsWithIds.put(R.id.title_right_time_layout, 7);
        sViewsWithIds.put(R.id.title_right_time_1_layout, 8);
        sViewsWithIds.put(R.id.title_clock_img, 9);
        sViewsWithIds.put(R.id.study_time, 10);
        sViewsWithIds.put(R.id.study_time_tv, 11);
        sViewsWithIds.put(R.id.title_right_time_2_layout, 12);
        sViewsWithIds.put(R.id.title_time_2_tv, 13);
        sViewsWithIds.put(R.id.detail_score_layout, 14);
        sViewsWithIds.put(R.id.detail_score_img, 15);
        sViewsWithIds.put(R.id.detail_score_top, 16);
        sViewsWithIds.put(R.id.detail_score_bottom, 17);
        sViewsWithIds.put(R.id.title_state_img, 18);
        sViewsWithIds.put(R.id.student_canvasview_layout, 19);
        sViewsWithIds.put(R.id.detail_content, 20);
        sViewsWithIds.put(R.id.detail_res_content_layout, 21);
        sViewsWithIds.put(R.id.detail_res_enlarge_layout, 22);
        sViewsWithIds.put(R.id.res_name_tv, 23);
        sViewsWithIds.put(R.id.detail_res_enlarge_img, 24);
        sViewsWithIds.put(R.id.res_big_error_btn, 25);
        sViewsWithIds.put(R.id.detail_res_top_layout, 26);
        sViewsWithIds.put(R.id.detail_res, 27);
        sViewsWithIds.put(R.id.detail_middle_layout, 28);
        sViewsWithIds.put(R.id.detail_com_des, 29);
        sViewsWithIds.put(R.id.detail_res_layout, 30);
        sViewsWithIds.put(R.id.detail_view2, 31);
        sViewsWithIds.put(R.id.detail_res_tv, 32);
        sViewsWithIds.put(R.id.detail_res_count_tv, 33);
        sViewsWithIds.put(R.id.detail_view3, 34);
        sViewsWithIds.put(R.id.detail_res_listview, 35);
        sViewsWithIds.put(R.id.modul_class_task_bottom_layout, 36);
        sViewsWithIds.put(R.id.res_shrink_btn, 37);
        sViewsWithIds.put(R.id.res_big_next_btn, 38);
        sViewsWithIds.put(R.id.res_big_pre_btn, 39);
        sViewsWithIds.put(R.id.detail_bottom_layout, 40);
        sViewsWithIds.put(R.id.detail_no_res_com_des, 41);
        sViewsWithIds.put(R.id.qestion_card_layout, 42);
        sViewsWithIds.put(R.id.exr_layout, 43);
        sViewsWithIds.put(R.id.detail_tm_top_layout, 44);
        sViewsWithIds.put(R.id.detail_tm_tv, 45);
        sViewsWithIds.put(R.id.detail_qustion_count, 46);
        sViewsWithIds.put(R.id.detail_enlarge_layout, 47);
        sViewsWithIds.put(R.id.detail_scrap_tv, 48);
        sViewsWithIds.put(R.id.detail_close_img, 49);
        sViewsWithIds.put(R.id.detail_enlarge_img, 50);
        sViewsWithIds.put(R.id.detail_view4, 51);
        sViewsWithIds.put(R.id.exer_content_layout, 52);
        sViewsWithIds.put(R.id.answer_card_layout, 53);
        sViewsWithIds.put(R.id.answer_card_top_layout, 54);
        sViewsWithIds.put(R.id.answer_card_right_tv, 55);
        sViewsWithIds.put(R.id.answer_card_wrong_tv, 56);
        sViewsWithIds.put(R.id.answer_card_half_tv, 57);
        sViewsWithIds.put(R.id.answer_card_no_correct_tv, 58);
        // Slot 59 is the highest, which is why mapBindings is asked for 60 slots:
        // answer_card_exlayout becomes bindings[59], the first argument passed to the parent
        // constructor.
        sViewsWithIds.put(R.id.answer_card_exlayout, 59);
    }
    /**
     * Root view taken from slot 0 and cast to LinearLayout, so the inflated root must be a
     * LinearLayout or the constructor throws ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Public entry point: mapBindings walks root and returns a 60-element array indexed by the
     * slots in sViewsWithIds, which the private constructor then unpacks.
     */
    public TaskActivityStudentTaskDetailPadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order, so each cast must
     * match both the view type in its slot and its parameter position; the 0 after root is the
     * local field count handed to ViewDataBinding, and no fields are observed here.
     */
    private TaskActivityStudentTaskDetailPadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ExpandableListView) bindings[59]
            , (android.widget.TextView) bindings[57]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[55]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageView) bindings[49]
            , (com.almevel.student.task.view.StudentTaskDesComView) bindings[29]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[28]
            , (com.almevel.student.task.view.StudentTaskDesComView) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (com.almevel.student.task.view.StudentTaskResView) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (com.almevel.mumuview.view.CompletedView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[51]
            , (com.almevel.question.view.StudentTaskPractice) bindings[52]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[36]
            , (com.almevel.student.task.view.StudentTaskQeustionCardView) bindings[42]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[39]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[37]
            , (com.almevel.student.task.view.StudentTaskCanvasView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Chronometer) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any plain tag on the root view before setRootTag records this binding on it, so a
        // later lookup of the binding from the root finds this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the rebind is requested only after every field and the root tag are in
        // place; it leaves mDirtyFlags at 1, replacing the all-ones starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is used, so a value of 1 marks everything dirty; the lock keeps this write
        // consistent with hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the binding pass instead of running executeBindings at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: all ones before the constructor body runs, 1
            // after invalidateAll and 0 after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing and reports true; no field in this binding
        // receives a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notice is ignored and no rebind
        // follows from it.
        return false;
    }

    @Override
    public void executeBindings() {
        // Writes nothing to any view; the binding pass only clears the flag, after which
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
