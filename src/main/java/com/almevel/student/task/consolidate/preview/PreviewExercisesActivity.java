/*
 * Shows a grouped, expandable list of questions passed in through the intent, lets the user clear
 * them all, and submits their uids through PreviewViewModel. When the view model's returnData
 * emits a PublishSuccessResult, the activity opens a task detail screen and finishes. The question
 * groups live in the static infos list: onCreate fills it from the "beans" extra, the adapter,
 * click handlers and onRestart all read and change it, and onDestroy sets it to null. onCreate
 * runs in a fixed order: it reads the extras, wires the buttons, builds the list, then starts
 * observing returnData.
 */
package com.almevel.student.task.consolidate.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.GradeExErList;
import com.almevel.base.bean.PublishSuccessResult;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.base.util.StringUtils;
import com.almevel.student.task.R;
import com.almevel.student.task.databinding.TaskActivityModulePreviewExercisesBinding;
import com.almevel.student.task.task.detail.StudentTaskDetailActivity;
import com.almevel.student.task.task.detail.StudentTaskDetailOfPadActivity;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.student.task.consolidate.adapter.PreviewExercisesAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 发布巩固练习
 */
@Route(path = "/studentTask/consolidate_list")
public class PreviewExercisesActivity extends BaseMvvmActivity<TaskActivityModulePreviewExercisesBinding, PreviewViewModel> implements ExpandableListView.OnChildClickListener, View.OnClickListener {

    /**
     * Static, so it outlives any one instance until onDestroy clears it. Group positions in the
     * list are indexes into this list, and each group's children come from getmDatas().
     */
    public static List<ResQuestionListBeans> infos;
    private PreviewExercisesAdapter adapter;
    /**
     * Taken from the "subjectId" extra, then replaced by the ResourceId's subject when one is
     * passed. It is sent with the submission and copied onto the task model.
     */
    private String subjectId;

    /**
     * The task and package ids come from the publish result, and the subject comes from this
     * screen. StringUtils.isPad chooses the pad or phone detail activity. finish() follows so that
     * pressing back from the detail screen does not return to this list.
     */
    private void startTaskDetail(PublishSuccessResult result) {
        TaskStudentModel taskStudentModel = new TaskStudentModel();
        taskStudentModel.setStatus("003");
        taskStudentModel.setTaskId(result.getTaskId());
        taskStudentModel.setPackageId(result.getPackageId());
        taskStudentModel.setTitle("巩固练习");
        taskStudentModel.setSubjectId(subjectId);
        if (StringUtils.isPad(this)) {
            StudentTaskDetailOfPadActivity.start(this, taskStudentModel);
        } else {
            StudentTaskDetailActivity.start(this, taskStudentModel);
        }

        finish();
    }

    private void observeReturnData() {
        // The observer is bound to this activity's lifecycle, so results arrive only while it is
        // active. Each emitted result starts the detail screen.
        viewModel.returnData.observe(this, this::startTaskDetail);
    }

    /**
     * data must be an ArrayList at runtime, or the cast throws ClassCastException; the cast lets
     * it go into the intent as a Serializable extra. This launcher sets no "subjectId" extra, so
     * onCreate takes the subject from resourceId.
     */
    public static void start(Context context, List<ResQuestionListBeans> data, GradeExErList classes, ResourceId resourceId) {
        Intent intent = new Intent(context, PreviewExercisesActivity.class);
        intent.putExtra("beans", (ArrayList) data);
        intent.putExtra("classes", classes);
        intent.putExtra("resourceId", resourceId);
        context.startActivity(intent);
    }

