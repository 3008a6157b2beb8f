package com.almevel.task.create.game;

import androidx.lifecycle.MutableLiveData;

import com.almevel.task.create.PublishViewModel;

import java.util.Map;

/** 发布趣味答题: the pack is checked for what a game cannot hold before the task is sent. */
public class TaskCreateGameViewModel extends PublishViewModel {

    public void publishTask(Map<String, String> params) {
        sendTask(params);
    }

    public void checkPackage(String packageId) {
        loadPackageInfo(packageId);
    }

    public MutableLiveData<String> getPublishSuccess() {
        return sendResult;
    }

    public MutableLiveData<String> getCheckResult() {
        return packageInfo;
    }

    /** Set when the pack check has come back (the screen stops its waiting). */
    public MutableLiveData<String> getRequestFinished() {
        return packageLoaded;
    }
}
