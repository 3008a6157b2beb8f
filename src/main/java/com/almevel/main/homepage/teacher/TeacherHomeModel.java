/*
 * Sends the teacher home page's HTTP requests using the logged-in user's id and relays successful
 * answers. The subject, class and banner lists and the question basket go to LiveDatabus under
 * TeacherHomeViewModel keys, and the notice boxes go under the sticky MSG_LIST_KEY. The subject,
 * class and notice-box lists turn null into empty lists; the banner images do not. The three
 * class-figure loads share one ClassStatsModel: each writes only its own fields and posts the same
 * object, so the observer sees every figure that has arrived, whatever the order of the answers.
 */
package com.almevel.main.homepage.teacher;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.bean.ImageMainBean;
import com.almevel.base.bean.MsgBoxBean;
import com.almevel.base.bean.QuestionBasketBean;
import com.almevel.base.bean.UserInfoBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The teacher home page's requests. Lists go out on LiveDatabus under the view model's keys; the
 * class figures fill the one ClassStatsModel the view model hands in.
 */
public class TeacherHomeModel extends BaseModel {

    /**
     * Sticky LiveDatabus key of the user's notice boxes.
     */
    public static final String MSG_LIST_KEY = "msgList";

    private static String teacherId() {
        // Read at each call, so every request follows whoever is logged in. The notice-box calls
        // send it as userId whatever the user's identity.
        return GlobalVariable.getInstance().getUser().getUid();
    }

    private static Map<String, String> teacherParams() {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", teacherId());
        // Every request built from these params sends this fixed identity value along with the
        // teacher id.
        params.put("identity", "101");
        return params;
    }