    @Override
    public PreviewViewModel getViewModel() {
        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes.
        return new ViewModelProvider(this).get(PreviewViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_module_preview_exercises;
    }

    private void init() {

        // Both buttons go to onClick, which dispatches on the view id.
        dataBinding.removeAllButton.setOnClickListener(this);
        dataBinding.submitButton.setOnClickListener(this);


    }

    private void initView() {

        TextView emptyTv = dataBinding.emptyView.findViewById(R.id.empty_tv);
        emptyTv.setText("暂无题目");

        // An identity value of 1 gets the publish label and keeps the clear-all button. Any other
        // value gets the start label and the clear-all button is hidden. Both labels trigger the
        // same submit branch in onClick.
        if (GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 1) {
            dataBinding.submitButton.setText("发布巩固练习");
        } else {
            dataBinding.submitButton.setText("开始做题");
            dataBinding.removeAllButton.setVisibility(View.GONE);
        }


        // The adapter is given the same infos reference. Removals made in onRestart or by
        // clear-all therefore show up after notifyDataSetChanged.
        adapter = new PreviewExercisesAdapter(context, dataBinding.listView, infos) {
            @Override
            public void onDataChanged() {

            }
        };
        dataBinding.listView.setAdapter(adapter);
        // Every group is expanded so its questions are visible at once. The null check covers a
        // launch without the "beans" extra.
        if (infos != null) {
            for (int i = 0, NUM = StringUtils.getListSize(infos); i < NUM; i++) {
                dataBinding.listView.expandGroup(i);
            }
        }
        // The header is inflated against the list for layout params without being attached, made
        // fully transparent, and handed to the list as its header view.
        View headView = getLayoutInflater().inflate(R.layout.task_item_module_gonggu_title_layout, dataBinding.listView, false);
        headView.setAlpha(0);
        dataBinding.listView.setHeaderView(headView);
        dataBinding.listView.setGroupIndicator(null);
        dataBinding.listView.setOnChildClickListener(this);
        dataBinding.listView.setEmptyView(dataBinding.emptyView);
        // Returning true consumes every group click, so tapping a group header never collapses it.
        dataBinding.listView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("巩固练习");
        showBack();
        // Null when the extra is missing; the later null checks in initView and setBtnEnable cover
        // that case.
        infos = (ArrayList<ResQuestionListBeans>) getIntent().getSerializableExtra("beans");
        ResourceId resourceId = (ResourceId) getIntent().getSerializableExtra("resourceId");

        subjectId = getIntent().getStringExtra("subjectId");
        if (resourceId != null) {
            subjectId = resourceId.getSubjectId();
        }


        init();
        initView();

        observeReturnData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static list means the next instance starts from its own intent and holds no
        // stale groups.
        infos = null;
    }


    @Override
    public void onRestart() {
        // Runs when the user comes back, for example from the exercise detail page. The bound is
        // re-read on every pass, and i-- undoes the left shift after a removal. With groups [A (0
        // items), B (2 items)], i=0 removes A, i becomes -1, the loop increments it to 0, and B is
        // checked next.
        super.onRestart();
        // 移除已没有题目的分组
        for (int i = 0; i < StringUtils.getListSize(infos); i++) {
            ResQuestionListBeans resQuestionListBeans = infos.get(i);
            if (resQuestionListBeans.getmDatas().size() == 0) {
                infos.remove(resQuestionListBeans);
                i--;
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Both positions index straight into infos. The detail route gets disShowBottom=true and
        // the question bean. Returning false leaves the click unconsumed.
        ResQuestionListBean value = (ResQuestionListBean) infos.get(groupPosition).getmDatas().get(childPosition);
        ARouter.getInstance().build("/question/exerciseDetail").withBoolean("disShowBottom", true).withSerializable("bean", value).navigation();
        return false;
    }

    /**
     * 设置按钮是否可用
     */
    public void setBtnEnable() {
        // With no questions, the bottom button bar is hidden and the title changes; otherwise the
        // bar is shown.
        if (infos == null || infos.isEmpty()) {
            // 隐藏底部按钮栏
            dataBinding.btnContentLayout.setVisibility(View.GONE);
            setTitle("试题篮");
        } else {
            dataBinding.btnContentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Questions are numbered from 1 across all groups in order, and their uids are joined with
        // commas; only the last child of the last group gets no trailing comma. For example,
        // groups [[a,b],[c]] give numbers 1, 2, 3 and uids "a,b,c".
        if (id == R.id.preview_submit_bt) {//发布巩固练习
            // Returns early when nothing is listed, so no submission is sent.
            if (infos == null || infos.size() == 0) {
                return;
            }
            int quesNum = 0;
            String uids = "";
            for (int i = 0; i < infos.size(); i++) {
                List<ResQuestionListBean> childMData = infos.get(i).getmDatas();
                for (int j = 0; j < childMData.size(); j++) {
                    quesNum++;
                    childMData.get(j).setQuestionNum(quesNum + "");
                    if (i == infos.size() - 1 && j == childMData.size() - 1) {
                        uids += childMData.get(j).getUid();
                    } else {
                        uids += childMData.get(j).getUid() + ",";
                    }
                }
            }
            // The result comes back through returnData and leads to startTaskDetail.
            viewModel.submitQuestions(subjectId, uids);
        } else if (id == R.id.preview_all_remove_bt) {//全部清除
            // This clears the list shared with the adapter, refreshes it, then hides the button
            // bar through setBtnEnable.
            infos.clear();
            adapter.notifyDataSetChanged();
            setBtnEnable();
            Toast.makeText(this, "清除成功", Toast.LENGTH_LONG).show();
        } else if (id == R.id.menu_back) {
            this.finish();
        }
    }
}
