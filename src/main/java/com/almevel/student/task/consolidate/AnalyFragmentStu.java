/*
 * Shows knowledge-point statistics for the current subject in an expandable list and turns the
 * points a student checks into a practice request. setView reads the ResourceId from the hosting
 * StudentConsolidateActivity, builds the adapter, asks StudentConsolidateViewModel for chapter
 * statistics and subscribes to two LiveDatabus channels. chapterStatisticsEvent refills the shared
 * students list, and exercisesEvent receives the exercises requested from the improve button.
 * Those exercises are sorted, grouped into ResQuestionListBeans and handed to
 * PreviewExercisesActivity.
 */
package com.almevel.student.task.consolidate;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.AnalyKonwStudentInfo;
import com.almevel.base.bean.AnalysisBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.student.task.R;
import com.almevel.student.task.consolidate.preview.PreviewExercisesActivity;
import com.almevel.student.task.databinding.TaskFragmentModuleAnalyKnowBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.almevel.student.task.consolidate.adapter.KnowledgeAnalysisAdapter;

public class AnalyFragmentStu extends BaseMvvmFragment<TaskFragmentModuleAnalyKnowBinding, StudentConsolidateViewModel> implements ExpandableListView.OnGroupClickListener, View.OnClickListener {

    private KnowledgeAnalysisAdapter adapter;

    private ResourceId resourceId;

    /**
     * Refilled in place by onStatisticsLoaded and read by onClick and the adapter callback; it is
     * the same object handed to KnowledgeAnalysisAdapter in initView.
     */
    public List<AnalyKonwStudentInfo> students = new ArrayList<>();
    /**
     * Set to true when a non-empty result arrives and passed to the adapter through setHasData.
     */
    private boolean hasStudents = false;

    @Override
    public void setView() {
        super.setView();
        // The cast requires the fragment to be hosted by StudentConsolidateActivity; any other
        // host throws ClassCastException. The activity's getResourceId re-derives the id from
        // GlobalVariable.subjectId each time it is called.
        resourceId = ((StudentConsolidateActivity) getActivity()).getResourceId();
        // initView runs before loadStatistics so the adapter exists before a statistics result can
        // reach onStatisticsLoaded.
        initView();
        loadStatistics();
        observeExercises();
        observeChapterStatistics();
    }

    private void observeChapterStatistics() {
        LiveDatabus.getInstance().with(StudentConsolidateViewModel.chapterStatisticsEvent).observe(this,
                new androidx.lifecycle.Observer() {
                    @Override
                    public void onChanged(Object o) {
                        onStatisticsLoaded(o);
                    }
                });
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning false leaves group clicks to the list's default expand and collapse handling.
        return false;
    }

    @Override
    public void onClick(View v) {

        if (StringUtils.isEmpty(students)) {
            return;
        }
        // Builds a comma-separated list of checked knowledge ids. With checked ids 12 and 15 the
        // buffer becomes "12,15,", and submitSelected trims the trailing comma.
        StringBuffer selectedKnowledgeIds = new StringBuffer();
        for (AnalyKonwStudentInfo data : students) {
            if (data.isChecked()) {
                selectedKnowledgeIds.append(data.getKnowledgeId());
                selectedKnowledgeIds.append(",");
            }
        }

        submitSelected(selectedKnowledgeIds);
    }

    /**
     * Turns each AnalysisBean into one ResQuestionListBeans in the same order, numbering the
     * groups by the sort that ExercisesGroupingUtils gives their type.
     */
    private List<ResQuestionListBeans> toQuestionGroups(List<AnalysisBean> exercises) {
        int size = StringUtils.getListSize(exercises);
        List<ResQuestionListBeans> groups = new ArrayList<>();
        int someGroupNo = 0;
        for (int i = 0; i < size; i++) {
            ResQuestionListBeans group = new ResQuestionListBeans();
            group.setTitle(exercises.get(i).getOperTypeName());
            String type = exercises.get(i).getOperTypes();
            group.setType(type);
            int sort = ExercisesGroupingUtils.getInstence().getSort(type);
            // A type with sort 0 gets the number after the previous group and is flagged as mixed,
            // while a known sort resets the counter. For sorts 2, 0, 0, 5, 0 the groups get 2, 3,
            // 4, 5 and 6, with the three zero-sort groups marked mixed.
            if (sort == 0) {
                sort = ++someGroupNo;
                group.setMix(true);
            } else {
                someGroupNo = sort;
            }
            group.setSort(sort);

            List<ResQuestionListBean> questions = exercises.get(i).getTaskQuestionTemplates();
            for (int j = 0; j < questions.size(); j++) {
                // For filter types QT006 and QT008, separate helpers set the sub-question scores
                // before the question's own item score is set.
                if ("QT006".equals(questions.get(j).getFilterType())) {
                    ExercisesGroupingUtils.getInstence().setClozeSubBeansScore(questions.get(j).getSubQuestions());
                } else if ("QT008".equals(questions.get(j).getFilterType())) {
                    ExercisesGroupingUtils.getInstence().setSubBeansScore(questions.get(j).getSubQuestions());
                }
                ExercisesGroupingUtils.getInstence().setItemScore(questions.get(j));
            }
            group.setmDatas(questions);
            groups.add(group);
        }
        return groups;
    }

