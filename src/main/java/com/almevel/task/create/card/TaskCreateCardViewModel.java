/*
 * Gives the answer-card screen its own names for PublishViewModel's work: createTask sends to the
 * card path through send, and loadPackage reuses the pack check. Both getters return the base
 * class's LiveData, so updates show under either name.
 */
package com.almevel.task.create.card;

import androidx.lifecycle.MutableLiveData;

import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.create.PublishViewModel;

import java.util.Map;

/** 发布题卡测验: the answer-card test goes to publishCard. */
public class TaskCreateCardViewModel extends PublishViewModel {

    public void createTask(Map<String, String> params) {
        send(HttpApiConst.TASK_TEACHER_PUBLISHCARD_URL, params);
    }

    public void loadPackage(String packageId) {
        loadPackageInfo(packageId);
    }

    public MutableLiveData<String> getSubmitResult() {
        return sendResult;
    }

    public MutableLiveData<String> getQuestionTypes() {
        return packageInfo;
    }
}
