package com.almevel.task.correct.fragment;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.TaskModel;
import com.zhouyou.http.model.UploadFile;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Marking one student's answers: a score goes to the server as the JSON the screen builds, a
 * marked-up picture as a file with the task, student and question; each reports its result to the
 * LiveData handed in (a failure with the server's message).
 */
public class TeaCorrectStudentModel extends TaskModel {

    protected String markingPath() {
        return HttpApiConst.TASK_TEACHER_MARKINGBYSTUDENT_URL;
    }

    public void markByQuestion(String markingJson, boolean isLoading, MutableLiveData<SubmitResult> live) {
        if (isLoading) {
            onLoading("提交中...");
        }
        postJson(markingPath(), markingJson == null ? "{}" : markingJson, new BaseBallBack<String>(false) {
            @Override
            public void onSuccess2000(String data) {
                set(live, new SubmitResult(true, null));
            }

            @Override
            public void otherCode(String msg, int code, boolean showMsg) {
                set(live, new SubmitResult(false, msg));
            }

            @Override
            public void onFinish() {
                loadComplete();
            }
        });
    }

    public void saveCommentImg(Map<String, String> params, List<UploadFile> files, File file, MutableLiveData<CommentResult> live) {
        onLoading("上传中...");
        addDisposable(HttpClient.post(HttpApiConst.TASK_TEACHER_SAVECOMMENTS_URL).baseUrl(PropertiesUtil.task)
                .params(params).addFileParams("file", files, null)
                .execute(new BaseBallBack<String>() {
                    @Override
                    public void onSuccess2000(String url) {
                        set(live, new CommentResult(url, file));
                    }

                    @Override
                    public void onFinish() {
                        loadComplete();
                    }
                }));
    }
}