    private void submitSelected(StringBuffer selectedKnowledgeIds) {

        // An empty buffer means no point was checked, so a toast is shown and no request is made.
        if (TextUtils.isEmpty(selectedKnowledgeIds)) {
            Toast.makeText(getActivity(), "请选择知识点", Toast.LENGTH_SHORT).show();
            return;
        }
        //删除字符串最后一个逗号
        selectedKnowledgeIds.delete(selectedKnowledgeIds.length() - 1, selectedKnowledgeIds.length());
        // The subject id falls back to an empty string when no ResourceId is known; the result
        // comes back through exercisesEvent.
        String subjectId = resourceId != null ? resourceId.getSubjectId() : "";
        viewModel.loadExercises(subjectId, selectedKnowledgeIds.toString());
    }

    private void loadStatistics() {
        String subjectId = resourceId != null ? resourceId.getSubjectId() : "";
        // When the logged-in student has no class information, only a toast is shown and no
        // statistics are requested.
        if (GlobalVariable.getInstance().getUser().getStudentInfo().getClasses() == null) {
            Toast.makeText(getActivity(), "暂无班级信息", Toast.LENGTH_SHORT).show();
        } else {
            viewModel.loadChapterStatistics(subjectId);
        }
    }

    /**
     * Returns true for an empty result and hides the improve button; otherwise it shows the button
     * and records that data has arrived.
     */
    private boolean updateEmptyState(List<AnalyKonwStudentInfo> result) {
        boolean empty = StringUtils.isEmpty(result);
        if (empty) {
            dataBinding.btnImproveLl.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            dataBinding.btnImproveLl.setVisibility(View.VISIBLE);
            hasStudents = true;

        }
        return empty;
    }

    private void onStatisticsLoaded(Object data) {
        // The list is cleared before the empty check, so an empty result also removes the previous
        // subject's rows.
        students.clear();
        List<AnalyKonwStudentInfo> result = (List<AnalyKonwStudentInfo>) data;

        if (updateEmptyState(result)) {
            adapter.notifyDataSetChanged();
            return;
        }

        students.addAll(result);

        adapter.setHasData(hasStudents);
        adapter.notifyDataSetChanged();

    }

    private void onExercisesLoaded(Object o) {

        List<AnalysisBean> data = (List<AnalysisBean>) o;
        if (StringUtils.isEmpty(data)) {
            Toast.makeText(getActivity(), "暂无可练习的客观题", Toast.LENGTH_SHORT).show();
            return;
        }
        startPreview(data);
    }

    private void observeExercises(){
        LiveDatabus.getInstance().with(StudentConsolidateViewModel.exercisesEvent).observe(this,
                new androidx.lifecycle.Observer() {
                    @Override
                    public void onChanged(Object o) {
                        onExercisesLoaded(o);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_fragment_module_analy_know;
    }

    @Override
    public StudentConsolidateViewModel getViewModel() {
        return new ViewModelProvider(this).get(StudentConsolidateViewModel.class);
    }

    public void initView() {

        dataBinding.btnImprove.setOnClickListener(this);

        dataBinding.lvKnowledge.setOnGroupClickListener(this);

        // The anonymous subclass keeps the improve button enabled only while at least one point in
        // students is checked.
        adapter = new KnowledgeAnalysisAdapter(getActivity(), students) {
            @Override
            public void onCheckedChanged() {
                super.onCheckedChanged();
                boolean hasChecked = false;
                for (AnalyKonwStudentInfo info : students) {
                    if (info.isChecked()) {
                        hasChecked = true;
                        break;
                    }
                }
                dataBinding.btnImprove.setEnabled(hasChecked);
            }
        };

        dataBinding.lvKnowledge.setAdapter(adapter);
        dataBinding.lvKnowledge.setEmptyView(dataBinding.empty);
    }

    /**
     * Called by the activity when the subject changes. Before the fragment is attached, only the
     * id is stored, and setView later replaces it with the activity's id.
     */
    public void setResourceId(ResourceId resourceId) {
        this.resourceId = resourceId;
        if (getActivity() == null) {
            return;
        }
        loadStatistics();
    }

    public void startPreview(List<AnalysisBean> questionGroups) {
        // Sorts ascending by type sort, so types whose sort is 0 come first in their existing
        // order; toQuestionGroups then numbers them from 1.
        Collections.sort(questionGroups, (o1, o2) ->
                ExercisesGroupingUtils.getInstence().getSort(o1.getOperTypes()) -
                        ExercisesGroupingUtils.getInstence().getSort(o2.getOperTypes()));
        List<ResQuestionListBeans> questionListBeanGroups = toQuestionGroups(questionGroups);
        PreviewExercisesActivity.start(getContext(), questionListBeanGroups, null, resourceId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
