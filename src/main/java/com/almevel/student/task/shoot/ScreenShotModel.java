package com.almevel.student.task.shoot;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.OpenTaskStudentDetailsBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.livedatabus.SuccessStateEvent;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;
import com.zhouyou.http.model.UploadFile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The screenshot task's requests. submitAnswer asks for the task as the student sees it (the
 * screenshot, the answer types, the student's answer and the teacher's comment); uploadAnswer
 * hands the answer in (resMap: the JSON of the answer's parts by type, the pictures as files)
 * and tells the screen on LiveDatabus (ScreenShotViewModel.UPLOAD_ANSWER_TAG).
 */
public class ScreenShotModel extends QuestionBaseModel {

    private static Map<String, String> params(String taskId) {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        params.put("taskId", taskId);
        return params;
    }

    /** Loads the task (taskId); with showLoading the loading dialog shows meanwhile. */
    public void submitAnswer(boolean showLoading, boolean fromRecord, String taskId) {
        post(PropertiesUtil.task, HttpApiConst.TASK_STUDENTOPENTASKDETAIL_URL, params(taskId), new Loaded<OpenTaskStudentDetailsBean>(showLoading) {
        });
    }

    public void uploadAnswer(boolean isSubmit, String taskId, String answer, List<UploadFile> files) {
        Map<String, String> params = params(taskId);
        params.put("resMap", answer);
        HttpClient.Request post = HttpClient.post(files == null || files.isEmpty()
                ? HttpApiConst.TASK_OPEN_SAVEANSWEROFEMPTYFILE_URL : HttpApiConst.TASK_OPEN_SAVEANSWER_URL)
                .baseUrl(PropertiesUtil.task)
                .params(params);
        if (files != null && !files.isEmpty()) {
            post.addFileParams("files", files, null);
        }
        addDisposable(post.execute(new BaseBallBack<Object>() {
            @Override
            public void onSuccess2000(Object result) {
                LiveDatabus.getInstance().with(ScreenShotViewModel.UPLOAD_ANSWER_TAG).postValue(new SuccessStateEvent("提交成功", ""));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadComplete();
            }
        }));
    }
}
