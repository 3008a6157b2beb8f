/*
 * Forwards the self-study screen's calls to PublishViewModel and hands back its LiveData under
 * this screen's names. It holds no state of its own, so an observer of a getter here and one of
 * the base getter see the same values.
 */
package com.almevel.task.create.passthrough;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.bean.ClassesBean;
import com.almevel.task.create.PublishViewModel;

import java.util.ArrayList;
import java.util.Map;

/** 发布自主学习任务: the publish requests under this screen's names. */
public class PassThroughViewModel extends PublishViewModel {

    public void loadClassList(Map<String, String> params) {
        loadClasses(params);
    }

    public void publishTask(Map<String, String> params) {
        sendTask(params);
    }

    public MutableLiveData<String> getSubmitResultData() {
        return sendResult;
    }

    public MutableLiveData<ArrayList<ClassesBean>> getClassListData() {
        return classList;
    }

    /**
     * Holds the pack's flags as JSON text, as loadPackageInfo stores them.
     */
    public MutableLiveData<String> getQuestionFlagsData() {
        return packageInfo;
    }

    public MutableLiveData<String> getPackageLoadedData() {
        return packageLoaded;
    }
}
