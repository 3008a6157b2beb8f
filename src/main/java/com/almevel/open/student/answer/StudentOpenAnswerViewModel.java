package com.almevel.open.student.answer;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.http.UploadDisposable;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.open.OpenTaskModel;
import com.zhouyou.http.model.UploadFile;

import java.util.List;

/**
 * Submits a student's open-task answer: resMap is the answer as JSON (A001 text, A002 pictures by
 * file name, A003 voices and A004 videos by address); the pictures go with it as files.
 */
public class StudentOpenAnswerViewModel extends BaseViewModel<OpenTaskModel, Object> {

    private final MutableLiveData<String> submitResult = new MutableLiveData<>();

    public StudentOpenAnswerViewModel() {
        super(OpenTaskModel.class);
    }

    private static java.util.Map<String, Object> params(String taskId, String resMap) {
        return OpenTaskModel.params("taskId", taskId, "studentId", GlobalVariable.getInstance().getUser().getUid(), "resMap", resMap);
    }

    /** showLoading: a loading dialog of the view model's own (the screen shows one already). */
    public UploadDisposable submit(String taskId, String resMap, boolean showLoading) {
        return model.post(HttpApiConst.TASK_OPEN_SAVEANSWEROFEMPTYFILE_URL, params(taskId, resMap), null,
                model.new Into<String>(submitResult, showLoading) {
                });
    }

    public UploadDisposable submitWithFiles(String taskId, String resMap, List<UploadFile> files, boolean showLoading) {
        return model.post(HttpApiConst.TASK_OPEN_SAVEANSWER_URL, params(taskId, resMap), files,
                model.new Into<String>(submitResult, showLoading) {
                });
    }

    public MutableLiveData<String> getSubmitResult() {
        return submitResult;
    }
}
