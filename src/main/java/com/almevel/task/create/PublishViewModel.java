package com.almevel.task.create;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.TaskModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * What every publish screen asks the server: the classes the teacher teaches the chosen book to,
 * what the chosen pack holds (its flags as JSON text, then a mark that the pack is checked), and
 * the publishing itself (the new task's id as JSON text).
 */
public class PublishViewModel extends BaseViewModel<TaskModel, Object> {

    protected final MutableLiveData<ArrayList<ClassesBean>> classList = new MutableLiveData<>();
    protected final MutableLiveData<String> packageInfo = new MutableLiveData<>();
    protected final MutableLiveData<String> packageLoaded = new MutableLiveData<>();
    protected final MutableLiveData<String> sendResult = new MutableLiveData<>();

    public PublishViewModel() {
        super(TaskModel.class);
    }

    /** uid and identity, bookId and studyYear once a book is chosen. */
    public void loadClasses(Map<String, String> params) {
        model.post(PropertiesUtil.interfaces, HttpApiConst.BASE_EDU_GETTEACHCLASSLISTBYBOOKID_URL, params,
                model.new Into<ArrayList<ClassesBean>>(classList, false) {
                });
    }

    /** {hasSubjective, hasSingle, audio, hasMatch, hashComplex} of the pack, then packageLoaded. */
    public void loadPackageInfo(String packageId) {
        onLoading("加载中...");
        model.post(HttpApiConst.TASK_TEACHER_CHECKQUESTIONTYPEANDAUDIO, TaskModel.params("packageId", packageId), new BaseBallBack<String>() {
            @Override
            public void onSuccess2000(String flags) {
                TaskModel.set(packageInfo, flags);
                TaskModel.set(packageLoaded, packageId);
            }

            @Override
            public void onFinish() {
                onLoadComplete();
            }
        });
    }

    public void sendTask(Map<String, String> params) {
        send(HttpApiConst.TASK_TEACHER_PUBLISHED_URL, params);
    }

    protected void send(String path, Map<String, String> params) {
        model.post(path, params, model.new Into<String>(sendResult, true) {
        });
    }

    public MutableLiveData<ArrayList<ClassesBean>> getClassList() {
        return classList;
    }

    public MutableLiveData<String> getPackageInfo() {
        return packageInfo;
    }

    public MutableLiveData<String> getPackageLoaded() {
        return packageLoaded;
    }

    public MutableLiveData<String> getSendResult() {
        return sendResult;
    }
}
