/*
 * Carries one page of a question package: its questions, a status string, a package id and name,
 * and the package object itself.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class ExercisesPageInfo implements Serializable {
    private List<ResQuestionListBean> resQuestionList;
    /**
     * A plain String; its codes are not checked here.
     */
    private String status;
    /**
     * packageId and name are stored apart from questionPackage; nothing here keeps them equal to
     * that object's values.
     */
    private String packageId;
    private String name;
    private QuestionPackage questionPackage;

    public List<ResQuestionListBean> getResQuestionList() {
        return resQuestionList;
    }

    public void setResQuestionList(List<ResQuestionListBean> resQuestionList) {
        this.resQuestionList = resQuestionList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public QuestionPackage getQuestionPackage() {
        return questionPackage;
    }

    public void setQuestionPackage(QuestionPackage questionPackage) {
        this.questionPackage = questionPackage;
    }
}
