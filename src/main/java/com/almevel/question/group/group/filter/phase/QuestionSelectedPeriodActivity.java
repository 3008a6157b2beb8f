/*
 * Lets the user choose a study phase and a subject from two lists. The phases list is built once
 * from the global lessons-subject list, with duplicate subject and phase pairs dropped. The
 * subjects list is fetched for the current phase tab through the view model, whose returnData
 * feeds showSubjects. The four tabs set selectedPhaseCode and selectedPhaseName, and
 * updatePhaseTabs restyles the tabs and reloads subjects. A pick is written to ActivityManager
 * with the chapter cleared and a refresh flagged, or, for one page type, passed on to the point
 * picker; the page closes in every case.
 */
package com.almevel.question.group.group.filter.phase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.util.StringUtils;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivitySelectedPeriodBinding;
import com.almevel.question.group.group.filter.point.QuestionSelectedPointActivity;

import java.util.ArrayList;
import java.util.List;

import com.almevel.question.util.ActivityManager;
import com.almevel.question.adapter.SubjectAdapter;

public class QuestionSelectedPeriodActivity extends BaseMvvmActivity<QuestionActivitySelectedPeriodBinding, PhaseViewModel> implements View.OnClickListener {
    /**
     * onPhaseClick compares pageType with this value to decide whether a phase entry opens the
     * point picker instead of being stored as the selection.
     */
    public static final int QUESTION_MINE_TYPE = 0x112;
    /**
     * Entries copied from the global lessons-subject list, one per distinct subjectId and
     * studyPhase pair; this list backs phaseAdapter.
     */
    private final List<TeaGiveLessons> phases = new ArrayList<>();
    /**
     * Subjects for the current tab; backs subjectAdapter and is cleared and refilled on each
     * returnData emission.
     */
    private final List<TeaGiveLessons> subjects = new ArrayList<>();
    private PhaseAdapter phaseAdapter;
    private SubjectAdapter subjectAdapter;
    /**
     * Defaults for the first tab. onCreate overwrites both, from the intent when it carries a
     * phase code and otherwise with these same values.
     */
    private String selectedPhaseCode = "SP001";
    private String selectedPhaseName = "小学";
    /**
     * Phase code passed in by the caller; showSubjects preselects the subject named in the intent
     * only while the tab still equals this code.
     */
    private String initialPhaseCode;
    private String subjectName;
    private int pageType;


