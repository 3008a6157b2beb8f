package com.almevel.question.util;

import android.app.Activity;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.ExercisesTypeBean;
import com.almevel.base.bean.QuestionFilterBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The choices of the question bank's filter screens: scopes (who a pack or question is for),
 * applied grades, correct-rate ranges and a subject's question types come from the question
 * server; years and difficulties are fixed. A list reaches its callback only while the asking
 * screen is still open.
 */
public class FilterDataManager {

    public interface Callback<T> {
        void onLoaded(List<T> list);
    }

    private static final FilterDataManager INSTANCE = new FilterDataManager();

    /** Difficulty codes as the questions carry them, easiest first. */
    private static final List<String> DIFFICULTIES = Arrays.asList("容易", "较易", "中等", "较难", "困难");

    private FilterDataManager() {
    }

    public static FilterDataManager getInstance() {
        return INSTANCE;
    }

    /** Scopes: 个人, 校本, 区域... */
    public void loadApplyList(Callback<QuestionFilterBean> callback, Activity owner) {
        load(HttpApiConst.QUESITON_GETSCOPE_URL, new HashMap<>(), callback, owner);
    }

    /** Applied grades. */
    public void loadGradeList(Callback<QuestionFilterBean> callback, Activity owner) {
        load(HttpApiConst.QUESITON_GETAPPLIEDGRADES_URL, new HashMap<>(), callback, owner);
    }

    /** Correct-rate ranges. */
    public void loadScopeList(Callback<QuestionFilterBean> callback, Activity owner) {
        load(HttpApiConst.QUESITON_GETQUESTIONRATES_URL, new HashMap<>(), callback, owner);
    }

    public void loadQuestionTypes(Callback<ExercisesTypeBean> callback, Activity owner, String subjectId, String phaseCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("subjectId", subjectId);
        params.put("phaseCode", phaseCode);
        params.put("userId", GlobalVariable.getInstance().getUser().getUid());
        HttpClient.post(HttpApiConst.QUESITON_GETQUESTIONTYPEBYSUBJECT_URL).baseUrl(PropertiesUtil.question).params(params)
                .execute(new BaseBallBack<List<ExercisesTypeBean>>() {
                    @Override
                    public void onSuccess2000(List<ExercisesTypeBean> data) {
                        deliver(callback, owner, data);
                    }
                });
    }

    /** 全部, then this year and the four before it, newest first; the code is the year. */
    public List<QuestionFilterBean> getYearList() {
        List<QuestionFilterBean> years = new ArrayList<>();
        years.add(new QuestionFilterBean("全部", ""));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < 5; i++) {
            years.add(new QuestionFilterBean(String.valueOf(year - i), String.valueOf(year - i)));
        }
        return years;
    }

    /** 全部, then the difficulties easiest first, coded 1 to 5. */
    public List<QuestionFilterBean> getDifficultyList() {
        List<QuestionFilterBean> list = new ArrayList<>();
        list.add(new QuestionFilterBean("全部", ""));
        for (int i = 0; i < DIFFICULTIES.size(); i++) {
            list.add(new QuestionFilterBean(DIFFICULTIES.get(i), String.valueOf(i + 1)));
        }
        return list;
    }

    private void load(String path, Map<String, Object> params, Callback<QuestionFilterBean> callback, Activity owner) {
        params.put("userId", GlobalVariable.getInstance().getUser().getUid());
        HttpClient.post(path).baseUrl(PropertiesUtil.question).params(params)
                .execute(new BaseBallBack<List<QuestionFilterBean>>() {
                    @Override
                    public void onSuccess2000(List<QuestionFilterBean> data) {
                        deliver(callback, owner, data);
                    }
                });
    }

    private static <T> void deliver(Callback<T> callback, Activity owner, List<T> data) {
        if (owner != null && (owner.isFinishing() || owner.isDestroyed())) {
            return;
        }
        callback.onLoaded(data == null ? new ArrayList<>() : data);
    }
}
