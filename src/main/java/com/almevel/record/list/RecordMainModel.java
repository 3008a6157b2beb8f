/*
 * Builds form parameters, posts them to the interfaces base URL and turns each response into
 * BaseModel callbacks or LiveDatabus posts; every request is registered through addDisposable.
 * Record pages go through loadRecords, which reports loading, success with a non-null list,
 * failure and completion. requestFuziToken posts the token under FUZI_TOKEN_EVENT.
 * requestLivingUrl and requestRecordUrl each take a prepareId and a token and post the returned
 * address under the matching event key. Every user id is read from GlobalVariable's current user
 * at request time.
 */
package com.almevel.record.list;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.ClassRecordBean;
import com.almevel.base.bean.FuziTokenBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class record list's requests: a page of the teacher's or the student's past class sessions,
 * and for a live lesson the live platform's token and the living or recorded stream's address,
 * which go out on LiveDatabus under RecordMainViewModel's keys.
 */
public class RecordMainModel extends BaseModel {

    /**
     * Sent as pageSize on every record request.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Read on each call rather than cached, so a request made after the user changes carries the
     * new id.
     */
    private static String userId() {
        return GlobalVariable.getInstance().getUser().getUid();
    }

    /**
     * Adds pageIndex and pageSize to the caller's map, changing it, and then posts it. load only
     * controls the loading message on start. Success, failure and finish always report, so the
     * screen's refresh or load-more ends either way. A null body on success becomes an empty list,
     * so the screen sees zero rows rather than null.
     */
    private void loadRecords(String path, boolean load, Map<String, String> params, int pageIndex) {
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        addDisposable(HttpClient.post(path)
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<List<ClassRecordBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (load) {
                            onLoading("正在加载...");
                        }
                    }

                    @Override
                    public void onSuccess2000(List<ClassRecordBean> records) {
                        loadSuccess(records == null ? new ArrayList<ClassRecordBean>() : records);
                    }

                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        super.otherCode(msg, code, showMsg);
                        loadFail(msg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadComplete();
                    }
                }));
    }

    /**
     * Null filters are sent as empty strings rather than left out, so all three keys are always
     * present. For example, subjectId null, dirId "7" and termId null give subjectId="", dirId="7"
     * and termId="".
     */
    private static Map<String, String> filter(String subjectId, String dirId, String termId) {
        Map<String, String> params = new HashMap<>();
        params.put("subjectId", subjectId == null ? "" : subjectId);
        params.put("dirId", dirId == null ? "" : dirId);
        params.put("termId", termId == null ? "" : termId);
        return params;
    }

    /**
     * The teacher list adds teacherId and classId, with a null classId becoming empty; the student
     * variant sends studentId and has no class filter.
     */
    public void requestTeacherRecords(boolean load, String subjectId, String dirId, String classId, String termId, int pageIndex) {
        Map<String, String> params = filter(subjectId, dirId, termId);
        params.put("teacherId", userId());
        params.put("classId", classId == null ? "" : classId);
        loadRecords("api/lanclass/teaching/getTeacherHistorys", load, params, pageIndex);
    }

    public void requestStudentRecords(boolean load, String subjectId, String dirId, String termId, int pageIndex) {
        Map<String, String> params = filter(subjectId, dirId, termId);
        params.put("studentId", userId());
        loadRecords("api/lanclass/teaching/getStudentHistorys", load, params, pageIndex);
    }

    /**
     * The live platform's token for the user, with the platform's gateway address. A failure
     * ends the screen's loading.
     */
    public void requestFuziToken(String prepareId, boolean isLiveMode) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId());
        params.put("prepareId", prepareId);
        addDisposable(HttpClient.post("api/lanclass/teaching/getFuziToken")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<FuziTokenBean>() {
                    @Override
                    public void onSuccess2000(FuziTokenBean token) {
                        // Success posts the token but does not end loading; only a failure code
                        // calls loadComplete here, so after success the loading state stays on
                        // until something else ends it.
                        LiveDatabus.getInstance().with(RecordMainViewModel.FUZI_TOKEN_EVENT).postValue(token);
                    }

                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        super.otherCode(msg, code, showMsg);
                        loadComplete();
                    }
                }));
    }

    /**
     * completeAlways picks where loading ends. With true it ends in onFinish after success or
     * failure. With false it ends only on a failure code, so a successful living request leaves
     * loading on for the screen to end when it enters the room.
     */
    private void requestUrl(String path, String key, String prepareId, String token, boolean completeAlways) {
        Map<String, String> params = new HashMap<>();
        params.put("prepareId", prepareId);
        params.put("token", token);
        addDisposable(HttpClient.post(path)
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<String>() {
                    @Override
                    public void onSuccess2000(String url) {
                        LiveDatabus.getInstance().with(key).postValue(url);
                    }

                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        super.otherCode(msg, code, showMsg);
                        if (!completeAlways) {
                            loadComplete();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (completeAlways) {
                            loadComplete();
                        }
                    }
                }));
    }

    /** The living stream; on success the screen enters the room, which ends its loading. */
    public void requestLivingUrl(String prepareId, String token) {
        requestUrl("api/lanclass/teaching/getLivingUrl", RecordMainViewModel.LIVING_URL_EVENT, prepareId, token, false);
    }

    /** The recorded lesson's video. */
    public void requestRecordUrl(String prepareId, String token) {
        requestUrl("api/lanclass/teaching/getRecordUrl", RecordMainViewModel.RECORD_URL_EVENT, prepareId, token, true);
    }
}