    @Override
    public PhaseViewModel getViewModel() {
        return new ViewModelProvider(this).get(PhaseViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_selected_period;
    }

    /**
     * Builds phases from global state, not from the view model, and is called once in onCreate; it
     * needs phaseAdapter from initView for the final notify.
     */
    private void loadSubjects() {
        List<GiveLessonsSubjectBean> subjectBeans = GlobalVariable.getInstance().getLessonsSubjectBeanList();
        for (int i = 0; i < StringUtils.getListSize(subjectBeans); i++) {
            GiveLessonsSubjectBean subjectBean = subjectBeans.get(i);
            TeaGiveLessons lesson = new TeaGiveLessons();
            lesson.setSubjectId(subjectBean.getSubjectId());
            lesson.setSubjectName(subjectBean.getSubjectName());
            lesson.setStudyPhase(subjectBean.getStudyPhase());
            lesson.setStudyPhaseName(subjectBean.getStudyPhaseName());
            // The first entry goes in without a duplicate check.
            if (StringUtils.isEmpty(phases)) {
                phases.add(lesson);
            } else {
                // Skip entries whose subject and study phase are already listed
                boolean isExist = false;
                // Example: inputs (A, SP001), (A, SP001), (A, SP002) give two entries, because the
                // second matches the first on both subjectId and studyPhase.
                for (TeaGiveLessons phase : phases) {
                    if (phase.getSubjectId().equals(subjectBean.getSubjectId()) && phase.getStudyPhase().equals(subjectBean.getStudyPhase())) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    phases.add(lesson);
                }
            }
        }
        phaseAdapter.notifyDataSetChanged();
    }

    private void onPhaseClick(AdapterView<?> adapterView, View view, int position, long id) {
        TeaGiveLessons lesson = phases.get(position);
        // In the point-picker branch the phase entry travels as the "lessons" extra and nothing is
        // written to ActivityManager.
        if (pageType == QUESTION_MINE_TYPE) {
            Intent intent = new Intent(this, QuestionSelectedPointActivity.class);
            intent.putExtra("lessons", lesson);
            startActivity(intent);
        } else {
            ActivityManager.getInstance().setSelectedLessons(lesson);
            // The stored chapter is cleared whenever a new lesson is stored, both here and in
            // onSubjectClick.
            ActivityManager.getInstance().setSelectedChapter(null);
            ActivityManager.getInstance().setNeedRefresh(true);
        }
        // The page closes in both branches.
        finish();
    }

    private void onSubjectClick(AdapterView<?> adapterView, View view, int position, long id) {
        TeaGiveLessons lesson = subjects.get(position);
        // The current tab's code and name are written onto the item itself, so the stored lesson
        // records which tab it was picked under.
        lesson.setStudyPhase(selectedPhaseCode);
        lesson.setStudyPhaseName(selectedPhaseName);
        ActivityManager.getInstance().setSelectedLessons(lesson);
        ActivityManager.getInstance().setSelectedChapter(null);
        finish();
        ActivityManager.getInstance().setNeedRefresh(true);
    }

    /**
     * The unchecked cast relies on the view model's List<TeaGiveLessons> type parameter.
     */
    private void showSubjects(List<?> data) {
        subjects.clear();
        if (data.size() > 0) {
            subjects.addAll((List<TeaGiveLessons>) data);
            // When the caller named a subject and the tab still equals the initial phase, each
            // matching subject gets initialPhaseCode as its phaseCode and is stored as the
            // selected lesson; if several match, the last one stored stands.
            if (!TextUtils.isEmpty(subjectName)) {
                for (int i = 0; i < subjects.size(); i++) {
                    TeaGiveLessons lessons = subjects.get(i);
                    if (subjectName.equals(lessons.getSubjectName()) && selectedPhaseCode.equals(initialPhaseCode)) {
                        lessons.setPhaseCode(initialPhaseCode);
                        ActivityManager.getInstance().setSelectedLessons(lessons);
                    }
                }
            }
            // Visibility is toggled by hand here, while the phase list relies on setEmptyView.
            dataBinding.subjectEmptyView.setVisibility(View.GONE);
            dataBinding.subjectListView.setVisibility(View.VISIBLE);
        } else {
            dataBinding.subjectEmptyView.setVisibility(View.VISIBLE);
            dataBinding.subjectListView.setVisibility(View.GONE);
        }
        subjectAdapter.notifyDataSetChanged();
    }

    private void observeSubjects() {
        viewModel.returnData.observe(this, this::showSubjects);
    }

    /**
     * Highlights the tab for selectedPhaseCode. Example: with SP003 the high tab gets the white
     * background and maincolor text, and the other three get the grey shape and gray_99. A code
     * that matches no case restyles no tab, but subjects are still requested for it.
     */
    private void updatePhaseTabs() {
        switch (selectedPhaseCode) {
            case "SP001":
                dataBinding.selectedPeriodPrimaryTv.setBackgroundResource(R.color.white);
                dataBinding.selectedPeriodMiddleTv.setBackgroundResource(R.drawable.question_shape_grey);
                dataBinding.selectedPeriodHighTv.setBackgroundResource(R.drawable.question_shape_grey);
                dataBinding.selectedPeriodCollegeTv.setBackgroundResource(R.drawable.question_shape_grey);

                dataBinding.selectedPeriodPrimaryTv.setTextColor(getResources().getColor(R.color.maincolor));
                dataBinding.selectedPeriodMiddleTv.setTextColor(getResources().getColor(R.color.gray_99));
                dataBinding.selectedPeriodHighTv.setTextColor(getResources().getColor(R.color.gray_99));
                dataBinding.selectedPeriodCollegeTv.setTextColor(getResources().getColor(R.color.gray_99));
                break;

            case "SP002":
                dataBinding.selectedPeriodPrimaryTv.setBackgroundResource(R.drawable.question_shape_grey);
                dataBinding.selectedPeriodMiddleTv.setBackgroundResource(R.color.white);
                dataBinding.selectedPeriodHighTv.setBackgroundResource(R.drawable.question_shape_grey);
                dataBinding.selectedPeriodCollegeTv.setBackgroundResource(R.drawable.question_shape_grey);

                dataBinding.selectedPeriodPrimaryTv.setTextColor(getResources().getColor(R.color.gray_99));
                dataBinding.selectedPeriodMiddleTv.setTextColor(getResources().getColor(R.color.maincolor));
                dataBinding.selectedPeriodHighTv.setTextColor(getResources().getColor(R.color.gray_99));
                dataBinding.selectedPeriodCollegeTv.setTextColor(getResources().getColor(R.color.gray_99));
                break;

            case "SP003":
                dataBinding.selectedPeriodPrimaryTv.setBackgroundResource(R.drawable.question_shape_grey);
                dataBinding.selectedPeriodMiddleTv.setBackgroundResource(R.drawable.question_shape_grey);
                dataBinding.selectedPeriodHighTv.setBackgroundResource(R.color.white);
                dataBinding.selectedPeriodCollegeTv.setBackgroundResource(R.drawable.question_shape_grey);

                dataBinding.selectedPeriodPrimaryTv.setTextColor(getResources().getColor(R.color.gray_99));
                dataBinding.selectedPeriodMiddleTv.setTextColor(getResources().getColor(R.color.gray_99));
                dataBinding.selectedPeriodHighTv.setTextColor(getResources().getColor(R.color.maincolor));
                dataBinding.selectedPeriodCollegeTv.setTextColor(getResources().getColor(R.color.gray_99));
                break;

            case "SP004":
                dataBinding.selectedPeriodPrimaryTv.setBackgroundResource(R.drawable.question_shape_grey);
                dataBinding.selectedPeriodMiddleTv.setBackgroundResource(R.drawable.question_shape_grey);
                dataBinding.selectedPeriodHighTv.setBackgroundResource(R.drawable.question_shape_grey);
                dataBinding.selectedPeriodCollegeTv.setBackgroundResource(R.color.white);

                dataBinding.selectedPeriodPrimaryTv.setTextColor(getResources().getColor(R.color.gray_99));
                dataBinding.selectedPeriodMiddleTv.setTextColor(getResources().getColor(R.color.gray_99));
                dataBinding.selectedPeriodHighTv.setTextColor(getResources().getColor(R.color.gray_99));
                dataBinding.selectedPeriodCollegeTv.setTextColor(getResources().getColor(R.color.maincolor));
                break;
        }
        // Every tab change, and the first call from onCreate, requests that phase's subjects.
        viewModel.loadSubjects(selectedPhaseCode);
    }

    private void initView() {
        dataBinding.phaseListView.setEmptyView(dataBinding.phaseEmptyView);

        phaseAdapter = new PhaseAdapter(this, phases);
        dataBinding.phaseListView.setAdapter(phaseAdapter);

        subjectAdapter = new SubjectAdapter(this, subjects);
        dataBinding.subjectListView.setAdapter(subjectAdapter);

        // All four tabs share onClick, which tells them apart by view id.
        dataBinding.selectedPeriodPrimaryTv.setOnClickListener(this);
        dataBinding.selectedPeriodMiddleTv.setOnClickListener(this);
        dataBinding.selectedPeriodHighTv.setOnClickListener(this);
        dataBinding.selectedPeriodCollegeTv.setOnClickListener(this);

        dataBinding.phaseListView.setOnItemClickListener(this::onPhaseClick);
        dataBinding.subjectListView.setOnItemClickListener(this::onSubjectClick);
    }

    @Override
    public void onClick(View v) {
        // Each tab sets the code and the display name together before updatePhaseTabs, since
        // onSubjectClick copies both onto the chosen subject.
        int id = v.getId();
        if (id == R.id.selected_period_primary_tv) {
            selectedPhaseCode = "SP001";
            selectedPhaseName = "小学";
            updatePhaseTabs();
        } else if (id == R.id.selected_period_middle_tv) {
            selectedPhaseCode = "SP002";
            selectedPhaseName = "初中";
            updatePhaseTabs();
        } else if (id == R.id.selected_period_high_tv) {
            selectedPhaseCode = "SP003";
            selectedPhaseName = "高中";
            updatePhaseTabs();
        } else if (id == R.id.selected_period_college_tv) {
            selectedPhaseCode = "SP004";
            selectedPhaseName = "大学";
            updatePhaseTabs();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack();
        setTitle("选择学段");

        initialPhaseCode = getIntent().getStringExtra("phaseCode");
        // When the caller sends a phase code, the name is also taken from the intent, and it is
        // null if that extra was left out.
        selectedPhaseName = getIntent().getStringExtra("phaseName");
        subjectName = getIntent().getStringExtra("subject");
        // An empty or missing code falls back to the first tab.
        if (TextUtils.isEmpty(initialPhaseCode)) {
            selectedPhaseCode = "SP001";
            selectedPhaseName = "小学";
        } else {
            selectedPhaseCode = initialPhaseCode;
        }
        initView();

        // Runs after initView because it restyles the tab views and starts the first subject load,
        // whose results need subjectAdapter.
        updatePhaseTabs();

        // Fills the phases list from global state after phaseAdapter exists.
        loadSubjects();
        // Observation begins after updatePhaseTabs has already made the first subject request.
        observeSubjects();
    }
}
