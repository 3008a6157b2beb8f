/*
 * Groups question-level results for a task: the questions, a second list of ResQuestionListBean
 * entries, and a correct rate and an average time kept as Strings. The getters and setters store
 * and return values as given.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherTaskQuesqionInfo implements Serializable {
    private List<QuestionsBean> questions;
    /**
     * correctRate and avgTime are text, so they must be parsed before they can be compared or
     * summed.
     */
    private String correctRate;
    private String avgTime;
    private List<ResQuestionListBean> resQuestionListBeans;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }

    public String getAvgTime() {
        return avgTime;
    }

    public void setAvgTime(String avgTime) {
        this.avgTime = avgTime;
    }

    public List<ResQuestionListBean> getResQuestionListBeans() {
        return resQuestionListBeans;
    }

    public void setResQuestionListBeans(List<ResQuestionListBean> resQuestionListBeans) {
        this.resQuestionListBeans = resQuestionListBeans;
    }
}
