/*
 * Lets a teacher pick chapters from a list, asks the view model for analysis data on the chosen
 * chapter ids, and opens the question basket with the sorted result. setView wires the bound
 * views, builds the adapter over the shared chapterList and registers the observers. loadChapters
 * starts the chapter fetch, whose result arrives in onChaptersLoaded. The adapter's selectedMap,
 * keyed by chapter id, holds the selection and decides whether the submit button is enabled.
 * Subject id, class id and class name are read by casting getActivity() to
 * TeacherAnalysisActivity, so the host must be that activity.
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
import com.almevel.base.bean.ChapterKnowledge;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.task.R;
import com.almevel.task.analysis.TeacherAnalysisActivity;
import com.almevel.task.databinding.TaskFragmentAnalysisPointBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.almevel.task.adapter.ChapterSelectAdapter;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnalysisForDirFragment extends BaseMvvmFragment<TaskFragmentAnalysisPointBinding, AnalysisDirViewModel> implements AdapterView.OnItemClickListener, View.OnClickListener {

    private ListView listView;
    private View emptyView;
    private ChapterSelectAdapter adapter;
    /**
     * The same list instance is handed to the adapter in setView, so it is only ever changed in
     * place; replacing it would leave the adapter showing the old list.
     */
    private final List<ChapterKnowledge> chapterList = new ArrayList<>();
    public Button confirmButton;

    @Override
    public AnalysisDirViewModel getViewModel() {
        return new ViewModelProvider(this).get(AnalysisDirViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_fragment_analysis_point;
    }

    @Override
    public void onClick(View v) {
        // Joins the selected chapter ids with commas in selectedMap's iteration order; ids 3 and 7
        // give "3,7".
        StringBuffer chapterIDs = new StringBuffer();
        for (ChapterKnowledge chapterBean : adapter.selectedMap.values()) {
            chapterIDs.append(chapterBean.getChapterId());
            chapterIDs.append(",");
        }
        // Removes the trailing comma. The length guard keeps an empty selection as "", because
        // delete(-1, 0) would throw.
        if (chapterIDs.length() > 0) {
            chapterIDs.delete(chapterIDs.length() - 1, chapterIDs.length());
        }
        submitSelection(chapterIDs);
    }

    private void submitSelection(StringBuffer chapterIDs) {
        // Skips the request if the fragment is not attached.
        if (getContext() != null) {
            viewModel.loadAnalysisData(getContext(), ((TeacherAnalysisActivity) getActivity()).getSubjectId(), ((TeacherAnalysisActivity) getActivity()).getClassId(), chapterIDs.toString());
        }
    }

    private void observeViewModel() {
        // Both observers use the fragment as lifecycle owner and are registered from setView,
        // after the adapter and list view exist.
        viewModel.getChapterList().observe(this, this::onChaptersLoaded);
        viewModel.getAnalysisList().observe(this, this::onLoadResult);
    }

    /**
     * Replaces the list contents and drops any selection, since the old selected ids may not exist
     * in the new list. The empty view is attached only here, so the placeholder does not show
     * before the first load.
     */
    private void onChaptersLoaded(ArrayList chapterList) {
        this.chapterList.clear();
        adapter.selectedMap.clear();
        this.chapterList.addAll(chapterList);
        adapter.notifyDataSetChanged();
        listView.setEmptyView(emptyView);
        updateSubmitState();
    }

    private void onLoadResult(ArrayList<AnalysisBean> analysisData) {
        // An empty result shows a short toast and does not navigate.
        if (StringUtils.isEmpty(analysisData)) {
            Toast.makeText(getActivity(), "获取习题列表为空", Toast.LENGTH_SHORT).show();
        } else {
            openBasket(analysisData);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles the tapped chapter: containsValue matches by the bean's equals and scans every
        // entry, while removal goes by the chapter id key.
        if (adapter.selectedMap.containsValue(chapterList.get(position))) {
            adapter.selectedMap.remove(chapterList.get(position).getChapterId());
        } else {
            adapter.selectedMap.put(chapterList.get(position).getChapterId(), chapterList.get(position));
        }
        adapter.notifyDataSetChanged();
        updateSubmitState();
    }


    /**
     * Enabled only when at least one chapter is selected, so onClick normally sends a non-empty id
     * list.
     */
    private void updateSubmitState() {
        confirmButton.setEnabled(!adapter.selectedMap.isEmpty());
    }

    /**
     * 按题型排序后跳转到习题篮
     */
    private void openBasket(List<AnalysisBean> analysisData) {
        // Sorts in place, ascending by the rank getSort gives each bean's operTypes; ranks 2 and 5
        // compare as -3, so the rank-2 bean comes first. Collections.sort is stable, so beans with
        // equal rank keep their order.
        Collections.sort(analysisData, (o1, o2) -> ExercisesGroupingUtils.getInstence().getSort(o1.getOperTypes()) - ExercisesGroupingUtils.getInstence().getSort(o2.getOperTypes()));
        // The list goes into the route as a Serializable extra, which works because the delivered
        // list is an ArrayList.
        ARouter.getInstance().build("/question/basket")
                .withBoolean("isFromAnalysis", true)
                .withSerializable("analysisData", (Serializable) analysisData)
                .withString("classId", ((TeacherAnalysisActivity) getActivity()).getClassId())
                .withString("subjectId", ((TeacherAnalysisActivity) getActivity()).getSubjectId())
                .withString("className", ((TeacherAnalysisActivity) getActivity()).getClassName())
                .navigation();
    }


    /**
     * Unlike submitSelection, there is no attachment check here, so the fragment must be attached
     * to a TeacherAnalysisActivity when this is called.
     */
    public void loadChapters() {
        viewModel.loadChapters(getContext(), ((TeacherAnalysisActivity) getActivity()).getSubjectId(), ((TeacherAnalysisActivity) getActivity()).getClassId());
    }

    /**
     * 不可见时，清空已选项
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Clears the selection when the page is hidden. The adapter null check matters because
        // this hint can arrive before setView has created the adapter.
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
        // Order matters: the views and adapter must exist before observeViewModel, because its
        // callbacks use adapter, listView and confirmButton.
        super.setView();
        confirmButton = dataBinding.submitButton;
        confirmButton.setOnClickListener(this);
        listView = dataBinding.listView;
        emptyView = dataBinding.errorView;
        adapter = new ChapterSelectAdapter(getActivity(), chapterList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        observeViewModel();
    }
}
