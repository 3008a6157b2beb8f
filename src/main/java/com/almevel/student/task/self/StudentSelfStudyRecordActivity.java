/*
 * Lists a subject's self-study history in a pull-to-refresh list and opens task details on tap.
 * Pull-down, pull-up and onResume all reset pageIndex to 1 and request the full history with the
 * record code, so each response replaces the list. onTasksLoaded fills taskList from the view
 * model's data, and onLoadComplete closes the list's pull states.
 */
package com.almevel.student.task.self;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.StudentSelfTaskBeans;
import com.almevel.base.util.ButtonUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.student.task.R;
import com.almevel.student.task.databinding.TaskActivityStudentSelfStudyRecordBinding;
import com.almevel.student.task.task.detail.StudentTaskDetailActivity;

import java.util.ArrayList;
import java.util.List;

import com.almevel.student.task.self.adapter.TaskRecordAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class StudentSelfStudyRecordActivity extends BaseMvvmActivity<TaskActivityStudentSelfStudyRecordBinding, SelfStudyViewModel> {

    private final List<StudentSelfTaskBeans.TaskBean> taskList = new ArrayList<>();
    /**
     * Supplied by the intent that opens this screen; it is never changed here.
     */
    private String subjectId;
    private TaskRecordAdapter adapter;
    /**
     * Never passed to loadSelfTaskList, which answers the whole history each time, so a pull-up
     * loads it again as page 1. It only decides whether a response replaces the list (1) or is
     * appended (greater than 1).
     */
    private int pageIndex;

    private void onRefresh(RefreshLayout layout) {
        pageIndex = 1;
        viewModel.loadSelfTaskList(subjectId, SelfStudyViewModel.SELF_STUDY_RECORD_CODE);
    }

    private void onLoadMore(RefreshLayout layout) {
        onRefresh(layout);
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ButtonUtils.isFastDoubleClick(R.id.self_study_record_listview)) {
            return;
        }
        // The task is looked up by the row id the ListView reports, cast to int, rather than by
        // position. The early return above skips the tap when ButtonUtils.isFastDoubleClick
        // reports true for the list's id.
        StudentTaskDetailActivity.start(this, taskList.get((int) id));
    }

    /**
     * Because pageIndex is always 1 when a request starts, each response clears the list first. A
     * null or empty response therefore leaves it empty, and the adapter is notified either way.
     */
    private void onTasksLoaded(StudentSelfTaskBeans beans) {
        if (pageIndex == 1) {
            taskList.clear();
        }
        if (beans != null && !StringUtils.isEmpty(beans.getTasks())) {
            taskList.addAll(beans.getTasks());
        }
        adapter.notifyDataSetChanged();
    }

    private void observeTasks() {
        viewModel.returnData.observe(this, this::onTasksLoaded);
    }

    private void initView() {
        adapter = new TaskRecordAdapter(this, taskList);
        dataBinding.selfStudyRecordList.setOnRefreshListener(this::onRefresh);
        dataBinding.selfStudyRecordList.setOnLoadMoreListener(this::onLoadMore);
        // A ColorDrawable with no color is transparent, so the 22 px divider only adds a gap
        // between rows.
        dataBinding.selfStudyRecordList.getListView().setDivider(new ColorDrawable());
        dataBinding.selfStudyRecordList.getListView().setDividerHeight(22);
        dataBinding.selfStudyRecordList.setAdapter(adapter);
        dataBinding.selfStudyRecordList.getListView().setOnItemClickListener((parent, view, position, id) ->
                onItemClick(parent, view, position, id));
    }

    @Override
    public SelfStudyViewModel getViewModel() {
        return new ViewModelProvider(this).get(SelfStudyViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_student_self_study_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("历史任务记录");
        showBack();
        subjectId = getIntent().getStringExtra("subjectId");
        initView();
        observeTasks();
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        dataBinding.selfStudyRecordList.finishAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // pageIndex is reset here too, so coming back from a detail screen replaces the list
        // instead of adding to it.
        pageIndex = 1;
        viewModel.loadSelfTaskList(subjectId, SelfStudyViewModel.SELF_STUDY_RECORD_CODE);
    }
}
