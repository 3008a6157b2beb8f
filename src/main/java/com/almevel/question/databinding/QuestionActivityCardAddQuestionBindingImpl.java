/*
 * Concrete binding for question_activity_card_add_question. It turns the tagged views of an
 * inflated tree into a slot array through mapBindings and passes every slot to the abstract
 * class's constructor. The class has no variables or observed fields. Its only state is a dirty
 * flag: invalidateAll raises it at construction, hasPendingBindings reports it, and
 * executeBindings lowers it without writing to any view.
 */
package com.almevel.question.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

public class QuestionActivityCardAddQuestionBindingImpl extends QuestionActivityCardAddQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirty-five ids take slots 1 to 35, and slot 0 is the root. Each slot number is the
        // index into the bindings array read by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exercise_type_singlechoose, 1);
        sViewsWithIds.put(R.id.exercise_type_muchchoose, 2);
        sViewsWithIds.put(R.id.exercise_type_judge, 3);
        sViewsWithIds.put(R.id.exercise_type_blanks, 4);
        sViewsWithIds.put(R.id.exercise_type_subjective, 5);
        sViewsWithIds.put(R.id.setting_layout, 6);
        sViewsWithIds.put(R.id.ismark_tv, 7);
        sViewsWithIds.put(R.id.blank_check, 8);
        sViewsWithIds.put(R.id.issubjective_group, 9);
        sViewsWithIds.put(R.id.issubjective_radio, 10);
        sViewsWithIds.put(R.id.nosubjective_radio, 11);
        sViewsWithIds.put(R.id.exercise_count_parent, 12);
        sViewsWithIds.put(R.id.exercise_count_lin, 13);
        sViewsWithIds.put(R.id.rest_count_tv, 14);
        sViewsWithIds.put(R.id.exercise_count_tv, 15);
        sViewsWithIds.put(R.id.exercise_count_jian_btn, 16);
        sViewsWithIds.put(R.id.exercise_count_jia_btn, 17);
        sViewsWithIds.put(R.id.blanks_count_parent, 18);
        sViewsWithIds.put(R.id.blanks_count_lin, 19);
        sViewsWithIds.put(R.id.blanks_count_tv, 20);
        sViewsWithIds.put(R.id.blanks_count_jian_btn, 21);
        sViewsWithIds.put(R.id.blanks_count_jia_btn, 22);
        sViewsWithIds.put(R.id.options_count_parent, 23);
        sViewsWithIds.put(R.id.options_count_lin, 24);
        sViewsWithIds.put(R.id.options_count_tv, 25);
        sViewsWithIds.put(R.id.options_count_jian_btn, 26);
        sViewsWithIds.put(R.id.options_count_jia_btn, 27);
        sViewsWithIds.put(R.id.scroe_parent, 28);
        sViewsWithIds.put(R.id.scroe_lin, 29);
        sViewsWithIds.put(R.id.score_name_tv, 30);
        sViewsWithIds.put(R.id.score_memo_tv, 31);
        sViewsWithIds.put(R.id.scroe_tv, 32);
        sViewsWithIds.put(R.id.scroe_jian_btn, 33);
        sViewsWithIds.put(R.id.scroe_jia_btn, 34);
        sViewsWithIds.put(R.id.submit_btn, 35);
    }

    public QuestionActivityCardAddQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots: the 35 ids above plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private QuestionActivityCardAddQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, rootLayout
        // takes slot 0, blankCheck takes slot 8 (blank_check), and blanksCountJiaBtn takes slot
        // 22.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.EditText) bindings[32]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Button) bindings[35]
            );
        // The root is rootLayout here, so no separate root field exists. Its plain tag is cleared,
        // and setRootTag then ties this binding to root for later lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the -1 from the field initializer, which runs only after the super
                // constructor returns; 1 then means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this stays true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole update; no view is written, and
            // invalidateAll can raise the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
