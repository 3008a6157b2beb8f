/*
 * Shows the students who received a task, one row each, and lets the teacher remind those who have
 * not submitted. Each row's state text, score rate, time and reminder label come from the
 * student's status and isRemind codes. A tap on the reminder label posts a reminder request for
 * the task held in TeacherTaskDetailActivity.detialModel; on success the student is marked as
 * reminded locally and the list redraws, so the row switches to the already-reminded label without
 * a reload.
 */
package com.almevel.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.TeacherTaskDetailByStudent;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.view.TabToast;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.TaskModel;
import com.almevel.task.databinding.TaskItemTeaLookStudentBinding;
import com.almevel.task.detail.TeacherTaskDetailActivity;

import java.util.List;

/**
 * "按学生": one row a receiving student: name, state (not started, doing, waiting for marking,
 * done with the score rate), time used and resources studied; "提醒" reminds a student who has not
 * submitted, once.
 */
public class TeacherTaskDetailByStudentAdapter extends BaseAdapter {

    private final Context context;
    private final List<TeacherTaskDetailByStudent> students;

    public TeacherTaskDetailByStudentAdapter(Context context, List<TeacherTaskDetailByStudent> students) {
        this.context = context;
        this.students = students;
    }

    @Override
    public int getCount() {
        return students == null ? 0 : students.size();
    }

    @Override
    public TeacherTaskDetailByStudent getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Maps the status code to its label; null becomes an empty string and, like any code not
     * listed, falls through to "未开始", so "004" gives "进行中" while "007" or null both show not
     * started.
     */
    static String statusName(String status) {
        switch (status == null ? "" : status) {
            case "004":
                return "进行中";
            case "005":
                return "待批阅";
            case "008":
                return "已完成";
            default:
                return "未开始";
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskItemTeaLookStudentBinding binding = convertView == null
                ? TaskItemTeaLookStudentBinding.inflate(LayoutInflater.from(context), parent, false)
                : TaskItemTeaLookStudentBinding.bind(convertView);
        TeacherTaskDetailByStudent student = students.get(position);
        // Only "005" and "008" count as submitted; this flag gates the score, the time and both
        // reminder labels below.
        boolean submitted = "005".equals(student.getStatus()) || "008".equals(student.getStatus());
        binding.name.setText(student.getStudentName());
        binding.actionTv.setText(statusName(student.getStatus()));
        // Rate and time are set to empty text, not left alone, when the student has not submitted,
        // because a recycled row would otherwise keep the previous student's values.
        binding.rate.setText(submitted ? "得分率 " + student.getCorrectRate() : "");
        binding.timeTv.setText(submitted ? "用时 " + student.getUsedTime() : "");
        // A null study count shows as "已学资源 0".
        binding.resourceTv.setText("已学资源 " + (student.getStudyCount() == null ? "0" : student.getStudyCount()));
        boolean reminded = "001".equals(student.getIsRemind());
        // Exactly one of the two reminder labels shows for an unsubmitted student, depending on
        // whether isRemind is "001"; a submitted student shows neither.
        binding.tixingTv.setVisibility(!submitted && !reminded ? View.VISIBLE : View.GONE);
        binding.yitixingTv.setVisibility(!submitted && reminded ? View.VISIBLE : View.GONE);
        // The listener is set again on every bind so a recycled row reminds the student it now
        // shows.
        binding.tixingTv.setOnClickListener(v -> remind(student));
        return binding.getRoot();
    }

    private void remind(TeacherTaskDetailByStudent student) {
        // The task id comes from the detail screen's static model; when that is null the request
        // goes out with an empty task id.
        String taskId = TeacherTaskDetailActivity.detialModel == null ? "" : TeacherTaskDetailActivity.detialModel.getTaskId();
        HttpClient.post(HttpApiConst.TASK_OPEN_REMIND_URL).baseUrl(PropertiesUtil.task)
                .params(TaskModel.params("taskId", taskId, "studentId", student.getStudentId()))
                .execute(new BaseBallBack<String>() {
                    @Override
                    public void onSuccess2000(String data) {
                        // Only the success path is handled here; setting "001" makes the next bind
                        // hide "提醒" and show the reminded label for this student.
                        student.setIsRemind("001");
                        notifyDataSetChanged();
                        TabToast.showTopMsg(context, "提醒成功");
                    }
                });
    }
}
