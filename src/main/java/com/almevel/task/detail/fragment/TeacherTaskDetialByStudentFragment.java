/*
 * Lists the students of a task's class and opens a per-student detail screen when one is tapped.
 * setView creates the shared static students list, binds it to the adapter, observes the view
 * model's JSON and then asks for a load through refreshStudents. Each JSON delivery is parsed and
 * normalized on a background thread. Back on the main thread the list is refilled, the adapter
 * notified, a TaskCorrectChangeChildViewMsg posted and the host activity handed the list. Task
 * data comes from the static TeacherTaskDetailActivity.detialModel, and onDestroyView sets
 * students to null, which turns later fills and UI updates into no-ops.
 */
package com.almevel.task.detail.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.QuestionsBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.TeacherTaskDetailByStudent;
import com.almevel.base.event.TaskCorrectChangeChildViewMsg;
import com.almevel.base.util.StringUtils;
import com.almevel.task.R;
import com.almevel.task.databinding.TaskFragmentTaskDetialStudentBinding;
import com.almevel.task.detail.TeacherTaskDetailActivity;
import com.almevel.task.detail.singlestudent.TeacherTaskDetailByStudentSingleStudentActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.task.adapter.TeacherTaskDetailByStudentAdapter;
import com.almevel.comm.util.ToastUtil;

public class TeacherTaskDetialByStudentFragment extends BaseMvvmFragment<TaskFragmentTaskDetialStudentBinding, TaskDetailByStudentViewModel> implements AdapterView.OnItemClickListener {

    public ListView listView;
    public View actionView;
    /**
     * Static and shared: the same list object is given to the adapter, so it is cleared and
     * refilled in place rather than replaced, and it is null after onDestroyView.
     */
    public static List<TeacherTaskDetailByStudent> students;
    private TeacherTaskDetailByStudentAdapter adapter;

    @Override
    public void setView() {
        super.setView();
        // The list is created before the adapter below, which keeps a reference to it.
        students = new ArrayList<>();
        listView = dataBinding.listView;
        actionView = dataBinding.wightTextView;
        adapter = new TeacherTaskDetailByStudentAdapter(getActivity(), students);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // The observer is in place before refreshStudents triggers the first load.
        observeViewModel();

        refreshStudents(true);
    }

    @Override
    public TaskDetailByStudentViewModel getViewModel() {
        return new ViewModelProvider(this).get(TaskDetailByStudentViewModel.class);
    }

