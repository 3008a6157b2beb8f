package com.almevel.task.create.errorredo;

import androidx.lifecycle.MutableLiveData;

import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.create.PublishViewModel;

import java.util.Map;

/** The last step of a wrong-question redo or a consolidation exercise: sends it to the class. */
public class TaskCreateErrorRedoViewModel extends PublishViewModel {

    public void publishErrorRedoTask(Map<String, String> params) {
        send(HttpApiConst.TASK_TEACHER_PUBLISHWRONGREDO, params);
    }

    public void publishConsolidationTask(Map<String, String> params) {
        send(HttpApiConst.TASK_TEACHER_PUBLISHEXERCISES, params);
    }

    public MutableLiveData<String> getPublishResult() {
        return sendResult;
    }
}
