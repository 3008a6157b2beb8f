/*
 * Collects a name, a scope and a grade for saving a question pack and hands them to a
 * SaveCallback. setData records the pack being edited and a preset title, then asks
 * QuestionDataManager for the scope and grade lists. Each result is appended to its list and, for
 * an edited pack, preselects the entry whose code matches. show fills the name field from the
 * preset title, the edited pack's name or the basket's subjects. Confirming needs both lists
 * loaded and a non-blank name, and falls back to the first scope and grade when none was picked.
 */
package com.almevel.mumu.question.view;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.almevel.mumu.question.R;
import com.almevel.mumu.question.adapter.QuestionFilterAdapter;
import com.almevel.mumu.question.logic.QuestionDataManager;
import com.almevel.base.bean.QuestionFilterBean;
import com.almevel.mumuclass.lib_common.entity.QuestionGroupBean;
import com.almevel.mumuclass.lib_common.entity.ResQuestionListBean;
import com.almevel.mumuclass.lib_common.entity.ResQuestionListBeans;
import com.almevel.mumuclass.lib_common.utils.DateUtils;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.ContainsEmojiEditText;
import com.almevel.comm.views.EbagGridView;

import java.util.ArrayList;
import java.util.List;

public class SaveQuestionDialog extends Dialog implements View.OnClickListener {


    private View contentView;

    private ImageView closeImage;

    private ContainsEmojiEditText titleEdit;

    private EbagGridView scopeGrid;

    private EbagGridView gradeGrid;

    private Button confirmButton;

    private Context context;

    private SaveCallback saveCallback;

    private QuestionFilterAdapter scopeAdapter;
    private QuestionFilterAdapter gradeAdapter;
    /**
     * Both lists start empty and are filled only by the load callbacks; confirming does nothing
     * while either list is empty.
     */
    private List<QuestionFilterBean> scopeList = new ArrayList<>();
    private List<QuestionFilterBean> gradeList = new ArrayList<>();

    /**
     * Null until the user taps an item or a loaded entry matches the edited pack; onClick replaces
     * null with the first entry.
     */
    private QuestionFilterBean selectedScope;
    private QuestionFilterBean selectedGrade;
    private String packName;
    /**
     * Pack being edited, or null when saving a new one; it decides whether the name and
     * preselections come from an existing pack.
     */
    private QuestionGroupBean.DataListBean editingPack;
    /**
     * Preset title from setData; when non-empty it wins over every generated name.
     */
    private String defaultName;

    public SaveQuestionDialog(@NonNull Context context) {
        super(context, R.style.dialogActivity);
        this.context = context;
        initViews();
    }

    /**
     * Unchecked cast to whatever view type the assignment expects, so a wrong type fails with
     * ClassCastException at the assignment.
     */
    private <T extends View> T findView(@IdRes int id) {
        return (T) contentView.findViewById(id);
    }