    /**
     * 刷新学生数据
     */
    public void refreshStudents(boolean isShowDilaog) {
        // Without the task model nothing is loaded and actionView keeps its current visibility.
        if (TeacherTaskDetailActivity.detialModel == null) return;
        // classId is read from the host activity, which this cast requires to be a
        // TeacherTaskDetailActivity; isShowDilaog is passed straight to the view model.
        viewModel.loadStudents(((TeacherTaskDetailActivity) getActivity()).classId,isShowDilaog);
        // actionView is hidden only for task status "001" or "005"; any other status, including
        // null, shows it.
        if ("001".equals(TeacherTaskDetailActivity.detialModel.getStatus()) || "005".equals(TeacherTaskDetailActivity.detialModel.getStatus())) {
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_fragment_task_detial_student;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        students = null;
    }

    /**
     * 查看学生作业详情
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Checks run in order (task status, package id, then the tapped student's status), and the
        // first match shows a toast and returns without opening the detail screen.
        if ("001".equals(TeacherTaskDetailActivity.detialModel.getStatus())) {
            ToastUtil.show("任务暂未发布");
            return;
        }
        // 如果任务没有习题，点击时提示该任务没有习题。
        if (TextUtils.isEmpty(TeacherTaskDetailActivity.detialModel.getPackageId())) {
            ToastUtil.show("该任务没有习题");
            return;
        }

        if ("003".equals(students.get(position).getStatus()) || "004".equals(students.get(position).getStatus())) {
            ToastUtil.show("该学生暂未交任务");
            return;
        }

        Intent intent = new Intent(getActivity(), TeacherTaskDetailByStudentSingleStudentActivity.class);
        // For task types "11" and "13", every detail of every question of the tapped student is
        // flagged before the bean goes into the intent, so the flag travels with it; this changes
        // the shared list item itself.
        if ("11".equals(TeacherTaskDetailActivity.detialModel.getTaskType())
                || "13".equals(TeacherTaskDetailActivity.detialModel.getTaskType())) {
            for (int i = 0; i < StringUtils.getListSize(students.get(position).getQuestions()); i++) {
                QuestionsBean questionsBean = students.get(position).getQuestions().get(i);

                for (int j = 0; j < StringUtils.getListSize(questionsBean.getDetails()); j++) {
                    ResQuestionListBean detailsBean = questionsBean.getDetails().get(j);

                    detailsBean.setIsCard(true);// 标识习题卡中的习题

                }
            }
        }

        intent.putExtra("studengId", students.get(position).getStudentId());
        // The whole student bean is passed, including the question flags set above, so it must be
        // storable as an Intent extra.
        intent.putExtra("bean", students.get(position));
        startActivity(intent);
    }

    /**
     * 将学生数据解析成TeacherTaskDetailByStudent对象
     */
    private List<TeacherTaskDetailByStudent> parseStudents(String studentsJson) {
        // Reads the "students" array of the JSON into beans.
        List<TeacherTaskDetailByStudent> studentList = JsonUtil2.parseList(studentsJson, TeacherTaskDetailByStudent.class, "students");

        // Normalization mutates the beans here, on the background thread, before any of them reach
        // the shared list.
        normalizeOperTypes(studentList);
        return studentList;
    }

    /** On the main thread, so the list the adapter shows never changes between its notifications. */
    private void fillStudents(List<TeacherTaskDetailByStudent> studentList) {
        // After onDestroyView the list is null: the parsed result is dropped.
        if (students != null) {
            // Clearing first means a null parsed result leaves an empty list rather than stale
            // entries.
            students.clear();
        }
        if (students != null && studentList != null) {
            students.addAll(studentList);
        }
    }

    private void observeViewModel() {
        // Observed with the fragment's view as lifecycle owner, so each view has one observer.
        viewModel.getStudentsData().observe(getViewLifecycleOwner(), this::onDataLoaded);
    }

    private void onDataLoaded(String json) {
        // Parsing and normalizing run off the main thread. The list's refill and the adapter
        // refresh are posted back.
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<TeacherTaskDetailByStudent> studentList = parseStudents(json);
                // If the fragment no longer has an activity, the parsed list is dropped and no UI
                // work is posted.
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    fillStudents(studentList);
                    updateUi();
                });
            }
        }.start();
    }

    /**
     * For each question with empty operTypes, the key becomes operTypeName plus the question's
     * index, e.g. name "填空" at index 2 gives "填空2". A null name gives "null2" by string
     * concatenation. The index restarts for each student, so the same position gets the same key
     * across students.
     */
    private void normalizeOperTypes(List<TeacherTaskDetailByStudent> studentList) {
        for (int i = 0; i < StringUtils.getListSize(studentList); i++) {
            TeacherTaskDetailByStudent detail = studentList.get(i);
            for (int j = 0; j < StringUtils.getListSize(detail.getQuestions()); j++) {

                QuestionsBean questionsBean = detail.getQuestions().get(j);
                if (TextUtils.isEmpty(questionsBean.getOperTypes())) {
                    // 没有operatype直接以name作为operType
                    // 添加下标确保唯一
                    questionsBean.setOperTypes(questionsBean.getOperTypeName() + j);
                }
                List<ResQuestionListBean> details = questionsBean.getDetails();
                // When the question has a name, each detail whose filterTypeName differs from it
                // takes the question's name and key; details whose filterTypeName equals the name
                // keep their own values.
                if (!TextUtils.isEmpty(questionsBean.getOperTypeName())) {
                    for (int k = 0; k < StringUtils.getListSize(details); k++) {
                        if (!questionsBean.getOperTypeName().equals(details.get(k).getFilterTypeName())) {
                            details.get(k).setOperTypeName(questionsBean.getOperTypeName());
                            details.get(k).setOperType(questionsBean.getOperTypes());
                        }
                    }
                }
            }
        }
    }

    private void updateUi() {
        // The adapter refresh, event post and activity update run only while the list still
        // exists.
        if (students != null) {
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new TaskCorrectChangeChildViewMsg());
            ((TeacherTaskDetailActivity) getActivity()).setNotice_all_btn(students);
        }
    }
}
