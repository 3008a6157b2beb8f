/*
 * Sends the logged-in student's two evaluation requests for one period to the evaluate base URL.
 * Both requests share the same parameters. Each result is posted on LiveDatabus under a key owned
 * by StudentMainViewModel, and observers pick it up there instead of getting a return value. Each
 * subscription is handed to BaseModel through addDisposable.
 */
package com.almevel.evaluation.student.main;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.StudentCommentDetailBean;
import com.almevel.base.bean.StudentSubjectCommentScoreBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in student's evaluation over a period (0 today .. 4 this term): the summary on
 * TOP_DATA_KEY, the subjects with their scores on SUBJECT_DATA_KEY.
 */
public class StudentMainModel extends BaseModel {

    /**
     * Both requests send the same two fields; the student id comes from the user held by
     * GlobalVariable.
     */
    private static Map<String, String> params(String timeType) {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        params.put("timeType", timeType);
        return params;
    }

    /**
     * Only the success callback posts, and the summary goes out exactly as received, even if it is
     * null.
     */
    public void loadTopData(String timeType) {
        addDisposable(HttpClient.post("evaluate/api/student/getStudentCommentScore")
                .baseUrl(PropertiesUtil.evaluate)
                .params(params(timeType))
                .execute(new BaseBallBack<StudentCommentDetailBean>() {
                    @Override
                    public void onSuccess2000(StudentCommentDetailBean detail) {
                        LiveDatabus.getInstance().with(StudentMainViewModel.TOP_DATA_KEY).postValue(detail);
                    }
                }));
    }

    public void loadSubjectData(String timeType) {
        addDisposable(HttpClient.post("evaluate/api/student/getStudentSubjectCommentScore")
                .baseUrl(PropertiesUtil.evaluate)
                .params(params(timeType))
                .execute(new BaseBallBack<List<StudentSubjectCommentScoreBean>>() {
                    @Override
                    public void onSuccess2000(List<StudentSubjectCommentScoreBean> subjects) {
                        // A null list from the server is posted as an empty ArrayList, so subject
                        // observers always receive a list.
                        LiveDatabus.getInstance().with(StudentMainViewModel.SUBJECT_DATA_KEY)
                                .postValue(subjects == null ? new ArrayList<>() : subjects);
                    }
                }));
    }
}
