package com.almevel.student.task.task.detail;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * A task as the student does it (requirements, resources and their study state, questions with
 * the student's answers and, once graded, scores), and the server's clock, which goes out on
 * LiveDatabus under TaskDetailViewModel.SERVER_TIME_KEY for the countdown of timed tasks.
 */
public class TaskDetailModel extends QuestionBaseModel {

    public void loadTaskDetail(String taskId, boolean isSelf) {
        Map<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        post(PropertiesUtil.task, HttpApiConst.TASK_STUDENT_GETTASKDETAIL, params, new Loaded<StudentTaskDetailBean>(true) {
        });
    }

    public void fetchWebServerTime() {
        post(PropertiesUtil.task, HttpApiConst.TASK_STUDENT_GETWEBSERVERTIME, new HashMap<String, String>(),
                new Posted<String>(TaskDetailViewModel.SERVER_TIME_KEY) {
                });
    }
}
