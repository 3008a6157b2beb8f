/*
 * Lets a teacher pick knowledge points, requests analysis data for the chosen knowledge ids, and
 * opens the question basket with the result sorted by question type. setView binds the views,
 * creates the adapter over the shared knowledgeList and registers the observers. loadKnowledge
 * starts the knowledge fetch, whose result lands in onKnowledgeLoaded. The adapter's selectedMap,
 * keyed by knowledge id, is the single record of the selection and controls the submit button.
 * Subject id, class id and class name come from casting getActivity() to TeacherAnalysisActivity.
 */
package com.almevel.task.analysis.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.AnalysisBean;
import com.almevel.base.bean.KnowLedgeStatisticsInfo;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.task.R;
import com.almevel.task.analysis.TeacherAnalysisActivity;
import com.almevel.task.databinding.TaskFragmentAnalysisPointBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.almevel.task.adapter.KnowledgeSelectAdapter;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnalysisForPointFragment extends BaseMvvmFragment<TaskFragmentAnalysisPointBinding, AnalysisPointViewModel> implements AdapterView.OnItemClickListener, View.OnClickListener {

    private ListView listView;
    private View emptyView;
    private KnowledgeSelectAdapter adapter;
    /**
     * Shared by reference with the adapter built in setView, so updates clear and refill it rather
     * than reassigning it.
     */
    private final List<KnowLedgeStatisticsInfo> knowledgeList = new ArrayList<>();
    public Button confirmButton;

    @Override
    public AnalysisPointViewModel getViewModel() {
        return new ViewModelProvider(this).get(AnalysisPointViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_fragment_analysis_point;
    }

    public void loadKnowledge() {
        // Does nothing when detached; otherwise the result arrives later through the knowledge
        // list observer.
        if (getContext() != null) {
            viewModel.loadKnowledgeList(getContext(), ((TeacherAnalysisActivity) getActivity()).getSubjectId(), ((TeacherAnalysisActivity) getActivity()).getClassId());
        }
    }

    @Override
    public void onClick(View view) {
        // Builds a comma-separated id string from selectedMap's values; ids 12 and 40 give
        // "12,40", in the map's iteration order.
        StringBuffer knowledgeIDs = new StringBuffer();
        for (KnowLedgeStatisticsInfo info : adapter.selectedMap.values()) {
            knowledgeIDs.append(info.getKnowledgeId());
            knowledgeIDs.append(",");
        }
        // Strips the final comma. The guard keeps an empty selection as "", since delete(-1, 0)
        // would throw.
        if (knowledgeIDs.length() > 0) {
            knowledgeIDs.delete(knowledgeIDs.length() - 1, knowledgeIDs.length());
        }
        submitSelection(knowledgeIDs);
    }

    private void submitSelection(StringBuffer knowledgeIDs) {
        // The request result comes back through the analysis list observer, not as a return value.
        if (getContext() != null) {
            viewModel.loadAnalysisData(getContext(), ((TeacherAnalysisActivity) getActivity()).getSubjectId(), ((TeacherAnalysisActivity) getActivity()).getClassId(), knowledgeIDs.toString());
        }
    }

    /**
     * Registered once from setView, with the fragment as lifecycle owner.
     */
    private void observeViewModel() {
        viewModel.getKnowledgeList().observe(this, this::onKnowledgeLoaded);
        viewModel.getAnalysisList().observe(this, this::onLoadResult);
    }

    /**
     * Clears both the list and the selection before refilling, so no stale ids from an earlier
     * load stay selected. The empty view is set only after data arrives.
     */
    private void onKnowledgeLoaded(ArrayList knowledgeList) {
        this.knowledgeList.clear();
        adapter.selectedMap.clear();
        this.knowledgeList.addAll(knowledgeList);
        adapter.notifyDataSetChanged();
        listView.setEmptyView(emptyView);
        updateSubmitState();
    }

    /**
     * An empty result shows a short toast instead of navigating.
     */
    private void onLoadResult(ArrayList<AnalysisBean> analysisData) {
        if (StringUtils.isEmpty(analysisData)) {
            Toast.makeText(getActivity(), "获取习题列表为空", Toast.LENGTH_SHORT).show();
        } else {
            openBasket(analysisData);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggle: containsValue compares beans by equals across all entries, while put and remove
        // use the knowledge id as key.
        if (adapter.selectedMap.containsValue(knowledgeList.get(position))) {
            adapter.selectedMap.remove(knowledgeList.get(position).getKnowledgeId());
        } else {
            adapter.selectedMap.put(knowledgeList.get(position).getKnowledgeId(), knowledgeList.get(position));
        }
        adapter.notifyDataSetChanged();
        updateSubmitState();
    }


    /**
     * The submit button is enabled only while at least one knowledge point is selected.
     */
    private void updateSubmitState() {
        confirmButton.setEnabled(!adapter.selectedMap.isEmpty());
    }

    /**
     * 按题型排序后跳转到习题篮
     */
    private void openBasket(List<AnalysisBean> analysisData) {
        // Sorts the delivered list in place, ascending by getSort of operTypes; ranks 4 and 1
        // compare as 3, so the rank-1 bean moves ahead. Equal ranks keep their order because the
        // sort is stable.
        Collections.sort(analysisData, (o1, o2) -> ExercisesGroupingUtils.getInstence().getSort(o1.getOperTypes()) - ExercisesGroupingUtils.getInstence().getSort(o2.getOperTypes()));
        // The sorted list is passed as a Serializable extra together with class and subject
        // details from the host activity.
        ARouter.getInstance().build("/question/basket")
                .withBoolean("isFromAnalysis", true)
                .withSerializable("analysisData", (Serializable) analysisData)
                .withString("classId", ((TeacherAnalysisActivity) getActivity()).getClassId())
                .withString("subjectId", ((TeacherAnalysisActivity) getActivity()).getSubjectId())
                .withString("className", ((TeacherAnalysisActivity) getActivity()).getClassName())
                .navigation();
    }




    /**
     * 不可见时，清空已选项
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page is hidden, the selection is cleared. The adapter is null-checked because
        // this can be called before setView runs.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (adapter != null && adapter.selectedMap != null) {
                adapter.selectedMap.clear();
                adapter.notifyDataSetChanged();
                updateSubmitState();
            }
        }
    }


    @Override
    public void setView() {
        // The adapter and views are set up before observeViewModel, because the observer callbacks
        // touch all of them.
        super.setView();
        confirmButton = dataBinding.submitButton;
        confirmButton.setOnClickListener(this);
        listView = dataBinding.listView;
        emptyView = dataBinding.errorView;
        adapter = new KnowledgeSelectAdapter(getActivity(), knowledgeList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        observeViewModel();
    }
}
