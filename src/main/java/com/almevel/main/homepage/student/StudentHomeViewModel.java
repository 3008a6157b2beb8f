/*
 * Forwards each student home page load to its StudentHomeModel, passing the arguments through
 * unchanged, while the string constants name one key per kind of request. The model is built from
 * the class handed to the base constructor, and the current user is read from the global singleton
 * once, at construction. The task classroom flag and the subject and live switches are also kept
 * in public fields before they reach the model, so the view can read back the last value it
 * passed.
 */
package com.almevel.main.homepage.student;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.User;

public class StudentHomeViewModel extends BaseViewModel<StudentHomeModel, String> {

    /**
     * 获得科目的key
     */
    public static final String SUBJECT_REQUEST = "studentGetSubject";
    /**
     * 获得任务数的key
     */
    public static final String TASK_NUM_REQUEST = "studentGetTaskNum";
    /**
     * 获得批语得分的key
     */
    public static final String COMMENT_SCORE_REQUEST = "studentGetCommentScore";
    /**
     * 获得记录数的key
     */
    public static final String RECORD_COUNT_REQUEST = "studentGetRecordCount";
    /**
     * 获得图片数据的key
     */
    public static final String IMG_DATA_REQUEST = "studentGetImgData";
    /**
     * 获得直播课程的key
     */
    public static final String LIVING_LESSONS_REQUEST = "studentGetLivingLessons";

    /**
     * 获得Fuzi Token的key
     */
    public static final String FUZI_TOKEN_REQUEST = "studentGetFuziToken";
    /**
     * 直播地址的key
     */
    public static final String LIVING_URL_REQUEST = "studentGetLivingUrl";

    public static final String LIVE_PERMISSION_REQUEST = "studentGetLivePermission";

    /**
     * Both switches start false and hold whatever value was last passed to setSubjectEnabled or
     * setLiveEnabled.
     */
    public boolean subjectEnabled;
    public boolean liveEnabled;
    /**
     * Read only in the constructor, so it keeps the user that GlobalVariable held when this view
     * model was created.
     */
    public User user;
    /**
     * Stays false until loadTaskNum is first called, then holds the latest classRoomOnly argument.
     */
    public boolean taskFlag;

    public StudentHomeViewModel() {
        super(StudentHomeModel.class);
        user = GlobalVariable.getInstance().getUser();
    }

    /**
     * 获得科目列表数据
     */
    public void loadSubject(String studentId) {
        model.loadSubject(studentId);
    }

    /**
     * 获得任务数据
     */
    public void loadTaskNum(String userId, boolean classRoomOnly) {
        // The classRoomOnly flag is kept in taskFlag before the model request, so it can still be
        // read after the load starts.
        taskFlag = classRoomOnly;
        model.loadTaskNum(userId, classRoomOnly);
    }

    /**
     * 获得直播课程列表
     */
    public void loadLivingLessons(String userId) {
        model.loadLivingLessons(userId);
    }

    /**
     * 获取Fuzi token
     */
    public void loadFuziToken(String subjectId, String bookId) {
        model.loadFuziToken(subjectId, bookId);
    }

    /**
     * The field is written before the model call, so it already holds the new value while the
     * model handles it.
     */
    public void setSubjectEnabled(boolean enabled) {
        subjectEnabled = enabled;
        model.setSubjectEnabled(enabled);
    }

    public void setLiveEnabled(boolean enabled) {
        liveEnabled = enabled;
        model.setLiveEnabled(enabled);
    }

    /**
     * 获取直播连接的
     */
    public void loadLivingUrl() {
        model.loadLivingUrl();
    }

    /**
     * 获取直播的权限
     */
    public void loadLivePermission() {
        model.loadLivePermission();
    }

    /***
     * 获取批语获得的分数
     */
    public void loadCommentScore() {
        model.loadCommentScore();
    }

    public void loadRecordCount() {
        model.loadRecordCount();
    }
}
