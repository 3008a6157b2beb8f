/*
 * Both detail fetches go through fetch, which posts the user's id under the role's key, together
 * with the history id, to the evaluate host. It reports through the BaseModel hooks: onLoading at
 * start, loadSuccess with the details, and loadComplete at the end. handleOperation instead asks
 * the interfaces host for a resource and publishes it on LiveDatabus rather than through
 * loadSuccess. A screen must observe that key to receive the resource.
 */
package com.almevel.record.detail;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.ClassRecordDetailsBean;
import com.almevel.base.bean.ClassRecordHistoryDetailsBean;
import com.almevel.base.bean.DataBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One class session's detail, as its teacher or one of its students sees it, and the resource
 * that a "shown resource" row (K001) opens, which goes out on LiveDatabus under
 * RecordDetailViewModel.RECORD_2_RES.
 */
public class RecordDetailModel extends BaseModel {

    /**
     * userKey is the name of the parameter that carries the user id, teacherId or studentId; path
     * picks the endpoint that serves the detail.
     */
    private void fetch(String path, String userKey, String historyId) {
        Map<String, String> params = new HashMap<>();
        params.put(userKey, GlobalVariable.getInstance().getUser().getUid());
        // A null history id is sent as an empty string.
        params.put("historyId", historyId == null ? "" : historyId);
        addDisposable(HttpClient.post(path)
                .baseUrl(PropertiesUtil.evaluate)
                .params(params)
                .execute(new BaseBallBack<ClassRecordDetailsBean>() {
                    @Override
                    public void onStart() {
                        // super.onStart and super.onFinish run first, so the base callback's own
                        // handling comes before the loading state changes here.
                        super.onStart();
                        onLoading("正在加载...");
                    }

                    @Override
                    public void onSuccess2000(ClassRecordDetailsBean details) {
                        loadSuccess(details);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadComplete();
                    }
                }));
    }

    public void fetchTeacherDetails(String historyId) {
        fetch("evaluate/api/teacher/getHistoryDetail", "teacherId", historyId);
    }

    public void fetchStudentDetails(String historyId) {
        fetch("evaluate/pc/student/getHistoryDetail", "studentId", historyId);
    }

    /** K001: the resource that was shown in class, for the preview. */
    public void handleOperation(ClassRecordHistoryDetailsBean bean) {
        Map<String, String> params = new HashMap<>();
        // The operation's id is sent as resourceId; a null id becomes an empty string.
        params.put("resourceId", bean.getOperationId() == null ? "" : bean.getOperationId());
        addDisposable(HttpClient.post("api/lanclass/teaching/getHistoryResource")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<DataBean>() {
                    @Override
                    public void onSuccess2000(DataBean resource) {
                        // Only a successful response is posted. loadSuccess is not called here, so
                        // the resource reaches observers of RECORD_2_RES, not the detail
                        // observers.
                        LiveDatabus.getInstance().with(RecordDetailViewModel.RECORD_2_RES).postValue(resource);
                    }
                }));
    }
}
