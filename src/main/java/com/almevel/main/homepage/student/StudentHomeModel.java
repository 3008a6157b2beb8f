/*
 * Sends the student home page's HTTP requests and relays each successful answer to LiveDatabus
 * under the StudentHomeViewModel keys, where StudentHomeFragment picks them up. Two flags gate
 * requests. Subjects are requested unless turned off; live lessons are requested only once
 * loadLivePermission receives true. loadFuziToken also stores its token on the global user before
 * posting it. Only loadSubject drives the page's loading state, starting it in onStart and ending
 * it in onFinish.
 */
package com.almevel.main.homepage.student;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The student home page's requests. Each result goes out on LiveDatabus under the view model's
 * key for it.
 */
public class StudentHomeModel extends BaseModel {

    /**
     * On by default. When off, loadSubject returns at once and the fragment's grid keeps whatever
     * it showed before.
     */
    private boolean subjectEnabled = true;
    /**
     * Off until loadLivePermission receives true, so a loadLivingLessons call made before that
     * answer sends nothing.
     */
    private boolean liveEnabled;

    private static String studentId() {
        // Read at each call, so requests follow whichever user is logged in at that moment. The
        // comment, record, token, living URL and permission requests use it; the others take an id
        // argument.
        return GlobalVariable.getInstance().getUser().getUid();
    }

    private static Map<String, String> studentParams() {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", studentId());
        return params;
    }

    private static <T> void post(String key, T value) {
        // postValue may be called from the network callback's thread. Values posted twice before
        // the main thread runs are merged, so only the latest reaches observers.
        LiveDatabus.getInstance().with(key).postValue(value);
    }

    public void setSubjectEnabled(boolean subjectEnabled) {
        this.subjectEnabled = subjectEnabled;
    }

    public void setLiveEnabled(boolean liveEnabled) {
        this.liveEnabled = liveEnabled;
    }

    /**
     * The student's subjects with their textbooks. Nothing is asked while subjects are turned off.
     */
    public void loadSubject(String studentId) {
        if (!subjectEnabled) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("studentId", studentId);
        // Uses the interfaces base address; the task and comment requests below go to their own
        // services.
        addDisposable(HttpClient.post("v1/student/subject/material/tree")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<List<TeaGiveLessons>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only the subject request shows the loading state, and onFinish below
                        // ends it.
                        onLoading("正在加载...");
                    }

                    @Override
                    public void onSuccess2000(List<TeaGiveLessons> lessons) {
                        // A null list becomes an empty one, so the fragment's addAll always gets a
                        // list and shows its no-subject state.
                        post(StudentHomeViewModel.SUBJECT_REQUEST, lessons == null ? new ArrayList<>() : lessons);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadComplete();
                    }
                }));
    }

    /**
     * Today's tasks; classRoomOnly asks for the classroom tasks only.
     */
    public void loadTaskNum(String userId, boolean classRoomOnly) {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", userId);
        // Sent as the text "true" or "false".
        params.put("isClassRoom", String.valueOf(classRoomOnly));
        addDisposable(HttpClient.post("api/task/student/getSetTaskNum")
                .baseUrl(PropertiesUtil.task)
                .params(params)
                .execute(new BaseBallBack<Map<String, String>>(false) {
                    @Override
                    public void onSuccess2000(Map<String, String> result) {
                        post(StudentHomeViewModel.TASK_NUM_REQUEST, result);
                    }
                }));
    }

    public void loadCommentScore() {
        addDisposable(HttpClient.post("evaluate/api/student/getStudentCommentScore")
                .baseUrl(PropertiesUtil.evaluate)
                .params(studentParams())
                .execute(new BaseBallBack<Map<String, String>>(false) {
                    @Override
                    public void onSuccess2000(Map<String, String> result) {
                        post(StudentHomeViewModel.COMMENT_SCORE_REQUEST, result);
                    }
                }));
    }

    public void loadRecordCount() {
        addDisposable(HttpClient.post("api/lanclass/teaching/getStudentHistoryCount")
                .baseUrl(PropertiesUtil.interfaces)
                .params(studentParams())
                .execute(new BaseBallBack<Map<String, String>>(false) {
                    @Override
                    public void onSuccess2000(Map<String, String> result) {
                        post(StudentHomeViewModel.RECORD_COUNT_REQUEST, result);
                    }
                }));
    }

    /**
     * The live lessons the student may join today. Nothing is asked while live lessons are off.
     */
    public void loadLivingLessons(String userId) {
        if (!liveEnabled) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("studentId", userId);
        addDisposable(HttpClient.post("api/live/student/getLivingLessons")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<String>(false) {
                    @Override
                    public void onSuccess2000(String lessons) {
                        post(StudentHomeViewModel.LIVING_LESSONS_REQUEST, lessons);
                    }
                }));
    }

    public void loadFuziToken(String subjectId, String bookId) {
        Map<String, String> params = studentParams();
        params.put("subjectId", subjectId);
        params.put("bookId", bookId);
        addDisposable(HttpClient.post("api/live/getFuziToken")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<String>(false) {
                    @Override
                    public void onSuccess2000(String token) {
                        // Stored on the global user first, so observers of FUZI_TOKEN_REQUEST that
                        // read the user find the new token.
                        GlobalVariable.getInstance().getUser().setFuziToken(token);
                        post(StudentHomeViewModel.FUZI_TOKEN_REQUEST, token);
                    }
                }));
    }

    public void loadLivingUrl() {
        addDisposable(HttpClient.post("api/live/getLivingUrl")
                .baseUrl(PropertiesUtil.interfaces)
                .params(studentParams())
                .execute(new BaseBallBack<String>(false) {
                    @Override
                    public void onSuccess2000(String url) {
                        post(StudentHomeViewModel.LIVING_URL_REQUEST, url);
                    }
                }));
    }

    public void loadLivePermission() {
        addDisposable(HttpClient.post("api/live/getLivePermission")
                .baseUrl(PropertiesUtil.interfaces)
                .params(studentParams())
                .execute(new BaseBallBack<Boolean>(false) {
                    @Override
                    public void onSuccess2000(Boolean allowed) {
                        // A null answer counts as not allowed, but the raw value, null included,
                        // is still posted.
                        setLiveEnabled(Boolean.TRUE.equals(allowed));
                        post(StudentHomeViewModel.LIVE_PERMISSION_REQUEST, allowed);
                    }
                }));
    }
}