    /**
     * Marks the notice box read, then loads the boxes again so the unread mark goes.
     */
    public void readMessageBox(String boxId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", teacherId());
        params.put("boxId", boxId);
        addDisposable(HttpClient.post("v1/user/message/box/read")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<String>(false) {
                    @Override
                    public void onSuccess2000(String data) {
                        // Only a successful read triggers the reload; after a failure the boxes
                        // keep their old unread marks.
                        loadMessageBoxes();
                    }
                }));
    }

    /**
     * The logged-in user's notice boxes (teacher or student).
     */
    public void loadMessageBoxes() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", teacherId());
        addDisposable(HttpClient.post("v1/user/box/list")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<List<MsgBoxBean>>(false) {
                    @Override
                    public void onSuccess2000(List<MsgBoxBean> boxes) {
                        // Sticky, so an observer that subscribes after this post still gets the
                        // latest boxes.
                        LiveDatabus.getInstance().withSticky(MSG_LIST_KEY).postValue(boxes == null ? new ArrayList<>() : boxes);
                    }
                }));
    }

    /**
     * The question basket (试题篮). The view state turns LOAD_COMPLETE when the request ends,
     * whatever its outcome.
     */
    public void loadQuestionBasket() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", teacherId());
        addDisposable(HttpClient.post("external/getQuestionCart.api")
                .baseUrl(PropertiesUtil.question)
                .params(params)
                .execute(new BaseBallBack<QuestionBasketBean>(false) {
                    @Override
                    public void onSuccess2000(QuestionBasketBean basket) {
                        LiveDatabus.getInstance().with(TeacherHomeViewModel.BASKET_INFO_KEY).postValue(basket);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends the page's loading state; this is the only request here that calls
                        // loadComplete.
                        loadComplete();
                    }
                }));
    }

    /**
     * The subjects the teacher teaches (授课科目).
     */
    public void loadTeachSubjects() {
        addDisposable(HttpClient.post("api/edu/getTeachSubjectTree")
                .baseUrl(PropertiesUtil.interfaces)
                .params(teacherParams())
                .execute(new BaseBallBack<List<GiveLessonsSubjectBean>>(false) {
                    @Override
                    public void onSuccess2000(List<GiveLessonsSubjectBean> subjects) {
                        LiveDatabus.getInstance().with(TeacherHomeViewModel.SUBJECT_DATA_KEY)
                                .postValue(subjects == null ? new ArrayList<>() : subjects);
                    }
                }));
    }

    /**
     * The classes the teacher teaches (授课班级).
     */
    public void loadClassData() {
        addDisposable(HttpClient.post("api/edu/getClasses")
                .baseUrl(PropertiesUtil.interfaces)
                .params(teacherParams())
                .execute(new BaseBallBack<UserInfoBean>(false) {
                    @Override
                    public void onSuccess2000(UserInfoBean info) {
                        LiveDatabus.getInstance().with(TeacherHomeViewModel.CLASS_DATA_KEY)
                                .postValue(info == null || info.getClasses() == null ? new ArrayList<>() : info.getClasses());
                    }
                }));
    }

    /**
     * The banner of activities; type "2" asks for the pad pictures, "1" for the phone ones.
     */
    public void loadBannerImages(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("activityType", type);
        // The banner set also depends on the user's identity, read from the global user at call
        // time.
        params.put("userIdentity", String.valueOf(GlobalVariable.getInstance().getUser().getIdentity().getIdentity()));
        addDisposable(HttpClient.post("api/activity/list")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<List<ImageMainBean>>(false) {
                    @Override
                    public void onSuccess2000(List<ImageMainBean> images) {
                        // Posted as received, so a null answer reaches the observer as null.
                        LiveDatabus.getInstance().with(TeacherHomeViewModel.IMG_DATA_KEY).postValue(images);
                    }
                }));
    }

    /**
     * Tasks set today and those still to correct.
     */
    public void loadTaskCounts(ClassStatsModel stats, MutableLiveData<ClassStatsModel> liveData) {
        addDisposable(HttpClient.post("api/task/teacher/getSetTaskNum")
                .baseUrl(PropertiesUtil.task)
                .params(teacherParams())
                .execute(new BaseBallBack<Map<String, String>>(false) {
                    @Override
                    public void onSuccess2000(Map<String, String> result) {
                        // Missing keys leave these fields null, which ClassStatsModel.formatCount
                        // shows as "0".
                        stats.setTaskCount(result.get("taskCount"));
                        stats.setPendingCount(result.get("toCorrectCount"));
                        liveData.postValue(stats);
                    }
                }));
    }

    /**
     * Today's class comment score, with the class and subject the comment page opens on.
     */
    public void loadCommentScore(ClassStatsModel stats, MutableLiveData<ClassStatsModel> liveData) {
        addDisposable(HttpClient.post("evaluate/api/teacher/getTeacherCommentScore")
                .baseUrl(PropertiesUtil.evaluate)
                .params(teacherParams())
                .execute(new BaseBallBack<Map<String, String>>(false) {
                    @Override
                    public void onSuccess2000(Map<String, String> result) {
                        // setCommentCount keeps the whole part of the score, so "12.5" is stored
                        // as "12".
                        stats.setCommentCount(result.get("commentScore"));
                        stats.setClassId(result.get("classId"));
                        stats.setSubjectId(result.get("subjectId"));
                        // The same stats object is posted each time, so the fields already set by
                        // the other two loads stay in it.
                        liveData.postValue(stats);
                    }
                }));
    }

    /**
     * Today's class records and the subject the record list opens on.
     */
    public void loadRecordCount(ClassStatsModel stats, MutableLiveData<ClassStatsModel> liveData) {
        addDisposable(HttpClient.post("api/lanclass/teaching/getTeacherHistoryCount")
                .baseUrl(PropertiesUtil.interfaces)
                .params(teacherParams())
                .execute(new BaseBallBack<Map<String, String>>(false) {
                    @Override
                    public void onSuccess2000(Map<String, String> result) {
                        stats.setRecordCount(result.get("historyCount"));
                        // recordSubjectId is kept apart from subjectId, so the record list and the
                        // comment page can each open on their own subject.
                        stats.setRecordSubjectId(result.get("subjectId"));
                        liveData.postValue(stats);
                    }
                }));
    }
}
