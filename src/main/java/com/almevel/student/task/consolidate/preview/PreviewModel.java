package com.almevel.student.task.consolidate.preview;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.PublishSuccessResult;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Publishes the chosen questions as a consolidation exercise for the student alone; the new task's
 * ids come back as the result.
 */
public class PreviewModel extends QuestionBaseModel {

    public void publishExercises(String subjectId, String questionIds) {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        params.put("subjectId", subjectId == null ? "" : subjectId);
        params.put("questionIds", questionIds);
        post(PropertiesUtil.task, HttpApiConst.TASK_STUDENT_PUBLISHEXERCISES, params, new Loaded<PublishSuccessResult>(true) {
        });
    }
}
