/*
 * Bundles the inputs of a question action in one mutable holder. It has a list of checked
 * questions, the Activity they came from, two shared strings, a package id and a question id, each
 * reached through a getter and setter, plus a public int type.
 */
package com.almevel.base.event;

import android.app.Activity;
import com.almevel.base.bean.ResQuestionListBean;
import java.util.List;

public class QuestionActionMsg {
    private List<ResQuestionListBean> checkedList;
    private Activity currentActivity;
    private String commonShared;
    private String schoolShared;
    private String packageId;
    private String questionId;
    /**
     * type has no accessor and starts at 0. The setters keep the references they are given, so the
     * receiver reads the very list and Activity the sender passed in.
     */
    public int type;

    public List<ResQuestionListBean> getCheckedList() {
        return checkedList;
    }

    public void setCheckedList(List<ResQuestionListBean> checkedList) {
        this.checkedList = checkedList;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public String getCommonShared() {
        return commonShared;
    }

    public void setCommonShared(String commonShared) {
        this.commonShared = commonShared;
    }

    public String getSchoolShared() {
        return schoolShared;
    }

    public void setSchoolShared(String schoolShared) {
        this.schoolShared = schoolShared;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
