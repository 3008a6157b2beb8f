package com.almevel.base.base.model;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.bean.User;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The subjects of the logged-in user, one entry a subject: those a teacher teaches, or those
 * taught in a student's classes. Screens that filter by subject ask for them when
 * GlobalVariable holds none yet.
 */
public class LessonRepository {

    public interface LessonsCallback {
        void onLessons(List<TeaGiveLessons> lessons);
    }

    private static final LessonRepository instance = new LessonRepository();

    public static LessonRepository getInstance() {
        return instance;
    }

    public void requestLessons(LessonsCallback callback) {
        requestTeaGiveLessons(callback);
    }

    /** Nothing is asked without a logged-in teacher or student; failures hand on nothing. */
    public void requestTeaGiveLessons(LessonsCallback callback) {
        User user = GlobalVariable.getInstance().getUser(false);
        if (user == null || user.getIdentity() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        String path;
        if (user.getIdentity().getIdentity() == 1) {
            params.put("teacherId", user.getUid());
            path = "api/edu/getTeachSubjectTree";
        } else if (user.getIdentity().getIdentity() == 2) {
            params.put("studentId", user.getUid());
            path = "v1/student/subject/material/tree";
        } else {
            return;
        }
        HttpClient.post(path)
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<List<TeaGiveLessons>>(false) {
                    @Override
                    public void onSuccess2000(List<TeaGiveLessons> lessons) {
                        callback.onLessons(TeaGiveLessons.getSubjectBeanByTeaGiveLessons(lessons == null ? new ArrayList<>() : lessons));
                    }
                });
    }
}
