/*
 * Sends one-off POST requests to the question host with the current user's id and hands the parsed
 * list to a ListCallback. No state is kept besides the shared instance.
 */
package com.almevel.question.view;

import android.content.Context;

import com.almevel.base.bean.ExercisesTypeBean;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.comm.util.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter lists of the question bank that its popups load: the question types of a subject, and the
 * subjects (with their period) that the teacher's packs (type 1) or questions (type 2) of a source
 * ("self", "myFavorites", "myShared") belong to.
 */
public class QuestionDataManager {

    public interface ListCallback<T> {
        void onResult(List<T> list);
    }

    private static final QuestionDataManager INSTANCE = new QuestionDataManager();

    public static QuestionDataManager getInstance() {
        return INSTANCE;
    }

    public void requestExerciseTypes(ListCallback<ExercisesTypeBean> callback, Context context, String subjectId, String source) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", CommonUtils.getUserId());
        // A null subject or source is sent as an empty string rather than being left out of the
        // map.
        params.put("subjectId", subjectId == null ? "" : subjectId);
        params.put("source", source == null ? "" : source);
        HttpClient.post("external/getQuestionTypeBySubject.api").baseUrl(PropertiesUtil.question).params(params)
                .execute(new BaseBallBack<List<ExercisesTypeBean>>() {
                    @Override
                    public void onSuccess2000(List<ExercisesTypeBean> data) {
                        // The callback is reached only through onSuccess2000. On any other outcome
                        // this code does not invoke the caller's callback.
                        callback.onResult(data);
                    }
                });
    }

    public void requestTeaLessons(Context context, String source, int type, ListCallback<TeaGiveLessons> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", CommonUtils.getUserId());
        params.put("source", source == null ? "" : source);
        // type 1 asks for the subjects of packs. Any other value, not just 2, asks for the
        // subjects of questions; type 3, for example, also posts to selectQuestionSubject.api.
        HttpClient.post(type == 1 ? "external/selectPackSubject.api" : "external/selectQuestionSubject.api")
                .baseUrl(PropertiesUtil.question).params(params)
                .execute(new BaseBallBack<List<TeaGiveLessons>>() {
                    @Override
                    public void onSuccess2000(List<TeaGiveLessons> data) {
                        callback.onResult(data);
                    }
                });
    }
}
