/*
 * Shows a dialog for saving a pack or an answer card, with a name field and two single-choice
 * grids for scope and grade. onCreate reads packageBean, packName and filterType, so the setters
 * must run before the dialog is first shown. Both grids share their lists with FilterDataManager's
 * callbacks through fill, which preselects the first entry once loaded. Confirm checks the name,
 * then hands the chosen beans, or null, to the listener.
 */
package com.almevel.question.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.almevel.base.bean.QuestionFilterBean;
import com.almevel.base.bean.QuestionGroupBean;
import com.almevel.question.R;
import com.almevel.question.adapter.FilterGridAdapter;
import com.almevel.question.util.FilterDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Saving a pack or an answer card: its name, who it is for (scope) and its grade. The first scope
 * and grade are chosen until others are tapped; the listener gets both and the name.
 */
public class ExerciseGroupDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm(QuestionFilterBean scope, QuestionFilterBean grade, String name);
    }

    private final Activity activity;
    private final List<QuestionFilterBean> scopes = new ArrayList<>();
    private final List<QuestionFilterBean> grades = new ArrayList<>();
    private FilterGridAdapter scopeAdapter;
    private FilterGridAdapter gradeAdapter;
    private OnConfirmListener listener;
    private QuestionGroupBean.DataListBean packageBean;
    private String packName;
    /**
     * Any value other than "1" gives the pack title.
     */
    private String filterType = "0";

    public ExerciseGroupDialog(Activity activity) {
        super(activity, R.style.MyDialogStyleTop);
        this.activity = activity;
    }

    /** The pack being edited (its name is offered), or the basket's name. */
    public void setPackageData(QuestionGroupBean.DataListBean packageBean, String packName) {
        this.packageBean = packageBean;
        this.packName = packName;
    }

    /** The pack type: "1" an answer card, else a question pack. */
    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_dialog_save);
        ((TextView) findViewById(R.id.dialog_save_quesiton_title_tv)).setText("1".equals(filterType) ? "保存答题卡" : "保存试题包");
        EditText nameText = findViewById(R.id.dialog_save_quesiton_title_et);
        // A pack being edited takes precedence: if packageBean is set, packName is ignored even
        // when the pack's own name is empty.
        String name = packageBean != null ? packageBean.getPackName() : packName;
        if (!TextUtils.isEmpty(name)) {
            nameText.setText(name);
        }
        // The adapters are built before the loads start, because fill needs them to set the
        // selection.
        scopeAdapter = grid(R.id.dialog_save_quesiton_scrop_eg, scopes);
        gradeAdapter = grid(R.id.dialog_save_quesiton_grade_eg, grades);
        FilterDataManager.getInstance().loadApplyList(list -> fill(scopes, scopeAdapter, list), activity);
        FilterDataManager.getInstance().loadGradeList(list -> fill(grades, gradeAdapter, list), activity);
        findViewById(R.id.dialog_save_quesiton_close_img).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_save_quesiton_sure_btn).setOnClickListener(v -> {
            // A name that is empty after trimming shows a toast and keeps the dialog open.
            String typed = nameText.getText().toString().trim();
            if (TextUtils.isEmpty(typed)) {
                Toast.makeText(getContext(), "请输入名称", Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) {
                // Scope or grade can be null here if its list was empty or had not loaded yet.
                listener.onConfirm(chosen(scopes, scopeAdapter), chosen(grades, gradeAdapter), typed);
            }
            dismiss();
        });
    }

    private FilterGridAdapter grid(int id, List<QuestionFilterBean> list) {
        GridView gridView = findViewById(id);
        FilterGridAdapter adapter = new FilterGridAdapter(getContext(), list);
        gridView.setAdapter(adapter);
        // A tap only moves the selection; the choice is read when confirm is pressed.
        gridView.setOnItemClickListener((parent, view, position, rowId) -> adapter.setSelectedPosition(position));
        return adapter;
    }

    private static void fill(List<QuestionFilterBean> target, FilterGridAdapter adapter, List<QuestionFilterBean> loaded) {
        target.clear();
        target.addAll(loaded);
        // Selects the first entry, or -1 for an empty list. It runs on every load, so a load that
        // finishes after the user has tapped resets the choice to the first entry.
        adapter.setSelectedPosition(target.isEmpty() ? -1 : 0);
    }

    private static QuestionFilterBean chosen(List<QuestionFilterBean> list, FilterGridAdapter adapter) {
        int position = adapter.getSelectedPosition();
        // Out-of-range positions yield null: with 2 entries, position 2 or -1 returns null.
        return position < 0 || position >= list.size() ? null : list.get(position);
    }
}
