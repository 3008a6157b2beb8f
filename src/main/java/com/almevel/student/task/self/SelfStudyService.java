package com.almevel.student.task.self;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.StudentSelfTaskBeans;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The student's self-study (pass-through) tasks of a subject: classify "003" those still to do,
 * in the order they open, "005" those done (the history); with how many are passed of how many
 * were set.
 */
public class SelfStudyService extends QuestionBaseModel {

    public void getSelfTaskList(String subjectId, String classify) {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        params.put("subjectId", subjectId == null ? "" : subjectId);
        params.put("classify", classify);
        post(PropertiesUtil.task, HttpApiConst.TASK_STUDENT_GETSELFTASKS, params, new Loaded<StudentSelfTaskBeans>() {
        });
    }
}