    private void initViews() {
        contentView = View.inflate(context, R.layout.dialog_save_question, null);
        setContentView(contentView);

        closeImage = findView(R.id.dialog_save_quesiton_close_img);
        titleEdit = findView(R.id.dialog_save_quesiton_title_et);
        scopeGrid = findView(R.id.dialog_save_quesiton_scrop_eg);
        gradeGrid = findView(R.id.dialog_save_quesiton_grade_eg);
        confirmButton = findView(R.id.dialog_save_quesiton_sure_btn);

        // Caps the name at 20 characters, whether typed or pasted.
        titleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        // 监听
        closeImage.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        scopeAdapter = new QuestionFilterAdapter(scopeList, context);
        scopeGrid.setAdapter(scopeAdapter);
        gradeAdapter = new QuestionFilterAdapter(gradeList, context);
        gradeGrid.setAdapter(gradeAdapter);

        scopeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter marks the tapped cell, and the field keeps the bean that onClick
                // later sends.
                scopeAdapter.setSelectedPosition(position);
                selectedScope = scopeList.get(position);
            }
        });

        gradeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gradeAdapter.setSelectedPosition(position);
                selectedGrade = gradeList.get(position);
            }
        });

    }


    private void fillDefaultName() {
        if (!TextUtils.isEmpty(defaultName)) {
            titleEdit.setText(defaultName);
            return;
        }
        // Collects each distinct first subject name across all basket groups, in first-seen order;
        // questions without subject names are skipped.
        List<String> subjectNameList = new ArrayList<>();
        List<ResQuestionListBeans> resQuestionListBeansList = ExercisesGroupingUtils.getInstence()
                .getBasketList();
        for (int i = 0; i < StringUtils.getListSize(resQuestionListBeansList); i++) {
            List<ResQuestionListBean> resQuestionListBeanList = resQuestionListBeansList.get(i)
                    .getmDatas();
            for (int j = 0; j < StringUtils.getListSize(resQuestionListBeanList); j++) {
                ResQuestionListBean resQuestionListBean = resQuestionListBeanList.get(j);
                if (StringUtils.isEmpty(resQuestionListBean.getSubjectNames())) {
                    continue;
                }
                String subjectName = resQuestionListBean.getSubjectNames().get(0);
                if (!subjectNameList.contains(subjectName)) {
                    subjectNameList.add(subjectName);
                }
            }
        }

        String name = "";
        if (editingPack == null) {
            // For a new pack, one subject 数学 gives 数学题包 plus the date text, subjects 数学 and 物理
            // give 数物综合题包 plus the date, and no subjects give 题包 plus the date. An edited pack
            // reuses its own name.
            if (subjectNameList.size() == 1) {

                name = subjectNameList.get(0) + "题包" + DateUtils.saveCartToPackDate();
            } else if (subjectNameList.size() > 1) {
                for (int j = 0; j < StringUtils.getListSize(subjectNameList); j++) {
                    // Takes only the first character of each subject name.
                    name += subjectNameList.get(j).substring(0, 1);
                }
                name += "综合题包" + DateUtils.saveCartToPackDate();
            } else {
                name = "题包" + DateUtils.saveCartToPackDate();
            }
        } else {
            name = editingPack.getPackName();
        }

        titleEdit.setText(name);

    }

    private void loadScopes() {

        QuestionDataManager.getInstance().loadScopeList(new QuestionDataManager.QuestionFilterCallback<QuestionFilterBean>() {
            @Override
            public void onLoaded(List<QuestionFilterBean> questionFilterBeanList) {
                onScopesLoaded(questionFilterBeanList);
            }
        }, context);

    }

    private void loadGrades() {
        QuestionDataManager.getInstance().loadGradeList(new QuestionDataManager.QuestionFilterCallback<QuestionFilterBean>() {
            @Override
            public void onLoaded(List<QuestionFilterBean> questionFilterBeanList) {
                onGradesLoaded(questionFilterBeanList);
            }
        }, context);
    }

    public void setSaveCallback(SaveCallback saveCallback) {
        this.saveCallback = saveCallback;
    }

    /**
     * Should be called before show, since show reads editingPack and defaultName to fill the name
     * field.
     */
    public void setData(QuestionGroupBean.DataListBean bean, String title) {
        editingPack = bean;
        this.defaultName = title;
        loadScopes();
        loadGrades();

    }

    public void onGradesLoaded(List<QuestionFilterBean> gradeList) {

        this.gradeList.addAll(gradeList);
        if (editingPack != null) {
            // There is no break, so if several codes match, the last matching entry ends up
            // selected.
            for (int i = 0; i < gradeList.size(); i++) {
                if (editingPack.getAppliedGrade().equals(gradeList.get(i).getCode())) {
                    gradeAdapter.setSelectedPosition(i);
                    selectedGrade = gradeList.get(i);
                }
            }
        }
        gradeAdapter.notifyDataSetChanged();
    }

    public void onScopesLoaded(List<QuestionFilterBean> scopeList) {
        this.scopeList.addAll(scopeList);
        if (editingPack != null) {
            for (int i = 0; i < scopeList.size(); i++) {
                // Matches the same way as for grades, against the pack's scope code; the last
                // match wins.
                if (editingPack.getScope().equals(scopeList.get(i).getCode())) {
                    scopeAdapter.setSelectedPosition(i);
                    selectedScope = scopeList.get(i);
                }
            }
        }
        scopeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_save_quesiton_close_img) {
            dismiss();
        } else if (id == R.id.dialog_save_quesiton_sure_btn) {
            // Confirming before both lists have loaded returns silently and keeps the dialog open.
            if (StringUtils.isEmpty(gradeList) || StringUtils.isEmpty(scopeList)) {

                return;
            }
            packName = titleEdit.getText().toString().trim();
            // The name is trimmed first, so a name of only spaces counts as empty and only shows a
            // toast.
            if (TextUtils.isEmpty(packName)) {
                Toast.makeText(getContext(), "名称不能为空", Toast.LENGTH_SHORT).show();
            } else {
                dismiss();
                // Without a callback the dialog still closes, but nothing is handed on.
                if (saveCallback != null) {

                    // Falls back to the first entries. For example, if the user never tapped a
                    // grade and the edited pack matched none, the first grade in the list is sent.
                    if (selectedGrade == null) {
                        selectedGrade = gradeList.get(0);
                    }
                    if (selectedScope == null) {
                        selectedScope = scopeList.get(0);
                    }
                    saveCallback.onSave(selectedScope, selectedGrade, packName);
                }

            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs on every show, so the name field is refilled and any text typed before an earlier
        // dismissal is replaced.
        fillDefaultName();
        //设置对话框宽度
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Leaves 140 pixels of total horizontal margin; on a display 1080 pixels wide the dialog
        // is 940 pixels wide.
        lp.width = display.getWidth() - 140;
        getWindow().setAttributes(lp);
    }

    /**
     * Receives the chosen or fallback scope and grade and the trimmed, non-empty name; onClick
     * calls it only after dismissing the dialog.
     */
    public interface SaveCallback {
        void onSave(QuestionFilterBean scope, QuestionFilterBean grade, String name);
    }
}
