/*
 * Lists the class's error exercises for one or more tasks, one expanded group per AnalysisBean.
 * onCreate reads task ids, class and subject from the intent, binds the views, observes the view
 * model and then requests the data with the ids joined by commas. When data arrives, onDataLoaded
 * replaces the groups, or closes the screen if nothing came back. addData sorts the beans by type
 * order and buildGroups turns each bean into a scored group. Tapping a question opens its detail
 * through ARouter. The submit button sends the same ids to TaskCreateErrorRedoActivity, and a
 * CreatTaskEvent closes this screen.
 */
package com.almevel.task.error.exerciselist;

import com.almevel.task.adapter.ErrorGroupAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.AnalysisBean;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.event.CreatTaskEvent;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.ErrorView;
import com.almevel.task.R;
import com.almevel.task.create.errorredo.TaskCreateErrorRedoActivity;
import com.almevel.task.databinding.TaskActivityTeacherErrorExercisesListBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.Subscribe;

/**
 * 查看讲评错题列表
 */
public class TeacherErrorExercisesListActivity extends BaseMvvmActivity<TaskActivityTeacherErrorExercisesListBinding, TeacherErrorExerciseListViewModel> implements View.OnClickListener {

    private ArrayList<String> taskIds;
    private ExpandableListView expandableListView;
    private ErrorGroupAdapter adapter;
    private ErrorView errorView;
    private Button submitButton;
    private String subjectId;
    private ClassesBean classBean;
    /**
     * 数据集合
     */
    private final List<ResQuestionListBeans> groups = new ArrayList<>();

    /**
     * When getSort returns 0 for a type, the group gets the previous sort plus one and is marked
     * mix; otherwise the known sort becomes the running value. E.g. sorts 2, 0, 0, 5 become 2, 3,
     * 4, 5.
     */
    private List<ResQuestionListBeans> buildGroups(List<AnalysisBean> beanList) {
        int count = StringUtils.getListSize(beanList);
        List<ResQuestionListBeans> result = new ArrayList<>();
        int sort = 0;
        for (int i = 0; i < count; i++) {
            ResQuestionListBeans questionListBeans = new ResQuestionListBeans();
            questionListBeans.setTitle(beanList.get(i).getOperTypeName());
            String operTypes = beanList.get(i).getOperTypes();
            questionListBeans.setType(operTypes);
            int returnSort = ExercisesGroupingUtils.getInstence().getSort(operTypes);
            if (returnSort == 0) {
                sort++;
                returnSort = sort;
                questionListBeans.setMix(true);
            } else {
                sort = returnSort;
            }
            questionListBeans.setSort(returnSort);
            List<ResQuestionListBean> questionListBeanList = beanList.get(i).getTaskQuestionTemplates();
            for (int j = 0; j < questionListBeanList.size(); j++) {
                // QT006 sub-questions are scored with the cloze method and QT008 with
                // setSubBeansScore; every question then gets setItemScore.
                if ("QT006".equals(questionListBeanList.get(j).getFilterType())) {
                    ExercisesGroupingUtils.getInstence().setClozeSubBeansScore(questionListBeanList.get(j).getSubQuestions());
                } else if ("QT008".equals(questionListBeanList.get(j).getFilterType())) {
                    ExercisesGroupingUtils.getInstence().setSubBeansScore(questionListBeanList.get(j).getSubQuestions());
                }
                ExercisesGroupingUtils.getInstence().setItemScore(questionListBeanList.get(j));
            }
            questionListBeans.setmDatas(questionListBeanList);
            result.add(questionListBeans);
        }
        return result;
    }

    private void loadExercises() {
        // Joins ids with commas and no trailing comma, e.g. ["a","b","c"] gives "a,b,c"; an empty
        // list leaves "".
        String ids = "";
        for (int i = 0; i < StringUtils.getListSize(taskIds); i++) {
            if (i != taskIds.size() - 1) {
                ids = String.format("%s%s,", ids, taskIds.get(i));
            } else {
                ids += taskIds.get(i);
            }
        }
        // The result is not returned here; it arrives through the getAnalysisList observer
        // registered in initObserver.
        viewModel.loadErrorExercises(this, subjectId, classBean.getClassId(), ids);
    }

