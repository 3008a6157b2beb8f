package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionBasketBean implements Serializable {
    private List<ResQuestionListBean> questionList;
    private String packName;

    public List<ResQuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<ResQuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }
}