    private void onDataLoaded(ArrayList<AnalysisBean> beans) {
        // A null or empty result closes the screen instead of showing the empty view.
        if (beans != null && beans.size() > 0) {
            groups.clear();
            addData(beans);
            adapter.notifyDataSetChanged();
        } else {
            finish();
        }
    }

    private boolean openExerciseDetail(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Group and child positions index straight into groups and each group's mDatas.
        ResQuestionListBean item = groups.get(groupPosition).getmDatas().get(childPosition);
        ARouter.getInstance().build("/question/exerciseDetail").
                withSerializable("bean", item).
                withBoolean("disShowBottom", true).navigation();
        // Returning false reports the click as not handled by this listener.
        return false;

    }


    private void initObserver() {
        viewModel.getAnalysisList().observe(this, result -> {
            onDataLoaded(result);
        });
    }

    private void initView() {
        expandableListView = findViewById(R.id.mListView);
        errorView = findViewById(R.id.empty);
        submitButton = findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        adapter = new ErrorGroupAdapter(TeacherErrorExercisesListActivity.this, groups);
        expandableListView.setAdapter(adapter);
        expandableListView.setEmptyView(errorView);
        for (int i = 0; i < groups.size(); i++) {
            expandableListView.expandGroup(i);
        }
        // Returning true consumes every group click, so groups cannot be collapsed by tapping
        // their headers.
        expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> openExerciseDetail(parent, v, groupPosition, childPosition, id));
    }

    @Override
    public TeacherErrorExerciseListViewModel getViewModel() {
        // ViewModelProvider scoped to this activity returns the same instance for it across
        // configuration changes.
        return new ViewModelProvider(this).get(TeacherErrorExerciseListViewModel.class);
    }

    public void addData(List<AnalysisBean> beans) {
        // Ascending by getSort, so types with sort 0 come first; e.g. sorts 5, 0, 2 are ordered 0,
        // 2, 5 before grouping.
        Collections.sort(beans, (o1, o2) -> ExercisesGroupingUtils.getInstence().getSort(o1.getOperTypes()) - ExercisesGroupingUtils.getInstence().getSort(o2.getOperTypes()));

        groups.addAll(buildGroups(beans));

        // Expanded after adding, because groups present at initView time were expanded there and
        // new ones would otherwise appear collapsed.
        for (int i = 0; i < groups.size(); i++) {
            expandableListView.expandGroup(i);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_teacher_error_exercises_list;
    }

    @Override
    public void onClick(View v) {
        String ids = "";
        // Without task ids the button does nothing.
        if (taskIds == null || taskIds.size() == 0) {
            return;
        }
        for (int i = 0; i < taskIds.size(); i++) {
            if (i != taskIds.size() - 1) {
                ids = String.format("%s%s,", ids, taskIds.get(i));
            } else {
                ids += taskIds.get(i);
            }
        }
        Intent intent = new Intent(this, TaskCreateErrorRedoActivity.class);
        intent.putExtra("classId", classBean.getClassId());
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("className", classBean.getClassName());
        intent.putExtra("packageIds", ids);
        intent.putExtra("type", TaskCreateErrorRedoActivity.TYPE_ERROR);
        // Started with request code 1.
        startActivityForResult(intent, 1);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack();
        setTitle("查看错题");
        taskIds = getIntent().getStringArrayListExtra("taskIdList");
        classBean = (ClassesBean) getIntent().getSerializableExtra("classBean");
        subjectId = getIntent().getStringExtra("subjectId");
        initView();
        initObserver();
        loadExercises();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CreatTaskEvent event) {
        finish();
    }
}
